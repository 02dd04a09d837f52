/*
 * Turns simple <b> markup in a String into a Compose AnnotatedString.
 */
package com.selritro.notinx.theme.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

/**
 * Text between `<b>` and `</b>` becomes bold (and a little larger); the tags themselves are dropped.
 */
fun String.parseBold(): AnnotatedString {
    // Both tags split alike, so parts alternate plain and bold, starting with plain. E.g.
    // "a<b>b</b>c" gives a, bold b, then c. Tags are not paired, so "x</b>y" bolds y.
    val parts = split("<b>", "</b>")
    // Every second part sits between the bold markers
    return buildAnnotatedString {
        var isBold = false
        for (part in parts) {
            if (isBold) {
                withStyle(SpanStyle(fontSize = DisplayUnitConverterCompose.getSP(18).sp, fontWeight = FontWeight.Bold)) {
                    append(part)
                }
            } else {
                append(part)
            }
            // Empty parts also toggle, so "<b>a</b>" gives "", bold a, "".
            isBold = !isBold
        }
    }
}
