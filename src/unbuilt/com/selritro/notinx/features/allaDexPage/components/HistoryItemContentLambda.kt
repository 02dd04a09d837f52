/*
 * Renders one row of the notes history lazy list. It takes the item at the given index as a
 * DisplayNotesHistoryItemModel and passes it to HistoryItemView, along with the captured view
 * models, premium flag, dialog and toast states, and context. Change checks on the scope and index
 * build a dirty mask, and that mask decides whether the row recomposes or is skipped.
 */
package com.selritro.notinx.features.allaDexPage.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel

/**
 * Every index passed to invoke must hold a DisplayNotesHistoryItemModel in items, or the cast
 * throws.
 */
class HistoryItemContentLambda(
    private val items: List<Any?>,
    private val allaDexPageViewModel: AllaDexPageViewModel,
    private val list: List<DisplayNotesHistoryItemModel?>,
    private val activityViewModel: MainActivityViewModel,
    private val isPremiumActive: Boolean,
    private val showIntroPurchase: MutableState<Boolean>,
    private val toast: MutableState<String>,
    private val context: Context,
    private val outerDirty: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        lazyItemScope: LazyItemScope, index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        sourceInformation(`$composer`, "C145@6530L22:LazyDsl.kt#428nma")
        // When the caller gives no change bits for the scope, the composer is asked directly: 4
        // marks it changed and 2 unchanged. The index uses 32 and 16 the same way.
        if (`$changed` and 14 == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(lazyItemScope)) 4 else 2
        }
        if (`$changed` and 112 == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(index)) 32 else 16
        }
        // Skip only when neither the scope nor the index changed and the composer allows skipping
        if ((`$dirty` and 731 xor 146 != 0 || !`$composer`.skipping)) {
            // Trace start and end run only while a trace is in progress, so they stay paired
            // around the row.
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    `$dirty`,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // The flag argument shifts bits from outerDirty: 4 becomes 32 under mask 112, and 128
            // becomes 8192 under mask 57344.
            HistoryItemView(
                this.items.get(index) as DisplayNotesHistoryItemModel,
                this.allaDexPageViewModel,
                this.list,
                this.activityViewModel,
                this.isPremiumActive,
                this.showIntroPurchase as MutableState<Boolean?>,
                this.toast as MutableState<String?>,
                this.context,
                `$composer`,
                16781824 or
                        ((`$dirty` and 14) shr 3 and 14) or
                        (this.outerDirty shl 3 and 112) or
                        (this.outerDirty shl 6 and 57344)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the row composed last time and does not call HistoryItemView.
            `$composer`.skipToGroupEnd()
        }
    }
}
