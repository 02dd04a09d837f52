/*
 * Two-argument function whose invoke dispatches on variant to one of four calls: an icon button, a
 * dropdown field, the premium page content, or a Renderer's render method. target and content are
 * stored as Object and cast per branch, so each variant must be paired with matching types or
 * invoke throws a ClassCastException. The second constructor always selects variant 2 and supplies
 * a view model and a close callback.
 */
package app.motion;

import appcontext.AppContextHolder;
import base.Unit;
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import common.IconSpec;
import composable.ContentSlot;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import internal.Lambda;
import render.Renderer;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;
import uiutils.IconButtonHelpers;
import app.ui.utils.UiHelpersKt;

public final class MultiSwitchLambda extends Lambda implements Function2 {
    public final int variant;
    public final Object target;
    public final Object content;
    public final int number;
    public final int flags;

    /**
     * Parameter order differs from field order: number comes second and variant last.
     */
    public MultiSwitchLambda(Object target, int number, Object content, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.target = target;
        this.number = number;
        this.content = content;
        this.flags = flags;
    }

    public MultiSwitchLambda(MainActivityViewModel model, Function0 onClose, int number, int flags) {
        super(2);
        this.variant = 2;
        this.target = model;
        this.content = onClose;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0: {
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.target;
                // content is cast first to Function1 and then to IconSpec, so it must satisfy
                // both.
                IconSpec icon = (IconSpec) (Function1) this.content;
                IconButtonHelpers.IconButton(modifier, this.number, icon, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.target;
                ContentSlot slot = (ContentSlot) (Function2) this.content;
                AppContextHolder.DropdownField(modifier, this.number, slot, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here number, not flags, supplies the changed bits, and flags is passed
                // separately as the last argument, matching how the second constructor fills the
                // two fields.
                int changed = ComposerKt.updateChangedFlags(this.number | 1);
                UiHelpersKt.premiumPageContent((MainActivityViewModel) this.target, (Function0) this.content, composer,
                        changed, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerKt.updateChangedFlags(this.flags | 1);
                ((Renderer) this.target).render(this.number, this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
