/*
 * Adapts a two-argument composable call into a screen call. It takes the composer, reads but does
 * not use the second int, and forwards the stored view model and content with changedBits | 1
 * passed through I.p_2.Q. Index 0 calls ProfileScreens.ProfileScreen, and any other index calls
 * MainComponents.MainContent.
 */
package app.premium;

import actions.ScreenAction;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;

import components.MainComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import screens.ProfileScreens;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final int caseIndex;
    public final Function0 content;
    public final int changedBits;
    public final MainActivityViewModel viewModel;

    public ScreenContentLambda(MainActivityViewModel viewModel, Function0 content, int changedBits, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.o_2 composer = (I.o_2) obj;
        ((Number) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                // Bit 0 is forced on before I.p_2.Q; for example, changedBits 6 becomes 7.
                int changed = I.p_2.Q(this.changedBits | 1);
                MainActivityViewModel viewModel = this.viewModel;
                ProfileScreens.ProfileScreen(viewModel, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = I.p_2.Q(this.changedBits | 1);
                MainActivityViewModel viewModel2 = this.viewModel;
                // For nonzero indexes the content field must hold a ScreenAction, or this cast
                // throws ClassCastException.
                ScreenAction action = (ScreenAction) this.content;
                MainComponents.MainContent(viewModel2, action, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
