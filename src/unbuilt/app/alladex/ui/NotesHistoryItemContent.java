/*
 * Draws one history entry as an outer node laid out by x.H_2.a, holding an inner node laid out by
 * x.p_2.a with the note and status texts, followed by an icon. The outer modifier starts from
 * c_2.a, gets an A.g_2 built from the view model and item plus noopAction, then goes through
 * layout.a_2.g with 16. The icon carries a NoteEditAction built from all six stored fields. Both
 * nodes are emitted by the same sequence of composer calls.
 */
package app.alladex.ui;

import F.C0_2;

import I.B0_2;
import I.Y_2;
import I.k0_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.selritro.notinx.database.allaDex.NotesItemModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel;

import l5.v0_2;

import n0.X_2;

public final class NotesHistoryItemContent extends a7.j_2 implements Z6.e_2 {
    public final AllaDexPageViewModel viewModel;
    public final DisplayNotesHistoryItemModel historyItem;
    public final boolean enabled;
    public final Y_2 dialogState;
    public final Y_2 messageState;
    public final Context context;

    public NotesHistoryItemContent(Y_2 dialogState, Y_2 messageState, Context context, AllaDexPageViewModel allaDexPageViewModel, DisplayNotesHistoryItemModel displayNotesHistoryItemModel, boolean enabled) {
        super(2);
        this.viewModel = allaDexPageViewModel;
        this.historyItem = displayNotesHistoryItemModel;
        this.enabled = enabled;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.context = context;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        I.o_2 composer = (I.o_2) composerArg;
        // With changedArg 2, 2 & 11 is 2, so composer.P() runs instead of drawing when
        // composer.B() is also true; with 3, 3 & 11 is 3 and the content is always drawn.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            U.c_2 verticalAlignment = U.a_2.C;
            U.i modifierCompanion = U.i.b;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            AllaDexPageViewModel allaDexPageViewModel = this.viewModel;
            DisplayNotesHistoryItemModel displayNotesHistoryItemModel = this.historyItem;
            U.l_2 rowModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.f(fillMaxWidth, new A.g_2(10, allaDexPageViewModel, displayNotesHistoryItemModel), NotesActionLambdas.noopAction), V5.a_2.a(16));
            composer.U(693286680);
            n0.I_2 rowMeasurePolicy = x.H_2.a(x.g_2.a, verticalAlignment, composer);
            composer.U(-1323940314);
            int rowKeyHash = composer.P;
            k0_2 rowLocalMap = composer.p();
            p0.g_2.t.getClass();
            p0.k_2 nodeFactory = p0.f.b;
            Q.a_2 rowUpdate = X_2.h(rowModifier);
            // Computed once and reused for the inner node, since both checks read the same
            // composer.a.
            boolean hasApplier = composer.a instanceof I.d_2;
            // If composer.a is not an I.d_2, the method ends with an exception, from I.p_2.E() or
            // from the throw, before any node is emitted.
            if (!hasApplier) {
                I.p_2.E();
                throw null;
            }
            composer.X();
            // composer.O chooses between creating a node from nodeFactory and calling
            // composer.i0(); the measure policy and local map are set after either path.
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.i0();
            }
            p0.e_2 setMeasurePolicy = p0.f.e;
            I.p_2.P(composer, setMeasurePolicy, rowMeasurePolicy);
            p0.e_2 setLocalMap = p0.f.d;
            I.p_2.P(composer, setLocalMap, rowLocalMap);
            p0.e_2 setCompositeKeyHash = p0.f.f;
            // The key hash is written when composer.O is true or when composer.K() differs from
            // the boxed hash: a stored 5 against a current 7 triggers the write, 7 against 7 does
            // not.
            if (composer.O || !a7.i.a(composer.K(), Integer.valueOf(rowKeyHash))) {
                androidx.datastore.preferences.protobuf.K_2.C(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            // Starts the outer node's content, so the inner node below is nested in it; the K_2.E
            // call after the status text comes before the icon, which therefore follows the inner
            // node.
            androidx.datastore.preferences.protobuf.K_2.D(0, rowUpdate, new B0_2(composer), composer, 2058660585);
            U.l_2 columnModifier = androidx.datastore.preferences.protobuf.K_2.K(modifierCompanion);
            composer.U(-483455358);
            n0.I_2 columnMeasurePolicy = x.p_2.a(x.g_2.c, U.a_2.D, composer);
            composer.U(-1323940314);
            int columnKeyHash = composer.P;
            k0_2 columnLocalMap = composer.p();
            Q.a_2 columnUpdate = X_2.h(columnModifier);
            if (!hasApplier) {
                I.p_2.E();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.i0();
            }
            I.p_2.P(composer, setMeasurePolicy, columnMeasurePolicy);
            I.p_2.P(composer, setLocalMap, columnLocalMap);
            // Same key-hash rule as the outer node, using the inner node's hash.
            if (composer.O || !a7.i.a(composer.K(), Integer.valueOf(columnKeyHash))) {
                androidx.datastore.preferences.protobuf.K_2.C(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            androidx.datastore.preferences.protobuf.K_2.D(0, columnUpdate, new B0_2(composer), composer, 2058660585);
            long noteColor = a0.q_2.d;
            String note = displayNotesHistoryItemModel.getNote();
            C0_2 typography = J6.c_2.a;
            w0.y_2 bodyStyle = typography.e;
            long noteFontSize = i0.c_2.O(4294967296L, V5.a_2.c(18));
            B0.z_2 fontWeight = B0.z_2.C_3;
            w0.y_2 noteStyle = w0.y_2.a(bodyStyle, 0L, noteFontSize, fontWeight, null, 0L, 5, 0L, null, null, 16744441);
            // The note uses the typography's e style with its size replaced by one built from 18
            // and weight C_3, plus another size built from 22; the flags 432, 6 and 64504 are
            // passed unchanged.
            F.B0_2.b(note, fillMaxWidth, noteColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, V5.a_2.c(22)), 0, false, 0, 0, null, noteStyle, composer, 432, 6, 64504);
            // Places an element built from c_2.a and 4 between the two texts.
            v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(fillMaxWidth, V5.a_2.a(4)));
            NotesItemModel itemModel = displayNotesHistoryItemModel.getItemModel();
            // Only a present item model with noteStatus 1 picks the first color resource; a null
            // model or any other status, for example 0, picks the second.
            long statusColor = v0_2.q(itemModel != null && itemModel.getNoteStatus() == 1 ? 2131100447 : 2131099703, composer);
            String status = displayNotesHistoryItemModel.getStatus();
            long statusFontSize = i0.c_2.O(4294967296L, V5.a_2.c(12));
            // The status text reuses the same base style and weight with a size built from 12, and
            // lacks the extra size from 22 that the note text has.
            F.B0_2.b(status, fillMaxWidth, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, w0.y_2.a(typography.e, 0L, statusFontSize, fontWeight, null, 0L, 5, 0L, null, null, 16744441), composer, 48, 0, 65528);
            androidx.datastore.preferences.protobuf.K_2.E(composer, false, true, false, false);
            d0.b_2 painter = G3.a_2.u(2131230977, composer);
            long iconTint = v0_2.q(2131099763, composer);
            U.l_2 iconModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, V5.a_2.a(40));
            // The icon's modifier, sized from 40, attaches through foundation.a_2.e a
            // NoteEditAction carrying this item, the two state holders and the stored enabled
            // flag, then goes through layout.a_2.g with 4.
            F.u_2.a(painter, androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(iconModifier, new NoteEditAction(this.dialogState, this.messageState, this.context, allaDexPageViewModel, displayNotesHistoryItemModel, this.enabled)), V5.a_2.a(4)), iconTint, composer, 56);
            androidx.datastore.preferences.protobuf.K_2.E(composer, false, true, false, false);
        }
        return M6.m_2.a;
    }
}
