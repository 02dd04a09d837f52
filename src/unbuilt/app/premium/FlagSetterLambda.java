/*
 * Supplies a zero-argument callback whose effect depends on actionId. Ids 6, 7 and 8 write true
 * into the captured holder, and id 1 returns the holder's current value cast to List without
 * writing. Every other id writes false, including any outside 0 to 11. PremiumPlanContent creates
 * one with id 0 as its dismissal callback, so firing it resets that flag to false.
 */
package app.premium;

import I.Y_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagSetterLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction, so every call to invoke takes the same branch.
     */
    public final int actionId;
    public final Y_2 flagState;

    public FlagSetterLambda(int actionId, Y_2 flagState) {
        super(0);
        this.actionId = actionId;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                // The only branch that reads instead of writing; it returns the held object
                // itself, not a copy made here.
                return (List) this.flagState.getValue();
            case 2:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 3:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 5:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 6:
                this.flagState.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.flagState.setValue(true);
                return Unit.INSTANCE;
            case 8:
                this.flagState.setValue(true);
                return Unit.INSTANCE;
            case 9:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
            // Reached by 11 and by any unlisted id, negative ones included.
            default:
                this.flagState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
