/*
 * Activity-result callback for the permission page. Whichever kind it was built with, it clears
 * the shared state to an empty string, then re-runs the view model's permission and
 * blocked-notification observation if the relevant permission is held. Kind 0 asks
 * PermissionUtils, and any other kind checks the notification permission directly.
 */
package app.permission;

import android.os.Build;

import appcontext.AppContextHolder;

import checks.PermissionUtils;

import com.selritro.notinx.features.permissionPage.PermissionRequiredPageViewModel;

import compat.ContextCompat;

import core.Unit;

import functions.Function1;

import jvm.Intrinsics;
import jvm.Lambda;

import result.ActivityResultData;

import runtime.WritableState;

public final class PermissionRequiredClickAction extends Lambda implements Function1 {
    public final int kind;
    public final WritableState state;
    public final PermissionRequiredPageViewModel viewModel;

    public PermissionRequiredClickAction(WritableState state, PermissionRequiredPageViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object resultArg) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((ActivityResultData) resultArg, "it");
                // The state is cleared before the check, so it is reset even when the permission
                // is still missing.
                state.setValue("");
                if (PermissionUtils.isPermissionGranted()) {
                    PermissionRequiredPageViewModel viewModel = this.viewModel;
                    viewModel.observePermissions();
                    viewModel.observeBlockedNotifications();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((ActivityResultData) resultArg, "it");
                state.setValue("");
                // Below API 33 there is no runtime POST_NOTIFICATIONS permission, so on SDK 31,
                // for example, observation restarts without a check; from 33 up the check must
                // return 0 (PERMISSION_GRANTED).
                if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(AppContextHolder.getAppContext(),
                        "android.permission.POST_NOTIFICATIONS") == 0) {
                    PermissionRequiredPageViewModel viewModel = this.viewModel;
                    viewModel.observePermissions();
                    viewModel.observeBlockedNotifications();
                }
                return Unit.INSTANCE;
        }
    }
}
