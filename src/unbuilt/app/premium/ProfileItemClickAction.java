/*
 * Supplies a zero-argument click callback whose meaning depends on caseIndex, with five Object
 * fields reused for different types in each case. In case 0, an item whose number value is 0 shows
 * the waiting-approval text and may set approval on the main view model; any other value sets the
 * premium holder to true. Case 1 forwards the fields to M0.u_2.j, and other indexes start a
 * PermissionRefreshBlock through C_2.s on I_2.b.
 */
package app.premium;

import I.Y_2;

import M0.y_2;

import android.content.Context;

import com.selritro.notinx.R;
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.permissionPage.PermissionRequiredPageViewModel;
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel;

import k7.C_2;
import k7.I_2;
import k7.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import permission.PermissionRefreshBlock;

public final class ProfileItemClickAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object context;
    public final Object item;
    public final Object mainViewModel;
    public final Object premiumState;
    public final Object titleState;

    /**
     * Typed form used only for case 0, so it fixes caseIndex at 0.
     */
    public ProfileItemClickAction(ProfilePageItemModel item, Y_2 titleState, Context context, MainActivityViewModel mainViewModel, Y_2 premiumState) {
        super(0);
        this.caseIndex = 0;
        this.item = item;
        this.titleState = titleState;
        this.context = context;
        this.mainViewModel = mainViewModel;
        this.premiumState = premiumState;
    }

    /**
     * The third argument goes to premiumState and the fourth to context, so slots must be passed
     * in this order, not the typed constructor's order.
     */
    public ProfileItemClickAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.item = obj;
        this.titleState = obj2;
        this.premiumState = obj3;
        this.context = obj4;
        this.mainViewModel = obj5;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ProfilePageItemModel profilePageItemModel = (ProfilePageItemModel) this.item;
                if (profilePageItemModel.getNumberValue() == 0L) {
                    String string = ((Context) this.context).getString(R.string.profile_page_approval_status_waiting);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((Y_2) this.titleState).setValue(string);
                    // Approval is set only when the item has premium feature identifiers; a
                    // zero-valued item without them just updates the title.
                    if (profilePageItemModel.getPremiumFeatureIdentifiers() != null) {
                        ((MainActivityViewModel) this.mainViewModel).setApprovalState(true);
                    }
                } else {
                    ((Y_2) this.premiumState).setValue(true);
                }
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) this.titleState;
                y_2 properties = (y_2) this.premiumState;
                ((M0.u_2) this.item).j(function0, properties, (String) this.context, (I0.l_2) this.mainViewModel);
                return Unit.INSTANCE;
            default:
                r7.e_2 dispatcher = I_2.b;
                // Field names do not fit here: titleState, premiumState and context all hold state
                // holders, and mainViewModel holds a PermissionRequiredPageViewModel.
                PermissionRefreshBlock refreshBlock = new PermissionRefreshBlock((Y_2) this.titleState, (Y_2) this.premiumState, (Y_2) this.context, (PermissionRequiredPageViewModel) this.mainViewModel, null);
                C_2.s((z_2) this.item, dispatcher, null, refreshBlock, 2);
                return Unit.INSTANCE;
        }
    }
}
