/*
 * Two-argument function that picks one of three screen calls by variant: b_2.h for 0, b_2.d for 1
 * and ComposeUtils.MainActivityScreen for any other value. Each branch passes the same derived
 * flags first and the composer second.
 */
package app.motion;

import base.Unit;
import app.ui.compose2.ComposeUtils;
import functions.Function2;
import internal.Lambda;
import runtime.Composer;
import runtime.ComposerKt;

public final class TabSwitchLambda extends Lambda implements Function2 {
    public final int variant;
    public final int changed;

    /**
     * The constructor takes changed before variant, the reverse of the field order.
     */
    public TabSwitchLambda(int changed, int variant) {
        super(2);
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                android.support.v4.media.session.b_2.h(ComposerKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            case 1:
                android.support.v4.media.session.b_2.d(ComposerKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, negative values included, ends up here.
            default:
                ComposeUtils.MainActivityScreen(ComposerKt.updateChangedFlags(this.changed | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
