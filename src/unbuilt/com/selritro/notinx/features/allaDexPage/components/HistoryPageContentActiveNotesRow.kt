package com.selritro.notinx.features.allaDexPage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

/**
 * Lazy list item showing the total and active note figures side by side. Each State holds a header
 * and footer text pair.
 */
private class HistoryPageContentActiveNotesRow(
    private val totalNotes: State<Pair<String, String>>,
    private val activeNotes: State<Pair<String, String>>,
) :
    @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope
    ) {
        // The outer row pads 16 horizontally and each cell adds 8 more. Cell content therefore
        // starts 24 from the row edges, with 16 between the two cells, all scaled by getDP.
        Row(
            modifier = Modifier.padding(
                horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                vertical = DisplayUnitConverterCompose.getDP(0).dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f on both cells splits the remaining width in half. Reading .value here
            // makes this item recompose when either pair changes.
            HistoryStateView(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = DisplayUnitConverterCompose.getDP(8).dp,
                        vertical = DisplayUnitConverterCompose.getDP(0).dp
                    ),
                headerText = totalNotes.value.first,
                footerText = totalNotes.value.second,
            )

            HistoryStateView(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = DisplayUnitConverterCompose.getDP(8).dp,
                        vertical = DisplayUnitConverterCompose.getDP(0).dp
                    ),
                headerText = activeNotes.value.first,
                footerText = activeNotes.value.second,
            )
        }
    }
}
