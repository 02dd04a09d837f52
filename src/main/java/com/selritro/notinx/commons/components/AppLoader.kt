/*
 * Fills all available space and centers a LottieLoadingView given the asset name loading.json.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

@Composable()
fun AppLoaderView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The loader is a square whose side is getDP(100) in dp, whatever the screen size.
        LottieLoadingView("loading.json", Modifier.size(DisplayUnitConverterCompose.getDP(100).dp))
    }
}
