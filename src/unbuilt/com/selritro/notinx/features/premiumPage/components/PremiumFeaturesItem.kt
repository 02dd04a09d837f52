/*
 * Wraps PremiumFeatureCard in a horizontally padded Box and passes it the current contents of the
 * Async feature list. Reading featuresList.value subscribes this composable, so each Async change
 * (loading, success, failure) triggers recomposition.
 */
package com.selritro.notinx.features.premiumPage.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.mvrx.Async
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel

@Composable
internal fun PremiumFeaturesItem(
    featuresList: State<Async<List<AppFeaturePremiumPageItemModel>>>
) {
    Box(
        modifier = Modifier
            .padding(
                horizontal = DisplayUnitConverterCompose.getDP(16).dp,
                vertical = DisplayUnitConverterCompose.getDP(0).dp
            )
    ) {
        PremiumFeatureCard(
            featuresList = featuresList.value()
        )
    }
}
