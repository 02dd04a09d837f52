/*
 * Function object that runs AppContextHolder.SliderContent with a captured modifier, two floats, a
 * count and a flag word, taking only the composer from its invocation. The floats and count are
 * passed through unchecked, so any range limits are up to SliderContent.
 */
package app.motion;

import appcontext.AppContextHolder;
import base.Unit;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;

public final class SliderLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final float firstValue;
    public final float secondValue;
    public final int count;
    public final int changed;

    public SliderLambda(Modifier modifier, float firstValue, float secondValue, int count, int changed) {
        super(2);
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // E.g. a captured 6 becomes 7 before updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        AppContextHolder.SliderContent(this.modifier, this.firstValue, this.secondValue, this.count, composer, flags);
        return Unit.INSTANCE;
    }
}
