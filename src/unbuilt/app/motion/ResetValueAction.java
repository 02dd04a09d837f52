/*
 * Zero-argument action that sets the captured state to false and then runs the callback. Variants
 * 0 and 1 behave identically and skip a null callback, while every other variant calls it without
 * a null check.
 */
package app.motion;

import base.Unit;
import functions.Function0;
import internal.Lambda;
import runtime.MutableState;

public final class ResetValueAction extends Lambda implements Function0 {
    public final int variant;
    public final MutableState state;
    public final Function0 callback;

    public ResetValueAction(MutableState state, Function0 callback, int variant) {
        super(0);
        this.variant = variant;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The state is cleared before the callback runs, so the callback already sees
                // false.
                this.state.setValue(Boolean.FALSE);
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(Boolean.FALSE);
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
            }
            default:
                this.state.setValue(Boolean.FALSE);
                // A null callback here throws a NullPointerException after the state has already
                // been set to false.
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
