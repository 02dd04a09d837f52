/*
 * Click handler with three outcomes for a note's input. If the text left by i7.e_2.D0 has length
 * 0, a resource message goes into errorState. In edit mode the raw text is passed to SaveNoteBlock
 * on the notes view model's scope, a toast is shown, and the input is either cleared or the
 * activity finished, depending on the KEEP_ADD_NOTE_PAGE setting. Otherwise an UpdateFlagBlock
 * carrying true is passed to the main view model's scope, and a toast is shown if that call
 * throws.
 */
package app.alladex.ui;

import I.Y_2;

import android.app.Activity;
import android.content.Context;

import app.mainactivity.UpdateFlagBlock;
import app.alladex.page.SaveNoteBlock;
import app.alladex.settings.SettingIdentifier;
import app.ui.compose2.ComposeUtils;
import app.util.AppContextHolder;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SaveNoteClickHandler extends Lambda implements Z6.a_2 {
    public final Y_2 noteTextState;
    public final Y_2 errorState;
    public final Context context;
    public final boolean isEditMode;
    public final AllaDexPageViewModel notesViewModel;
    public final List settingsItems;
    public final Activity activity;
    public final MainActivityViewModel mainViewModel;

    public SaveNoteClickHandler(Y_2 noteTextState, Y_2 errorState, Context context, boolean isEditMode, AllaDexPageViewModel notesViewModel, List settingsItems, Activity activity, MainActivityViewModel mainViewModel) {
        super(0);
        this.noteTextState = noteTextState;
        this.errorState = errorState;
        this.context = context;
        this.isEditMode = isEditMode;
        this.notesViewModel = notesViewModel;
        this.settingsItems = settingsItems;
        this.activity = activity;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        // Only this branch writes errorState; the other two never reset it, so an earlier message
        // stays set.
        if (i7.e_2.D0(((C0.x_2) this.noteTextState.getValue()).a.w).toString().length() == 0) {
            String string = this.context.getString(2131886390);
            a7.i.d(string, "getString(...)");
            this.errorState.setValue(string);
        } else if (this.isEditMode) {
            // The raw text from .a.w is saved, not the D0 result that the length check used.
            String note = ((C0.x_2) this.noteTextState.getValue()).a.w;
            AllaDexPageViewModel viewModel = this.notesViewModel;
            viewModel.getClass();
            a7.i.e(note, "note");
            r7.e_2 dispatcher = k7.I_2.b;
            // Both the toast and the keep-or-finish step below run right after this call returns.
            k7.C_2.s(viewModel.scope, dispatcher, null, new SaveNoteBlock(note, viewModel, null), 2);
            ComposeUtils.makeToastFromResource(AppContextHolder.appContext(), 2131886381, 0).show();
            Object match = null;
            // Stops at the first item whose identifier is KEEP_ADD_NOTE_PAGE. With no match, or an
            // empty list, match stays null and the activity is finished. An element of any other
            // type throws ClassCastException.
            Iterator iterator = this.settingsItems.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (((AllaDexSettingsPageItemModel) candidate).getIdentifier() == SettingIdentifier.KEEP_ADD_NOTE_PAGE) {
                        match = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            AllaDexSettingsPageItemModel keepPageItem = (AllaDexSettingsPageItemModel) match;
            // Clear the input to stay on the page when the switch is on, otherwise close it
            if (keepPageItem != null && keepPageItem.getSwitchStatus()) {
                this.noteTextState.setValue(new C0.x_2(6, "", 0L));
            } else {
                this.activity.finish();
            }
        } else {
            // Only an exception thrown while making this call reaches the catch below.
            try {
                MainActivityViewModel viewModel = this.mainViewModel;
                viewModel.getClass();
                k7.C_2.s(viewModel.scope, null, null, new UpdateFlagBlock(viewModel, true, null), 3);
            } catch (Exception exception) {
                c5.a_2 logger = W7.a_2.a;
                // The logger gets an empty argument array, and then a toast from a string resource
                // is shown. The method still returns Unit.
                exception.toString();
                Object[] args = new Object[0];
                logger.getClass();
                c5.a_2.u(args);
                ComposeUtils.makeToastFromResource(AppContextHolder.appContext(), 2131886386, 0).show();
            }
        }
        return Unit.INSTANCE;
    }
}
