package app.motion;

import base.Unit;
import functions.Function0;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;
import app.ui.utils.UiHelpersKt;

/**
 * Re-runs UiHelpersKt.showAlertDialog with the captured state, icon, four texts, four flags and
 * two actions. Both variants make the identical call, so variant does not change the output.
 */
public final class AlertDialogLambda extends Lambda implements Function2 {
    public final int variant;
    public final MutableState state;
    public final Integer iconRes;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AlertDialogLambda(MutableState state, Integer iconRes, String firstText, String secondText,
            String thirdText, String fourthText, boolean firstFlag, boolean secondFlag, boolean thirdFlag,
            boolean fourthFlag, Function0 firstAction, Function0 secondAction, int changed, int changed1,
            int defaults, int variant) {
        super(2);
        this.state = state;
        this.iconRes = iconRes;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
        // variant is the last constructor parameter, but it selects the branch in invoke.
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Each branch unboxes the incoming changed argument and discards it; the unboxing still
        // throws if it is null or not a Number.
        switch (this.variant) {
            case 0: {
                ((Number) changedArg).intValue();
                // Only the first flag word gets its lowest bit forced on: captured 2 and 2 become
                // 3 and 2 before recomputing. defaults is passed unchanged.
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                int flags1 = ComposerKt.updateChangedFlags(this.changed1);
                UiHelpersKt.showAlertDialog(this.state, this.iconRes, this.firstText, this.secondText, this.thirdText,
                        this.fourthText, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.firstAction,
                        this.secondAction, composer, flags, flags1, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) changedArg).intValue();
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                int flags1 = ComposerKt.updateChangedFlags(this.changed1);
                UiHelpersKt.showAlertDialog(this.state, this.iconRes, this.firstText, this.secondText, this.thirdText,
                        this.fourthText, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.firstAction,
                        this.secondAction, composer, flags, flags1, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
