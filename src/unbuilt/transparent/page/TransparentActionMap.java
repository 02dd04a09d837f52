/*
 * Builds a table once, at class load, that maps TransparentPageOpenIdentifiers ordinals to branch
 * numbers 1, 2 and 3 for three constants. Every other ordinal maps to 0.
 */
package transparent.page;

import identifiers.TransparentPageOpenIdentifiers;

public abstract class TransparentActionMap {
    public static final int[] branchByOrdinal;

    static {
        int[] mapping = new int[TransparentPageOpenIdentifiers.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and that slot
        // stays 0, so class initialisation does not fail.
        try {
            mapping[TransparentPageOpenIdentifiers.SHOW_RATING_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransparentPageOpenIdentifiers.NOTES_HISTORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransparentPageOpenIdentifiers.FOCUSX_FOR_HISTORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        branchByOrdinal = mapping;
    }
}
