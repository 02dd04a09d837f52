package com.selritro.notinx.features.mainActivityPage

import androidx.compose.runtime.Composable
import com.selritro.notinx.features.mainActivityPage.components.MainActivityHome
import com.selritro.notinx.theme.NotinXTheme

val lambda1: @Composable () -> Unit = {
    MainActivityHome()
}

/**
 * Wraps lambda1 in NotinXTheme so MainActivityHome renders with the app theme.
 */
val lambda2: @Composable () -> Unit = {
    NotinXTheme {
        lambda1()
    }
}
