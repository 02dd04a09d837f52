/*
 * Builds one shared TypographySet at class load from thirteen TextStyleSpecs that all use the same
 * font family list. Each spec gets a color constant, a font size and a letter spacing each packed
 * in sp through TextUnits.pack, a weight, the family and a trailing int. Sizes run 96, 60, 48, 34,
 * 24, 20, 16, 14, 16, 14, 14, 12 and 10 sp.
 */
package theme;

import arrays.ComponentConfig;

import dimens.Dimensions;

import font.FontFamilyList;
import font.FontResource;
import font.Weight;

import graphics.ColorConstants;

import material.TypographySet;

import typography.TextStyleSpec;

import units.TextUnits;

public abstract class TypographyDefaults {


    /**
     * Lists six font resources made through b_2.k from resource ids and weights. Declaring it
     * before typography matters: static fields initialize in source order, so every spec receives
     * this list rather than null. The first and fifth entries share an id and a weight and differ
     * only in their last two arguments.
     */
    private static final FontFamilyList fontFamily = new FontFamilyList(
        ComponentConfig.asList(new FontResource[]{
                android.support.v4.media.session.b_2.k(2131296260, Weight.NORMAL, 0, 12),
                android.support.v4.media.session.b_2.k(2131296259, Weight.MEDIUM, 0, 12),
                android.support.v4.media.session.b_2.k(2131296257, Weight.BOLD, 0, 12),
                android.support.v4.media.session.b_2.k(2131296258, Weight.LIGHT, 0, 12),
                android.support.v4.media.session.b_2.k(2131296260, Weight.NORMAL, 1, 8),
                android.support.v4.media.session.b_2.k(2131296256, Weight.HEAVY, 0, 12)
            }
        )
    );

    /**
     * The specs are passed to the TypographySet in this order, followed by the int 1. Only the
     * seventh and eighth use ColorConstants.ALTERNATE, and all the others use DEFAULT. Only the
     * second passes null for its weight and ends with 16777052 instead of 16777048. Letter spacing
     * uses intSp for the two zero values and floatSp for the rest, ranging from -1.5 to 1.5.
     */
    public static final TypographySet typography = new TypographySet(
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(96)),
                Weight.LIGHT,
                fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(-1.5f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(60)),
            null,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(-0.5f)),
            16777052
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(48)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.intSp(0)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(34)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(0.25f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(24)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.intSp(0)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(20)),
            Weight.MEDIUM,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(0.15f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.ALTERNATE,
            TextUnits.pack(0x100000000L, Dimensions.intSp(16)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(0.15f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.ALTERNATE,
            TextUnits.pack(0x100000000L, Dimensions.intSp(14)),
            Weight.MEDIUM,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(0.1f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(16)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(0.5f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(14)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(0.25f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(14)),
            Weight.MEDIUM,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(1.25f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(12)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(0.4f)),
            16777048
        ),
        new TextStyleSpec(
            ColorConstants.DEFAULT,
            TextUnits.pack(0x100000000L, Dimensions.intSp(10)),
            Weight.NORMAL,
            fontFamily,
            TextUnits.pack(0x100000000L, Dimensions.floatSp(1.5f)),
            16777048
        ),
        1
    );


}
