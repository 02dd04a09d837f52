/*
 * Enum of filter choices, each carrying a display string looked up through ResourceUtils.getString
 * while the enum class is initialised, so the strings are fixed from then on and later resource
 * changes are not seen.
 */
package app.motion;

import app.feature.main.ResourceUtils;
import enums.EnumEntries;
import app.ui.utils.UiHelpersKt;

public enum FilterOption {
    /**
     * NONE is the only constant whose value skips the resource lookup.
     */
    NONE(""),
    ALL(ResourceUtils.getString(2131886111, "getString(...)")),
    MOST_USED(ResourceUtils.getString(2131886311, "getString(...)")),
    NEVER_USED(ResourceUtils.getString(2131886375, "getString(...)")),
    SETTINGS(ResourceUtils.getString(2131886442, "getString(...)")),
    HISTORY(ResourceUtils.getString(2131886254, "getString(...)")),
    ONCE(ResourceUtils.getString(2131886400, "getString(...)")),
    REPEAT(ResourceUtils.getString(2131886435, "getString(...)"));

    private static final EnumEntries $ENTRIES = UiHelpersKt.enumEntries(values());
    private final String value;

    FilterOption(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return this.value;
    }
}
