/*
 * Stores the arguments of one composable call and replays them each time i runs with a composer
 * and a changed value. Kinds 0 and 1 both call AllaDexComposables.allaDexContent for a single
 * settings item, while kind 2 calls UiHelpersKt.premiumFeaturesSection for a list of items. The
 * generic fields change meaning by kind, so the constructor that set kind also decides which casts
 * in i succeed.
 */
package app.alladex.ui;

import I.Y_2;

import android.content.Context;

import app.ui.utils.AllaDexComposables;
import app.ui.utils.UiHelpersKt;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel;
import com.selritro.notinx.features.allaDexPage.services.MyNotificationListenerService;

import java.util.List;

public final class AllaDexItemContent extends a7.j_2 implements Z6.e_2 {
    public final int kind;
    /**
     * Holds a List for kind 2 and an AllaDexSettingsPageItemModel for kinds 0 and 1.
     */
    public final Object item;
    /**
     * Holds a Y_2 page state for kind 2 and an AllaDexPageViewModel otherwise.
     */
    public final Object pageModel;
    public final boolean enabled;
    public final MainActivityViewModel viewModel;
    /**
     * A plain Context for kind 2; the other constructor stores a MyNotificationListenerService
     * here, which i casts back.
     */
    public final Context service;
    public final Y_2 onChange;
    public final int flags;

    /**
     * Always builds kind 2; items goes into item and pageState into pageModel.
     */
    public AllaDexItemContent(Y_2 onChange, List items, boolean enabled, MainActivityViewModel mainActivityViewModel, Y_2 pageState, Context context, int flags) {
        super(2);
        this.kind = 2;
        this.onChange = onChange;
        this.item = items;
        this.pageModel = pageState;
        this.enabled = enabled;
        this.viewModel = mainActivityViewModel;
        this.service = context;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                I.o_2 composer = (I.o_2) composerObj;
                ((Number) changedObj).intValue();
                // Bit 0 is forced on before I.p_2.Q, so stored flags of 6 are passed as 7.
                int updatedFlags = I.p_2.Q(this.flags | 1);
                AllaDexComposables.allaDexContent((AllaDexSettingsPageItemModel) this.item, (AllaDexPageViewModel) this.pageModel, this.enabled, this.viewModel, (MyNotificationListenerService) this.service, this.onChange, composer, updatedFlags);
                return M6.m_2.a;
            case 1:
                I.o_2 itemComposer = (I.o_2) composerObj;
                ((Number) changedObj).intValue();
                int itemFlags = I.p_2.Q(this.flags | 1);
                AllaDexComposables.allaDexContent((AllaDexSettingsPageItemModel) this.item, (AllaDexPageViewModel) this.pageModel, this.enabled, this.viewModel, (MyNotificationListenerService) this.service, this.onChange, itemComposer, itemFlags);
                return M6.m_2.a;
            default:
                I.o_2 pageComposer = (I.o_2) composerObj;
                ((Number) changedObj).intValue();
                int pageFlags = I.p_2.Q(this.flags | 1);
                Y_2 pageState = (Y_2) this.pageModel;
                UiHelpersKt.premiumFeaturesSection(this.onChange, (List) this.item, this.enabled, this.viewModel, pageState, this.service, pageComposer, pageFlags);
                return M6.m_2.a;
        }
    }

    /**
     * Takes the kind explicitly; only 0 or 1 match the casts in i for this set of arguments.
     */
    public AllaDexItemContent(AllaDexSettingsPageItemModel allaDexSettingsPageItemModel, AllaDexPageViewModel allaDexPageViewModel, boolean enabled, MainActivityViewModel mainActivityViewModel, MyNotificationListenerService myNotificationListenerService, Y_2 onChange, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.item = allaDexSettingsPageItemModel;
        this.pageModel = allaDexPageViewModel;
        this.enabled = enabled;
        this.viewModel = mainActivityViewModel;
        this.service = myNotificationListenerService;
        this.onChange = onChange;
        this.flags = flags;
    }
}
