/*
 * Wraps composable content in MaterialTheme with the app's notinXTypography and shapes; colors are
 * not overridden here.
 */
package com.selritro.notinx.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun NotinXTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        typography = notinXTypography,
        shapes = shapes,
        content = content
    )
}
