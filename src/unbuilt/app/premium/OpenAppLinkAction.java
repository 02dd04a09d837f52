/*
 * Supplies a zero-argument callback that opens an app link chosen by caseIndex. Case 0 calls
 * AppLinks.openAppPage with the stored context. Cases 1 to 3 and every other index each pass a
 * different fixed package name to AppLinks.openAppByPackage.
 */
package app.premium;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.AppLinks;

public final class OpenAppLinkAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Context context;

    /**
     * Takes the context before the index, the reverse of the argument order the other callbacks
     * here use.
     */
    public OpenAppLinkAction(Context context, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                AppLinks.openAppPage(this.context);
                return Unit.INSTANCE;
            case 1:
                Context context = this.context;
                // Only the package-name branches check the context, so a null context fails here
                // before any link is opened; case 0 passes it on unchecked.
                Intrinsics.checkNotNullParameter(context, "context");
                AppLinks.openAppByPackage(context, "com.selritro.nopox");
                return Unit.INSTANCE;
            case 2:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                AppLinks.openAppByPackage(context2, "com.selritro.gameboosterx");
                return Unit.INSTANCE;
            case 3:
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "context");
                AppLinks.openAppByPackage(context3, "com.selritro.focusx");
                return Unit.INSTANCE;
            default:
                Context context4 = this.context;
                Intrinsics.checkNotNullParameter(context4, "context");
                AppLinks.openAppByPackage(context4, "com.selritro.appblockx");
                return Unit.INSTANCE;
        }
    }
}
