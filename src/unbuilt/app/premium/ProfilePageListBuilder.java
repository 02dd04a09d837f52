/*
 * Fills a lazy column for the profile page. It reads the current item list once and registers
 * list.size() rows, passing ListIndexLambda(0, list) and the wrapped ProfileItemRowContent
 * together in one y.e_2. It then appends ProfileListSingletons.footerItem after those rows.
 */
package app.premium;

import I.U0_2;
import I.Y_2;

import android.content.Context;

import androidx.compose.ui.platform.X_2;
import androidx.datastore.preferences.protobuf.K_2;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.profilePage.ProfilePageViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfilePageListBuilder extends Lambda implements Function1 {
    public final U0_2 pageItems;
    public final Y_2 visibleState;
    public final MainActivityViewModel mainViewModel;
    public final Context context;
    public final X_2 hostView;
    public final ProfilePageViewModel profileViewModel;
    public final Y_2 selectedState;

    public ProfilePageListBuilder(Y_2 pageItems, Y_2 visibleState, MainActivityViewModel mainViewModel, Context context, X_2 hostView, ProfilePageViewModel profileViewModel, Y_2 selectedState) {
        super(1);
        this.pageItems = pageItems;
        this.visibleState = visibleState;
        this.mainViewModel = mainViewModel;
        this.context = context;
        this.hostView = hostView;
        this.profileViewModel = profileViewModel;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        y.g_2 listScope = (y.g_2) obj;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        // The same list instance feeds the count, the index lambda and the row content, so all
        // three agree within one call even if the holder changes later.
        List list = (List) this.pageItems.getValue();
        ListIndexLambda contentTypeLambda = new ListIndexLambda(0, list);
        ProfileItemRowContent rowContent = new ProfileItemRowContent(list, this.visibleState, this.mainViewModel, this.context, this.hostView, this.profileViewModel, this.selectedState);
        Q.a_2 itemContent = new Q.a_2(-632812321, rowContent, true);
        listScope.a.e(list.size(), new y.e_2(null, contentTypeLambda, itemContent));
        // Added after the rows, so the footer follows the last item; an empty list registers a
        // count of 0 before it.
        K_2.q(listScope, ProfileListSingletons.footerItem);
        return Unit.INSTANCE;
    }
}
