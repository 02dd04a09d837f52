/*
 * Click action that branches on the stored enabled flag; both branches put a string resource into
 * messageState, and only the disabled branch also sets dialogState to true.
 */
package app.alladex.ui;

import I.Y_2;

import android.content.Context;

import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel;

public final class NoteEditAction extends a7.j_2 implements Z6.a_2 {
    public final boolean enabled;
    public final Y_2 dialogState;
    public final Y_2 messageState;
    public final Context context;
    public final AllaDexPageViewModel viewModel;
    public final DisplayNotesHistoryItemModel historyItem;

    public NoteEditAction(Y_2 dialogState, Y_2 messageState, Context context, AllaDexPageViewModel allaDexPageViewModel, DisplayNotesHistoryItemModel displayNotesHistoryItemModel, boolean enabled) {
        super(0);
        this.enabled = enabled;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.context = context;
        this.viewModel = allaDexPageViewModel;
        this.historyItem = displayNotesHistoryItemModel;
    }

    @Override
    public final Object invoke() {
        boolean isEnabled = this.enabled;
        Y_2 message = this.messageState;
        Context ctx = this.context;
        // Disabled branch: no note work is started and only the two state holders change, the
        // dialog flag first and then the message.
        if (!isEnabled) {
            this.dialogState.setValue(Boolean.TRUE);
            String string = ctx.getString(2131886419);
            a7.i.d(string, "getString(...)");
            message.setValue(string);
        } else {
            // Enabled branch: the item's note text and the view model go into a new j6.b_2, which
            // is handed to k7.C_2.s with the view model's field b; the message is then set from a
            // different string resource than the disabled branch uses.
            String note = this.historyItem.getNote();
            AllaDexPageViewModel allaDexPageViewModel = this.viewModel;
            allaDexPageViewModel.getClass();
            a7.i.e(note, "note");
            k7.C_2.s(allaDexPageViewModel.b, k7.I_2.b, null, new j6.b_2(note, allaDexPageViewModel, null), 2);
            String string2 = ctx.getString(2131886381);
            a7.i.d(string2, "getString(...)");
            message.setValue(string2);
        }
        return M6.m_2.a;
    }
}
