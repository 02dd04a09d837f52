/*
 * Shows the plans in displayPlans as a two-column VerticalGrid of SelectPlanCard items across the
 * full width. Each card gets the same selectedPlan state object, so every card reads the single
 * shared selection.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selritro.notinx.commons.components.VerticalGrid
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel

@Composable
internal fun PlanCardsGridItem(
    displayPlans: State<List<PremiumPlanDataModel>>,
    selectedPlan: MutableState<PremiumPlanDataModel>,
) {
    // Horizontal padding is converted through DisplayUnitConverterCompose.getDP, and vertical
    // padding is zero.
    VerticalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = DisplayUnitConverterCompose.getDP(20).dp,
                vertical = DisplayUnitConverterCompose.getDP(0).dp
            ),
        columns = 2
    ) {
        // Reading displayPlans.value here subscribes this composable to the list, so replacing the
        // list recomposes the grid. Cards are emitted in list order, and an empty list leaves the
        // grid empty.
        displayPlans.value.forEach { premiumPlan ->
            SelectPlanCard(
                premiumPlan = premiumPlan,
                selectedPlan = selectedPlan
            )
        }
    }
}
