/*
 * Three-argument content lambda that, given a selected flag, a composer and a flag word, draws a
 * padded Surface only while selected is true. It first records whether selected changed, then
 * either skips the group or builds the surface, whose color comes from a resource and whose two
 * slots wrap TitledContent and PremiumComposeLambda built from the captured callback, state, text
 * and number.
 */
package app.motion;

import appcontext.AppContextHolder;
import base.Unit;
import composable.ComposableLambdas;
import composable.ContentSlot;
import dimensions.DimensionHelper;
import functions.Function1;
import functions.Function3;
import internal.Lambda;
import material.SurfaceKt;
import material.TitledContent;
import app.premium.PremiumComposeLambda;
import runtime.Composer;
import runtime.MutableState;
import ui.Modifier;
import ui.ModifierCompanion;

public final class DropdownLambda extends Lambda implements Function3 {
    public final Function1 onSelect;
    public final MutableState state;
    public final String text;
    public final int number;

    public DropdownLambda(Function1 onSelect, MutableState state, String text, int number) {
        super(3);
        this.onSelect = onSelect;
        this.state = state;
        this.text = text;
        this.number = number;
    }

    @Override
    public final Object invoke(Object selectedArg, Object composerArg, Object changedArg) {
        boolean selected = (Boolean) selectedArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only when bits 1 to 3 (mask 14) are all clear does it ask the composer, setting 4 if
        // selected changed and 2 if not.
        if ((changed & 14) == 0) {
            changed |= composer.changed(selected) ? 4 : 2;
        }

        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and skipping needs exactly 18; e.g. an incoming 16
        // plus the 2 for an unchanged selected gives 18, so a skipping composer jumps to the group
        // end.
        if ((changed & 91) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (selected) {
            long color = AppContextHolder.colorResource(2131100447, composer);
            Modifier modifier = androidx.compose.foundation.layout.a_2.g(ModifierCompanion.Instance,
                    DimensionHelper.dp(4));
            ContentSlot content = ComposableLambdas.composableLambda(composer, 1996975788,
                    new TitledContent(this.onSelect, this.state, this.text, 2));
            SurfaceKt.Surface(modifier, content, false, null, color, 0L, 0.0F,
                    ComposableLambdas.composableLambda(composer, 963717862, new PremiumComposeLambda(this.number, this.state)),
                    composer, 12582966);
        }

        return Unit.INSTANCE;
    }
}
