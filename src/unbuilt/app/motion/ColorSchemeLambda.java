/*
 * Defers a ComponentHelpers.ColorScheme call: the enabled flag, five color longs, the change
 * callback and a flag word are captured, and invoke passes them back in the same order together
 * with the supplied composer. The callback is handed over as-is, so ColorScheme decides when it
 * runs.
 */
package app.motion;

import base.Unit;
import components.ComponentHelpers;
import functions.Function1;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;

public final class ColorSchemeLambda extends Lambda implements Function2 {
    public final boolean enabled;
    /**
     * The five colors are kept as raw long values and are never unpacked or checked here.
     */
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final long fifthColor;
    public final Function1 onChange;
    public final int changed;

    public ColorSchemeLambda(boolean enabled, long firstColor, long secondColor, long thirdColor, long fourthColor,
            long fifthColor, Function1 onChange, int changed) {
        super(2);
        this.enabled = enabled;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.fourthColor = fourthColor;
        this.fifthColor = fifthColor;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // E.g. a captured changed of 0 yields updateChangedFlags(1).
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ComponentHelpers.ColorScheme(this.enabled, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor,
                this.fifthColor, this.onChange, composer, flags);
        return Unit.INSTANCE;
    }
}
