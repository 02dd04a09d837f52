/*
 * Fills the list scope received by invoke (checked against the name "$this$LazyColumn") with items
 * in a fixed order: spacers, two summary rows built from pairs of totals states, a divider, one
 * keyed row per note, a title when the notes list is empty, two trailing sections, and a final
 * spacer when notes exist. Every captured value is set once in the constructor and only read here.
 * Item order on screen follows the order of the K_2.q and listScope.a.e calls.
 */
package app.alladex.ui;

import I.U0_2;
import I.Y_2;

import android.content.Context;

import androidx.datastore.preferences.protobuf.K_2;

import app.premium.ProfileItemKeyLambda;
import app.premium.ProfileListLambda;

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AllaDexListContent extends Lambda implements Z6.c_2 {
    /**
     * The four totals fields are declared U0_2 but receive Y_2 arguments, and invoke casts them
     * back to Y_2 for SummaryItemContent; the first pair feeds kind 0, the second pair kind 1.
     */
    public final U0_2 firstTotals;
    public final U0_2 secondTotals;
    public final U0_2 thirdTotals;
    public final U0_2 fourthTotals;
    /**
     * Its value must be an A3.b_2 whose a() gives the notes list or null; invoke reads it three
     * separate times.
     */
    public final U0_2 notesState;
    public final AllaDexPageViewModel notesViewModel;
    public final Y_2 deleteState;
    public final Y_2 menuState;
    public final Context context;
    public final U0_2 editState;

    public AllaDexListContent(Y_2 firstTotals, Y_2 secondTotals, Y_2 thirdTotals, Y_2 fourthTotals, Y_2 notesState, AllaDexPageViewModel notesViewModel, Y_2 deleteState, Y_2 menuState, Context context, Y_2 editState) {
        // Arity 1 matches invoke taking the single list-scope receiver.
        super(1);
        this.firstTotals = firstTotals;
        this.secondTotals = secondTotals;
        this.thirdTotals = thirdTotals;
        this.fourthTotals = fourthTotals;
        this.notesState = notesState;
        this.notesViewModel = notesViewModel;
        this.deleteState = deleteState;
        this.menuState = menuState;
        this.context = context;
        this.editState = editState;
    }

    @Override
    public final Object invoke(Object receiver) {
        y.g_2 listScope = (y.g_2) receiver;
        a7.i.e(listScope, "$this$LazyColumn");
        K_2.q(listScope, NotesItemComposables.spacer16Lambda);
        SummaryItemContent summaryItemContent = new SummaryItemContent((Y_2) this.firstTotals, (Y_2) this.secondTotals, 0);
        K_2.q(listScope, new Q.a_2(-60004745, summaryItemContent, true));
        K_2.q(listScope, NotesItemComposables.spacer8Lambda);
        SummaryItemContent summaryItemContent2 = new SummaryItemContent((Y_2) this.thirdTotals, (Y_2) this.fourthTotals, 1);
        K_2.q(listScope, new Q.a_2(1418541049, summaryItemContent2, true));
        K_2.q(listScope, NotesItemComposables.dividerRowLambda);
        // A null list adds no note rows. Otherwise list.size() rows are added, keyed by
        // ProfileItemKeyLambda(9, list) and drawn by ProfileListLambda, which gets the list twice
        // along with the view model, delete, menu and edit states.
        List list = (List) ((A3.b_2) this.notesState.getValue()).a();
        if (list != null) {
            listScope.a.e(list.size(), new y.e_2(null, new ProfileItemKeyLambda(9, list), new Q.a_2(-632812321, new ProfileListLambda(list, this.notesViewModel, list, this.deleteState, this.menuState, this.context, (Y_2) this.editState), true)));
        }
        // The title needs a non-null and empty list, so null adds neither note rows nor the title,
        // while an empty list adds the title only.
        List list2 = (List) ((A3.b_2) this.notesState.getValue()).a();
        if (list2 != null && list2.isEmpty()) {
            K_2.q(listScope, NotesItemComposables.titleTextLambda);
        }
        K_2.q(listScope, NotesItemComposables.topDividerLambda);
        K_2.q(listScope, NotesItemComposables.boxSectionLambda);
        // Both exits return Unit; only the spacer differs. With 3 notes it is added, with 0 notes
        // or null it is not.
        Collection collection = (Collection) ((A3.b_2) this.notesState.getValue()).a();
        if (collection != null && !collection.isEmpty()) {
            K_2.q(listScope, NotesItemComposables.spacer100Lambda);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
