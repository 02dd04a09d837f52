/*
 * Captures eleven values for a TimerHelpers.TimerText call, including a MutableState, two longs
 * and a change callback, and replays them with the composer given to invoke. Fields are forwarded
 * in constructor order with composer and derived flags appended at the end. The state object is
 * passed by reference rather than read, so TimerText sees any value written to it after
 * construction.
 */
package app.motion;

import base.Unit;
import functions.Function1;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;
import timer.TimerHelpers;

public final class TimerTextLambda extends Lambda implements Function2 {
    public final String text;
    public final MutableState state;
    public final int firstNumber;
    public final long firstValue;
    public final int secondNumber;
    public final int thirdNumber;
    public final boolean flag;
    public final float size;
    public final long secondValue;
    /**
     * Handed to TimerText unchanged and never invoked here.
     */
    public final Function1 onChange;
    public final int changed;

    public TimerTextLambda(String text, MutableState state, int firstNumber, long firstValue, int secondNumber,
            int thirdNumber, boolean flag, float size, long secondValue, Function1 onChange, int changed) {
        super(2);
        this.text = text;
        this.state = state;
        this.firstNumber = firstNumber;
        this.firstValue = firstValue;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.flag = flag;
        this.size = size;
        this.secondValue = secondValue;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // E.g. a captured changed of 10 becomes 11 before updateChangedFlags.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        TimerHelpers.TimerText(this.text, this.state, this.firstNumber, this.firstValue, this.secondNumber,
                this.thirdNumber, this.flag, this.size, this.secondValue, this.onChange, composer, flags);
        return Unit.INSTANCE;
    }
}
