/*
 * Defers a ScreenContent.Show call with a captured int value, float fraction, enabled flag and
 * flag word, replaying them with the composer passed to invoke.
 */
package app.motion;

import base.Unit;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import screens.ScreenContent;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final int value;
    public final float fraction;
    public final boolean enabled;
    public final int changed;

    public ScreenContentLambda(int value, float fraction, boolean enabled, int changed) {
        super(2);
        this.value = value;
        this.fraction = fraction;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 of the captured flags is forced on, e.g. a captured 0 goes in as 1.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ScreenContent.Show(this.value, this.fraction, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
