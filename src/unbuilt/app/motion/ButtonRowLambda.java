/*
 * Wraps a call to Widgets.ButtonRow as a two-argument function object: the modifier, size and flag
 * word are captured at construction, and each invoke replays them with the composer it receives.
 */
package app.motion;

import base.Unit;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;
import widgets.Widgets;

public final class ButtonRowLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final int changed;

    public ButtonRowLambda(Modifier modifier, float size, int changed) {
        super(2);
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The value handed to updateChangedFlags always has bit 0 set, whatever was captured; e.g.
        // a stored 4 goes in as 5.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        Widgets.ButtonRow(this.modifier, this.size, composer, flags);
        return Unit.INSTANCE;
    }
}
