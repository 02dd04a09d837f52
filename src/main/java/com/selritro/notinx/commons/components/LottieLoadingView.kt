/*
 * Wraps Lottie for Compose to play looping animations from assets.
 */
package com.selritro.notinx.commons.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** Plays the Lottie animation stored in assets under lottieAssetPath, looping. */
@Composable
fun LottieLoadingView(lottieAssetPath: String, modifier: Modifier, speed: Float = 1f) {
    // composition stays null until the asset loads, and LottieAnimation draws nothing meanwhile; a
    // wrong path keeps it null.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(lottieAssetPath))
    // speed scales playback, so 2f plays twice as fast.
    LottieAnimation(composition = composition, modifier = modifier, speed = speed, iterations = LottieConstants.IterateForever)
}
