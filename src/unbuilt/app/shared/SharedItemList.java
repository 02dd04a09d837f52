/*
 * Wraps a list as an ImmutableList in the single items field. DEFAULT is a shared instance built
 * over the empty list, which callers that need no items can reuse.
 */
package app.shared;

import collect.ImmutableList;
import collect.RegularImmutableList;
import collect.UnmodifiableListIterator;

import util.Util;

import java.util.List;

public final class SharedItemList {
    public static final SharedItemList DEFAULT;
    public final ImmutableList items;

    static {
        UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
        DEFAULT = new SharedItemList(RegularImmutableList.EMPTY);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public SharedItemList(List list) {
        this.items = ImmutableList.copyOf(list);
    }
}
