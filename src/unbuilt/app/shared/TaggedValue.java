/*
 * Immutable pair of a string tag and an int value. FIELD_TAG and FIELD_VALUE are the base-36
 * strings of 0 and 1, so they hold "0" and "1".
 */
package app.shared;

import util.Util;

public final class TaggedValue implements Bundleable {
    public static final String FIELD_TAG;
    public static final String FIELD_VALUE;
    public final String tag;
    public final int value;

    static {
        int sdkInt = Util.SDK_INT;
        FIELD_TAG = Integer.toString(0, 36);
        FIELD_VALUE = Integer.toString(1, 36);
    }

    public TaggedValue(String tag, int value) {
        this.tag = tag;
        this.value = value;
    }
}
