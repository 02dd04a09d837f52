/*
 * Two lazy-list item callbacks share one class: each constructor fixes caseId and stores its
 * captures in shared, loosely typed fields that invoke casts back. Case 0 draws the profile item
 * at the given index with the main and profile view models and the host view. Case 1 draws a notes
 * history item with a loading flag read from an async state. Both build change flags from the item
 * scope and index and skip the body when those report unchanged and the composer is skipping.
 */
package app.premium;

import app.ui.AsyncResult;
import app.ui.BaseViewModel;

import composition.GroupComposer;
import composition.MutableValueState;
import composition.ValueState;

import android.content.Context;

import androidx.compose.ui.platform.X_2;

import app.ui.compose.ComposeHelpers;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel;
import com.selritro.notinx.features.profilePage.ProfilePageViewModel;
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel;

import java.util.List;

import functions.Block4;
import jvmsupport.Intrinsics;
import jvmsupport.LambdaBase;
import kotlinbase.UnitValue;
import lazy.ItemScope;
import profile.ProfileItems;

public final class ProfileListLambda extends LambdaBase implements Block4 {

    /**
     * Set to 0 by the profile constructor and to 1 by the notes constructor; any other value would
     * reach the notes branch.
     */
    public final int caseId;
    public final List items;
    public final MutableValueState state;
    /**
     * Holds a MainActivityViewModel for case 0 and an AllaDexPageViewModel for case 1, cast back
     * in invoke.
     */
    public final BaseViewModel viewModel;
    public final Context context;
    /**
     * Holds the platform host value in case 0 and a List passed to the history item in case 1.
     */
    public final Object list;
    /**
     * Holds the ProfilePageViewModel in case 0 and the MutableValueState read for the loading flag
     * in case 1.
     */
    public final Object state2;
    public final MutableValueState state1;

    public ProfileListLambda(List items, MutableValueState state, MainActivityViewModel mainViewModel, Context context, X_2 platformValue, ProfilePageViewModel profileViewModel, MutableValueState state1) {
        super(4);
        this.caseId = 0;
        this.items = items;
        this.state = state;
        this.viewModel = mainViewModel;
        this.context = context;
        this.list = platformValue;
        this.state2 = profileViewModel;
        this.state1 = state1;
    }

    /**
     * The notes constructor leaves no field unset: the list becomes list and the last state
     * becomes state2, which invoke reads as an async value.
     */
    public ProfileListLambda(List items, AllaDexPageViewModel notesViewModel, List list, MutableValueState state, MutableValueState state1, Context context, MutableValueState state2) {
        super(4);
        this.caseId = 1;
        this.items = items;
        this.viewModel = notesViewModel;
        this.list = list;
        this.state = state;
        this.state1 = state1;
        this.context = context;
        this.state2 = state2;
    }

    @Override
    public final Object invoke(Object o1,
                               Object o2,
                               Object o3,
                               Object o4) {
        switch (caseId) {
            case 0: {
                ItemScope $this$items = (ItemScope) o1;
                int index = ((Number) o2).intValue();
                GroupComposer $composer = (GroupComposer) o3;
                int $changed = ((Number) o4).intValue();
                int $changed2 = $changed;
                // The scope is compared only when the caller left its bits (mask 14) empty, adding
                // 4 if changed and 2 if not; the index bits (mask 112) get 32 or 16 the same way.
                if (($changed & 14) == 0) {
                    $changed2 |= $composer.changed($this$items) ? 4 : 2;
                }
                if (($changed & 112) == 0) {
                    $changed2 |= $composer.changedInt(index) ? 32 : 16;
                }
                // Skipping needs the masked flags to equal 146, which includes bit 128 that only
                // the caller can set. Example: incoming flags 0 with an unchanged scope and index
                // give 2 | 16 = 18, and 18 & 731 = 18, so the item is still composed.
                if (($changed2 & 731) == 146 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // The index comes from the lazy list; items.get throws if it falls outside the
                    // captured list.
                    ProfilePageItemModel item = (ProfilePageItemModel) items.get(index);
                    $composer.startGroup(-701480382);
                    X_2 hostView = (X_2) list;
                    ProfilePageViewModel profileViewModel = (ProfilePageViewModel) state2;
                    ProfileItems.profileItem(item, state, (MainActivityViewModel) viewModel, context, hostView, profileViewModel, state1, $composer, 1610288);
                    $composer.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ItemScope $this$items = (ItemScope) o1;
                int index = ((Number) o2).intValue();
                GroupComposer $composer = (GroupComposer) o3;
                int $changed = ((Number) o4).intValue();
                int $changed2 = $changed;
                if (($changed & 14) == 0) {
                    $changed2 |= $composer.changed($this$items) ? 4 : 2;
                }
                if (($changed & 112) == 0) {
                    $changed2 |= $composer.changedInt(index) ? 32 : 16;
                }
                // Same flag rule as case 0, so the notes item is skipped only under the same
                // conditions.
                if (($changed2 & 731) == 146 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    DisplayNotesHistoryItemModel item = (DisplayNotesHistoryItemModel) items.get(index);
                    $composer.startGroup(408339454);
                    // Loading is true only when the async value equals Boolean.TRUE; null or any
                    // other value gives false.
                    boolean isLoading = Intrinsics.areEqual(((AsyncResult) ((ValueState) state2).getValue()).value(), Boolean.TRUE);
                    ComposeHelpers.DisplayNotesHistoryItem(item,
                            (AllaDexPageViewModel) viewModel,
                            (List) list,
                            isLoading, state,
                            state1, context, $composer, 2318848);
                    $composer.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
