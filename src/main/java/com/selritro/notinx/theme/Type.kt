/*
 * Sets up the app's text styles as one font family built from bundled font resources and a
 * Material Typography in which every style uses that family. Sizes and letter spacing are written
 * as plain numbers and sent through DisplayUnitConverterCompose.getSP before becoming sp, so any
 * scaling that converter applies reaches every style at once. NotinXTheme hands notinXTypography
 * to MaterialTheme, which is how these styles reach composables reading MaterialTheme.typography.
 */
package com.selritro.notinx.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

/**
 * Each entry maps a weight, and optionally a style, to a font resource: Light, Normal, Medium,
 * Bold and Black each have their own file. The italic Normal entry reuses the regular resource, so
 * italic text is drawn from the upright regular file rather than a separate italic one. Compose
 * resolves weights that are not listed, such as SemiBold, to a listed face.
 */
val ceraRoundedPro = FontFamily(
    Font(R.font.cera_round_pro_regular, weight = FontWeight.Normal),
    Font(R.font.cera_round_pro_medium, weight = FontWeight.Medium),
    Font(R.font.cera_round_pro_bold, weight = FontWeight.Bold),
    Font(R.font.cera_round_pro_light, weight = FontWeight.Light),
    Font(R.font.cera_round_pro_regular, weight = FontWeight.Normal, style = FontStyle.Italic),
    Font(R.font.cera_round_pro_black, weight = FontWeight.Black)
)

/**
 * All thirteen Material slots are set, sizes stepping down from h1 at 96 to overline at 10.
 * Subtitles are gray and every other style white; because each style carries its own color,
 * Material Text uses it instead of the surrounding content color unless a color is passed to the
 * call. h1 and h2 get negative spacing through getSP(-1.5f) and getSP(-0.5f), so the converter
 * receives negative Float values as well as Ints. h2 is the only style with no explicit
 * fontWeight.
 */
val notinXTypography = Typography(
    h1 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(96).sp,
        fontWeight = FontWeight.Light,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(-1.5f).sp
    ),
    h2 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(60).sp,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(-0.5f).sp,
    ),
    h3 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(48).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0).sp,
    ),
    h4 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(34).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0.25f).sp,
    ),
    h5 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(24).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0).sp,
    ),
    h6 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(20).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0.15f).sp,
    ),
    subtitle1 = TextStyle(
        color = Color.Gray,
        fontSize = DisplayUnitConverterCompose.getSP(16).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0.15f).sp,
    ),
    subtitle2 = TextStyle(
        color = Color.Gray,
        fontSize = DisplayUnitConverterCompose.getSP(14).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0.1f).sp,
    ),
    body1 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(16).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0.5f).sp,
    ),
    body2 = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(14).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0.25f).sp,
    ),
    button = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(14).sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(1.25f).sp,
    ),
    caption = TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(12).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(0.4f).sp,
    ),
    overline =  TextStyle(
        color = Color.White,
        fontSize = DisplayUnitConverterCompose.getSP(10).sp,
        fontWeight = FontWeight.Normal,
        fontFamily = ceraRoundedPro,
        letterSpacing = DisplayUnitConverterCompose.getSP(1.5f).sp,
    )
)
