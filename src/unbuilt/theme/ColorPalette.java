/*
 * Holds seven colors built once at class load through Colors. The static block runs many more
 * conversions but keeps only some of their results in fields.
 */
package theme;

import graphics.Colors;

public abstract class ColorPalette {
    /**
     * Being set in its declaration, this field is assigned before the static block runs.
     */
    public static final long surfaceColor = Colors.fromLong(4278588960L);
    public static final long scrimColor;
    public static final long overlayColor;
    public static final long slateColor;
    public static final long orangeColor;
    public static final long creamColor;
    public static final long skyBlueColor;

    static {
        // Calls whose results are not assigned are computed and dropped. Every literal passed to
        // fromInt fits in an int, while every literal passed to fromLong is 2147483648 or more and
        // would overflow one.
        Colors.fromLong(4278859594L);
        Colors.fromLong(4286159270L);
        Colors.fromLong(4294750021L);
        Colors.fromInt(436207616);
        Colors.fromInt(855638016);
        Colors.fromInt(1291845632);
        scrimColor = Colors.fromInt(1711276032);
        Colors.fromLong(2147483648L);
        Colors.fromLong(2566914048L);
        Colors.fromLong(3003121664L);
        overlayColor = Colors.fromLong(3422552064L);
        Colors.fromLong(3858759680L);
        Colors.fromInt(452984831);
        Colors.fromInt(872415231);
        Colors.fromInt(1308622847);
        Colors.fromInt(1728053247);
        Colors.fromLong(2415919088L);
        Colors.fromLong(2583691263L);
        Colors.fromLong(3019898879L);
        Colors.fromLong(3439329279L);
        Colors.fromLong(4278526515L);
        slateColor = Colors.fromLong(4280168249L);
        Colors.fromLong(4286617764L);
        orangeColor = Colors.fromLong(4294940928L);
        creamColor = Colors.fromLong(4294963418L);
        skyBlueColor = Colors.fromLong(4282044414L);
    }


}
