/*
 * Named key constants, each made once at class load by passing an int code to l5.v0_2.c and kept
 * as a long. The class is abstract and has only these statics.
 */
package app.feature.main;

public abstract class KeyCodeTable {

    /**
     * NONE is a plain int that does not go through l5.v0_2.c, so its type differs from the key
     * constants.
     */
    public static final int NONE = 0;

    /**
     * No two constants pass the same int to l5.v0_2.c, and the declaration order does not follow
     * the codes.
     */
    public static final long KEY_A = l5.v0_2.c(29);
    public static final long KEY_C = l5.v0_2.c(31);
    public static final long KEY_H = l5.v0_2.c(36);
    public static final long KEY_V = l5.v0_2.c(50);
    public static final long KEY_Y = l5.v0_2.c(53);
    public static final long KEY_X = l5.v0_2.c(52);
    public static final long KEY_Z = l5.v0_2.c(54);

    public static final long KEY_BACKSLASH = l5.v0_2.c(73);
    public static final long KEY_DPAD_LEFT = l5.v0_2.c(21);
    public static final long KEY_DPAD_RIGHT = l5.v0_2.c(22);
    public static final long KEY_DPAD_UP = l5.v0_2.c(19);
    public static final long KEY_DPAD_DOWN = l5.v0_2.c(20);
    public static final long KEY_PAGE_UP = l5.v0_2.c(92);
    public static final long KEY_PAGE_DOWN = l5.v0_2.c(93);
    public static final long KEY_MOVE_HOME = l5.v0_2.c(122);
    public static final long KEY_MOVE_END = l5.v0_2.c(123);
    public static final long KEY_INSERT = l5.v0_2.c(124);

    public static final long KEY_ENTER = l5.v0_2.c(66);
    public static final long KEY_BACKSPACE = l5.v0_2.c(67);
    public static final long KEY_DELETE = l5.v0_2.c(112);
    public static final long KEY_PASTE = l5.v0_2.c(279);
    public static final long KEY_CUT = l5.v0_2.c(277);
    public static final long KEY_COPY = l5.v0_2.c(278);

    public static final long KEY_TAB = l5.v0_2.c(61);
}
