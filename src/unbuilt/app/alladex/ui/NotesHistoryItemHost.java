/*
 * Replays a stored call for one history item: the constructor captures the item, the view model,
 * the list, the enabled flag, two Y_2 holders, a Context and an int, and i hands them all, with
 * the given composer, to G3.a_2.f.
 */
package app.alladex.ui;

import I.Y_2;

import android.content.Context;

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel;

import java.util.List;

public final class NotesHistoryItemHost extends a7.j_2 implements Z6.e_2 {
    public final DisplayNotesHistoryItemModel historyItem;
    public final AllaDexPageViewModel viewModel;
    public final List items;
    public final boolean enabled;
    public final Y_2 dialogState;
    public final Y_2 messageState;
    public final Context context;
    public final int changedFlags;

    public NotesHistoryItemHost(DisplayNotesHistoryItemModel displayNotesHistoryItemModel, AllaDexPageViewModel allaDexPageViewModel, List list, boolean enabled, Y_2 dialogState, Y_2 messageState, Context context, int changedFlags) {
        super(2);
        this.historyItem = displayNotesHistoryItemModel;
        this.viewModel = allaDexPageViewModel;
        this.items = list;
        this.enabled = enabled;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        I.o_2 composer = (I.o_2) composerArg;
        ((Number) changedArg).intValue();
        // The passed-in second argument is discarded; the captured flags with bit 1 forced on (for
        // example 6 becomes 7) go through I.p_2.Q instead, so every replay uses the same base
        // flags.
        int updatedFlags = I.p_2.Q(this.changedFlags | 1);
        G3.a_2.f(this.historyItem, this.viewModel, this.items, this.enabled, this.dialogState, this.messageState, this.context, composer, updatedFlags);
        return M6.m_2.a;
    }
}
