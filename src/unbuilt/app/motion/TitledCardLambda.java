/*
 * Stores every argument of one UiHelpersKt.titledCard call together with two changed words, and
 * replays that call when invoke receives a composer and a boxed int. BoxedTitledCardLambda passes
 * 0 and 0 as the flag words. This class instead forwards its captured words after deriving them,
 * and it neither checks for skipping nor opens groups of its own. invoke always returns
 * Unit.INSTANCE.
 */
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
 * Re-runs UiHelpersKt.titledCard with the captured arguments and both flag words.
 */
public final class TitledCardLambda extends Lambda implements Function2 {
    public final MutableState state;
    public final Integer iconRes;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;
    public final int changed1;

    /**
     * Parameters follow titledCard's order, then changed and changed1, each stored unchanged.
     */
    public TitledCardLambda(MutableState state, Integer iconRes, String firstText, String secondText, String thirdText,
            String fourthText, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 firstAction,
            Function0 secondAction, int changed, int changed1) {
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
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word has its lowest bit forced on: captured 8 and 8 become 9 and 8 before
        // each is recomputed. The incoming changed argument is read and discarded.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        int flags1 = ComposerKt.updateChangedFlags(this.changed1);
        // The eleven captured arguments go in constructor order, followed by the composer and both
        // derived words.
        UiHelpersKt.titledCard(this.state, this.iconRes, this.firstText, this.secondText, this.thirdText,
                this.fourthText, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, composer,
                flags, flags1);
        return Unit.INSTANCE;
    }
}
