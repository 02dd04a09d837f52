/*
 * Item content lambda that hands its captured states, items list, hideItems flag, view model and
 * context straight to UiHelpersKt.premiumFeaturesSection with the composer. Arity 3 matches g
 * taking the item scope, the composer and the change bits.
 */
package app.alladex.ui;

import I.Y_2;
import I.o_2;

import android.content.Context;

import app.ui.utils.UiHelpersKt;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MainSettingsItemContent extends Lambda implements Z6.f {
    public final Y_2 state;
    public final List items;
    public final boolean hideItems;
    public final MainActivityViewModel viewModel;
    public final Y_2 listState;
    public final Context context;

    public MainSettingsItemContent(Y_2 state, Y_2 listState, Context context, MainActivityViewModel viewModel, List items, boolean hideItems) {
        super(3);
        this.state = state;
        this.items = items;
        this.hideItems = hideItems;
        this.viewModel = viewModel;
        this.listState = listState;
        this.context = context;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        y.b_2 itemScope = (y.b_2) scope;
        o_2 composer = (o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        a7.i.e(itemScope, "$this$item");
        // The early return needs both (changed & 81) == 16 and composer.B() true, and calls
        // composer.P() first. For example, changed 16 gives 16 & 81 = 16 and may return, while 17
        // gives 17 and always draws.
        if ((changed & 81) == 16 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        // The argument order here differs from the constructor's; hideItems stays fixed for the
        // life of this lambda.
        UiHelpersKt.premiumFeaturesSection(this.state, this.items, this.hideItems, this.viewModel, this.listState, this.context, composer, 2327046);
        return Unit.INSTANCE;
    }
}
