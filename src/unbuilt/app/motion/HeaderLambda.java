/*
 * Captures the state, alignment, text, number, change callback and flag word for a
 * ComponentHelpers.Header call, then replays them with the composer passed to invoke. The state
 * object itself is passed, not its current value, so Header reads whatever it holds at the time of
 * the call.
 */
package app.motion;

import base.Unit;
import components.ComponentHelpers;
import functions.Function1;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;
import ui.Alignment;

public final class HeaderLambda extends Lambda implements Function2 {
    public final MutableState state;
    public final Alignment alignment;
    public final String text;
    public final int number;
    public final Function1 onChange;
    public final int changed;

    public HeaderLambda(MutableState state, Alignment alignment, String text, int number, Function1 onChange,
            int changed) {
        super(2);
        this.state = state;
        this.alignment = alignment;
        this.text = text;
        this.number = number;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on, e.g. a captured 4 is sent through as 5.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ComponentHelpers.Header(this.state, this.alignment, this.text, this.number, this.onChange, composer, flags);
        return Unit.INSTANCE;
    }
}
