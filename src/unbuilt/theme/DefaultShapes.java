/*
 * Provides one shared ShapeSet of three rounded shapes: the first two have 4 dp corners and the
 * third has 16 dp.
 */
package theme;

import dimens.Dimensions;

import material.ShapeSet;

import shape.RoundedShapes;

public abstract class DefaultShapes {

    public static final ShapeSet defaultShapes = new ShapeSet(
        RoundedShapes.rounded(
            Dimensions.intDp(4)
        ),
        RoundedShapes.rounded(
            Dimensions.intDp(4)
        ),

        RoundedShapes.rounded(Dimensions.intDp(16)
        )
    );


}
