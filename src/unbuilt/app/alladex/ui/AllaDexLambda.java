/*
 * A one-argument callback whose behaviour is fixed by kind, with each constructor deciding what
 * the shared Object fields hold. Kind 0 handles a switch change for a settings item: when checked
 * is true it starts UpdateSwitchStatusSuspend and, for a BLOCK_NOTIFICATION item whose status
 * reads false, cancels every non-ongoing notification and sets onDone to true; otherwise it sets
 * approval state and shows a premium toast. Kind 1 fills a lazy list between two spacers. Kind 2
 * writes semantics entries.
 */
package app.alladex.ui;

import A3.M_2;

import E.T_2;

import F.N_2;

import I.Y_2;

import android.service.notification.StatusBarNotification;

import app.features.PremiumFeature;
import app.alladex.data.SettingIdentifier;
import app.alladex.page.UpdateSwitchStatusSuspend;
import app.premium.ListItemKey;
import app.ui.compose2.ComposeUtils;
import app.ui.utils.UiHelpersKt;
import app.util.AppContextHolder;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel;
import com.selritro.notinx.features.allaDexPage.services.MyNotificationListenerService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AllaDexLambda extends a7.j_2 implements Z6.c_2 {
    public final int kind;
    /**
     * A MyNotificationListenerService, possibly null, for kinds 0 and 1; a u0.b_2 for kind 2.
     */
    public final Object service;
    /**
     * An AllaDexPageViewModel for kinds 0 and 1; the T_2 change handler for kind 2.
     */
    public final Object viewModel;
    /**
     * A Y_2 state for kinds 0 and 1; an N_2 action handler, possibly null, for kind 2.
     */
    public final Object onDone;
    public final boolean checked;
    /**
     * The settings item for kind 0, the item list for kind 1, the u0.g_2 state for kind 2.
     */
    public final Object content;
    /**
     * A MainActivityViewModel for kinds 0 and 1; an M_2 handler, possibly null, for kind 2.
     */
    public final Object mainViewModel;

    /**
     * Builds kind 2; its mapping differs from the other constructors, so semanticsInfo lands in
     * service.
     */
    public AllaDexLambda(T_2 changeHandler, boolean selected, u0.g_2 semanticsState, N_2 actionHandler, M_2 secondaryHandler, u0.b_2 semanticsInfo) {
        super(1);
        this.kind = 2;
        this.viewModel = changeHandler;
        this.checked = selected;
        this.content = semanticsState;
        this.onDone = actionHandler;
        this.mainViewModel = secondaryHandler;
        this.service = semanticsInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean isChecked = this.checked;
        M6.m_2 unit = M6.m_2.a;
        Object serviceValue = this.service;
        Object mainViewModelValue = this.mainViewModel;
        Object onDoneValue = this.onDone;
        Object contentValue = this.content;
        Object viewModelValue = this.viewModel;
        switch (this.kind) {
            case 0:
                ((Boolean) arg).getClass();
                if (isChecked) {
                    AllaDexSettingsPageItemModel allaDexSettingsPageItemModel = (AllaDexSettingsPageItemModel) contentValue;
                    PremiumFeature switchIdentifier = allaDexSettingsPageItemModel.getSwitchIdentifier();
                    boolean switchStatus = allaDexSettingsPageItemModel.getSwitchStatus();
                    AllaDexPageViewModel allaDexPageViewModel = (AllaDexPageViewModel) viewModelValue;
                    allaDexPageViewModel.getClass();
                    a7.i.e(switchIdentifier, "type");
                    // Passes the item's current status and its identifier to
                    // UpdateSwitchStatusSuspend, started through k7.C_2.s on the view model's b
                    // field.
                    k7.C_2.s(allaDexPageViewModel.b, k7.I_2.b, null, new UpdateSwitchStatusSuspend(switchStatus, allaDexPageViewModel, switchIdentifier, null), 2);
                    if (allaDexSettingsPageItemModel.getIdentifier() == SettingIdentifier.BLOCK_NOTIFICATION && !allaDexSettingsPageItemModel.getSwitchStatus()) {
                        MyNotificationListenerService myNotificationListenerService = (MyNotificationListenerService) serviceValue;
                        try {
                            // Cancel every active notification that is not ongoing
                            StatusBarNotification[] activeNotifications = myNotificationListenerService != null ? myNotificationListenerService.getActiveNotifications() : null;
                            Collection clearableNotifications;
                            if (activeNotifications != null) {
                                ArrayList filtered = new ArrayList();
                                for (StatusBarNotification notification : activeNotifications) {
                                    if (!notification.isOngoing()) {
                                        filtered.add(notification);
                                    }
                                }
                                clearableNotifications = filtered;
                            } else {
                                clearableNotifications = N6.u_2.w;
                            }
                            if (!clearableNotifications.isEmpty() && myNotificationListenerService != null) {
                                // Each clearable notification contributes its key; four active
                                // with one ongoing, for example, cancels three keys in a single
                                // call.
                                ArrayList keys = new ArrayList(N6.o_2.o0(clearableNotifications));
                                Iterator iterator = clearableNotifications.iterator();
                                while (iterator.hasNext()) {
                                    keys.add(((StatusBarNotification) iterator.next()).getKey());
                                }
                                myNotificationListenerService.cancelNotifications((String[]) keys.toArray(new String[0]));
                            }
                        } catch (Throwable error) {
                            // Any Throwable from reading or cancelling is handed to createFailure
                            // and not rethrown, so onDone is still set true.
                            UiHelpersKt.createFailure(error);
                        }
                        ((Y_2) onDoneValue).setValue(Boolean.TRUE);
                    }
                } else {
                    ((MainActivityViewModel) mainViewModelValue).setApprovalState(true);
                    // Reached only when checked is false, after approval state is set to true.
                    ComposeUtils.makeToastFromResource(AppContextHolder.getAppContext(), com.selritro.notinx.R.string.required_premium_text_for_feature, 0).show();
                }
                break;
            case 1:
                y.g_2 lazyListScope = (y.g_2) arg;
                a7.i.e(lazyListScope, "$this$LazyColumn");
                // The 16 spacer goes first and the 100 spacer last, so the item entry sits between
                // them.
                androidx.datastore.preferences.protobuf.K_2.q(lazyListScope, SettingsListSpacers.spacer16Lambda);
                List list = (List) contentValue;
                int size = list.size();
                ListItemKey itemKey = new ListItemKey(10, list);
                SettingsListItemContent settingsListItemContent = new SettingsListItemContent(list, (AllaDexPageViewModel) viewModelValue, this.checked, (MainActivityViewModel) mainViewModelValue, (MyNotificationListenerService) serviceValue, (Y_2) onDoneValue);
                Q.a_2 itemContent = new Q.a_2(-632812321, settingsListItemContent, true);
                y.e_2 item = new y.e_2(null, itemKey, itemContent);
                // The list size and the single y.e_2 entry are handed to lazyListScope.a.e
                // together.
                lazyListScope.a.e(size, item);
                androidx.datastore.preferences.protobuf.K_2.q(lazyListScope, SettingsListSpacers.spacer100Lambda);
                break;
            default:
                u0.i semantics = (u0.i) arg;
                g7.d_2[] properties = u0.q_2.a;
                u0.o_2.m.a(semantics, Boolean.TRUE);
                semantics.c(u0.o_2.F, (Z6.c_2) viewModelValue);
                // checked picks u0.o_2.q over u0.o_2.p for storing the u0.g_2 state.
                if (isChecked) {
                    u0.o_2.q.a(semantics, (u0.g_2) contentValue);
                } else {
                    u0.o_2.p.a(semantics, (u0.g_2) contentValue);
                }
                Z6.e_2 actionHandler = (Z6.e_2) onDoneValue;
                // Each action entry is added only when its handler is non-null.
                if (actionHandler != null) {
                    semantics.c(u0.h_2.d, new u0.a_2(null, actionHandler));
                }
                Z6.c_2 secondaryHandler = (Z6.c_2) mainViewModelValue;
                if (secondaryHandler != null) {
                    semantics.c(u0.h_2.e, new u0.a_2(null, secondaryHandler));
                }
                u0.o_2.g.a(semantics, (u0.b_2) serviceValue);
                break;
        }
        return unit;
    }

    /**
     * Builds kind 0 from a row's switch inputs; checked decides between applying the change and
     * the premium prompt.
     */
    public AllaDexLambda(boolean checked, AllaDexPageViewModel allaDexPageViewModel, AllaDexSettingsPageItemModel allaDexSettingsPageItemModel, Y_2 onDone, MainActivityViewModel mainActivityViewModel, MyNotificationListenerService myNotificationListenerService) {
        super(1);
        this.kind = 0;
        this.checked = checked;
        this.viewModel = allaDexPageViewModel;
        this.content = allaDexSettingsPageItemModel;
        this.onDone = onDone;
        this.mainViewModel = mainActivityViewModel;
        this.service = myNotificationListenerService;
    }

    /**
     * Builds kind 1; list is the settings list whose size and items fill the lazy column.
     */
    public AllaDexLambda(List list, AllaDexPageViewModel allaDexPageViewModel, boolean checked, MainActivityViewModel mainActivityViewModel, MyNotificationListenerService myNotificationListenerService, Y_2 onDone) {
        super(1);
        this.kind = 1;
        this.content = list;
        this.viewModel = allaDexPageViewModel;
        this.checked = checked;
        this.mainViewModel = mainActivityViewModel;
        this.service = myNotificationListenerService;
        this.onDone = onDone;
    }
}
