/*
 * No-argument function that starts InAppReviewActivity from the application context. It returns
 * Unit whether or not the launch succeeded.
 */
package transparent.page;

import core.Unit;

import internal.Lambda;

import functions.Function0;

import android.content.Context;
import android.content.Intent;

import com.selritro.notinx.features.ratingPage.inAppReview.InAppReviewActivity;

import app.ui.utils.UiHelpersKt;

import appcontext.AppContextHolder;

public final class OpenRatingPageAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            Context context = AppContextHolder.appContext();
            Intent intent = new Intent(context, InAppReviewActivity.class);
            // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            // FLAG_ACTIVITY_CLEAR_TASK also clears any activities already in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Throwable th) {
            UiHelpersKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }

    public OpenRatingPageAction(int arity) {
        super(arity);
    }
}
