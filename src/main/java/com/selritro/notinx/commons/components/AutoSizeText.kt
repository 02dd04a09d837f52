/*
 * Shows text whose font shrinks until it fits its width, and keeps the text invisible until a
 * layout pass no longer overflows.
 */
package com.selritro.notinx.commons.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun AutoSizeText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Holds the whole style, starting from the one passed in. It is remembered without keys, so
    // the shrunk size stays across recompositions.
    var shrunkFontSize by remember { mutableStateOf(style) }
    var drawText by remember { mutableStateOf(false) }

    // Shrinks the font by 10% per layout pass until the text fits its width; drawing waits until then
    Text(text = text,
        modifier = modifier.drawWithContent {
            // Skipping drawContent hides the in-between sizes that still overflow.
            if (drawText) drawContent()
        },
        color = color,
        style = shrunkFontSize,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowWidth) {
                // Each overflow sets off another layout at 90% of the size, for example 20sp, then
                // 18sp, then 16.2sp.
                shrunkFontSize = shrunkFontSize.copy(fontSize = shrunkFontSize.fontSize * 0.9)
            } else {
                drawText = true
            }
        }
    )
}
