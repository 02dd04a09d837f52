/*
 * Holds the main activity's root composables as lambda values.
 */
package com.selritro.notinx.features.mainActivityPage

import androidx.compose.runtime.Composable
import com.selritro.notinx.features.mainActivityPage.components.MainActivityHome
import com.selritro.notinx.theme.NotinXTheme

/**
 * As a stored lambda, MainActivityHome can be called inside the theme or on its own.
 */
val mainActivityHome: @Composable () -> Unit = {
    MainActivityHome()
}

/**
 * Wraps mainActivityHome in NotinXTheme so MainActivityHome renders with the app theme.
 */
val mainActivityContent: @Composable () -> Unit = {
    NotinXTheme {
        mainActivityHome()
    }
}
