/*
 * Stateless function object returning a copy of the state with only notesHistory replaced by the
 * new value.
 */
package app.alladex.page

import A3.AsyncState
import com.selritro.notinx.database.allaDex.NotesItemModel

object CopyWithHistoryFunction :
    (AllaDexPageState, AsyncState<List<NotesItemModel>>) -> AllaDexPageState {
    override fun invoke(
        state: AllaDexPageState,
        newValue: AsyncState<List<NotesItemModel>>
    ) = state.copy(notesHistory = newValue)
}
