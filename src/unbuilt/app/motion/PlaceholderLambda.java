/*
 * Stores one flag and one changed word, and replays ScreenContent.Placeholder with them each time
 * invoke receives a composer and a boxed int.
 */
package app.motion;

import base.Unit;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;
import screens.ScreenContent;

/**
 * Re-runs ScreenContent.Placeholder with the captured flag.
 */
public final class PlaceholderLambda extends Lambda implements Function2 {
    public final boolean flag;
    public final int changed;

    /**
     * Takes changed before flag, the reverse of the field order.
     */
    public PlaceholderLambda(int changed, boolean flag) {
        super(2);
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on, so a captured 0 reaches updateChangedFlags as 1. The incoming int is
        // unboxed and its value dropped.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        ScreenContent.Placeholder(this.flag, composer, flags);
        return Unit.INSTANCE;
    }
}
