/*
 * Shows the selected plan's billing note as one lazy list item. The class keeps the MutableState
 * of the plan, and invoke, called with the item scope, reads that state while composing and draws
 * one Text, so the note changes whenever the state is given a new plan.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel

/**
 * Caption under the plan card showing the selected plan's billing note, centered across the full
 * width.
 */
internal class PlanBilledTagItem(
    private val selectedPlan: MutableState<PremiumPlanDataModel>
) {
    /**
     * Horizontal padding is 30 converted units on each side, so the text gets the full width less
     * twice that and wraps inside it. The style starts from the theme's h5, so its font family and
     * other h5 attributes carry over; only color, size, weight and alignment are replaced.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        // The tag is re-read at composition, so it follows plan changes. A null tag renders as
        // empty text rather than failing.
        val planBilledTag = selectedPlan.value.planBilledTag ?: ""
        // White text at 12sp, scaled through the display converter.
        Text(
            text = planBilledTag,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(30).dp,
                    vertical = DisplayUnitConverterCompose.getDP(0).dp
                ),
            style = MaterialTheme.typography.h5.copy(
                color = Color.White,
                fontSize = DisplayUnitConverterCompose.getSP(12).sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}
