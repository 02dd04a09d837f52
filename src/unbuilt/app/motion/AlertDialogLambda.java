/*
 * Stores every argument of one UiHelpersKt.showAlertDialog call, together with two changed words,
 * a defaults word and a variant. It replays the call when invoke receives a composer and a boxed
 * int. invoke switches on variant, derives two flag words from changed and changed1 and passes the
 * fields in capture order. Then it returns Unit.INSTANCE. No field is ever reassigned after
 * construction.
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
 * Re-runs UiHelpersKt.showAlertDialog with the captured state, icon, four texts, four flags and
 * two actions. Both variants make the identical call, so variant does not change the output.
 */
public final class AlertDialogLambda extends Lambda implements Function2 {
    /**
     * Any value other than 0 reaches the default branch.
     */
    public final int variant;
    /**
     * The same MutableState object is forwarded on every invoke and is never replaced.
     */
    public final MutableState state;
    public final Integer iconRes;
    public final String title;
    public final String message;
    public final String confirmText;
    public final String dismissText;
    public final boolean isShowDismissButton;
    public final boolean dismissOnClickOutside;
    public final boolean isCancelable;
    public final boolean isShowConfirmButton;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The first twelve parameters follow the showAlertDialog order, then come changed, changed1
     * and defaults.
     */
    public AlertDialogLambda(MutableState state, Integer iconRes, String title, String message,
            String confirmText, String dismissText, boolean isShowDismissButton, boolean dismissOnClickOutside, boolean isCancelable,
            boolean isShowConfirmButton, Function0 onDismiss, Function0 onConfirm, int changed, int changed1,
            int defaults, int variant) {
        super(2);
        this.state = state;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.isShowDismissButton = isShowDismissButton;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.isCancelable = isCancelable;
        this.isShowConfirmButton = isShowConfirmButton;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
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
                // Fields go in capture order, with the composer inserted before the three flag
                // words that showAlertDialog takes last.
                UiHelpersKt.showAlertDialog(this.state, this.iconRes, this.title, this.message, this.confirmText,
                        this.dismissText, this.isShowDismissButton, this.dismissOnClickOutside, this.isCancelable, this.isShowConfirmButton, this.onDismiss,
                        this.onConfirm, composer, flags, flags1, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) changedArg).intValue();
                // Same derivation as variant 0: captured 4 and 0 become 5 and 0 before
                // updateChangedFlags.
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                int flags1 = ComposerKt.updateChangedFlags(this.changed1);
                UiHelpersKt.showAlertDialog(this.state, this.iconRes, this.title, this.message, this.confirmText,
                        this.dismissText, this.isShowDismissButton, this.dismissOnClickOutside, this.isCancelable, this.isShowConfirmButton, this.onDismiss,
                        this.onConfirm, composer, flags, flags1, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
