/*
 * Builds the content for one position of a settings list. l receives an item scope, an index, a
 * composer and a flags int, and fills in any missing per-argument flags. It then either calls
 * composer.P() or hands items[index] to T4.b_2.h together with the five captured values. Every
 * position receives the same captured list, view models, enabled flag, listener service and state.
 */
package app.alladex.ui;

import I.Y_2;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel;
import com.selritro.notinx.features.allaDexPage.services.MyNotificationListenerService;

import java.util.List;

/**
 * Per-index item content for a list of settings items. Every value it passes on is captured once
 * in the final fields, so a change to any of them needs a new instance.
 */
public final class SettingsListItemContent extends a7.j_2 implements Z6.g_2 {
    public final List<AllaDexSettingsPageItemModel> items;
    public final AllaDexPageViewModel viewModel;
    public final boolean enabled;
    public final MainActivityViewModel mainViewModel;
    public final MyNotificationListenerService listenerService;
    public final Y_2 state;

    public SettingsListItemContent(List<AllaDexSettingsPageItemModel> list, AllaDexPageViewModel allaDexPageViewModel, boolean enabled, MainActivityViewModel mainActivityViewModel, MyNotificationListenerService myNotificationListenerService, Y_2 state) {
        // 4 is the argument count of l: item scope, index, composer and flags.
        super(4);
        this.items = list;
        this.viewModel = allaDexPageViewModel;
        this.enabled = enabled;
        this.mainViewModel = mainActivityViewModel;
        this.listenerService = myNotificationListenerService;
        this.state = state;
    }

    @Override
    public final Object l(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // All four arguments are cast or unboxed first, so a wrong type throws ClassCastException
        // before any flag work.
        y.b_2 itemScope = (y.b_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        I.o_2 composer = (I.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Each argument has its own slot in changed: itemScope under mask 14 and index under mask
        // 112. A slot is filled only when the caller left it at zero, so flags passed in take
        // precedence.
        if ((changed & 14) == 0) {
            changed |= composer.g(itemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        // 146 is 2 + 16 + 128. This path needs the item-scope slot at 2, the index slot at 16 and
        // bit 128 set, with the other bits of 731 clear, and composer.B() true.
        if ((changed & 731) == 146 && composer.B()) {
            composer.P();
        } else {
            // index is used exactly as given, with no range check, so a value outside items throws
            // from List.get.
            AllaDexSettingsPageItemModel settingsItem = this.items.get(index);
            // composer.U and composer.t(false) are called as a pair around h on this path only.
            composer.U(188759337);
            // The final argument is the fixed 1867782, whatever the value of changed.
            T4.b_2.h(settingsItem, this.viewModel, this.enabled, this.mainViewModel, this.listenerService, this.state, composer, 1867782);
            composer.t(false);
        }
        // Both branches return the same M6.m_2.a value.
        return M6.m_2.a;
    }
}
