/*
 * Defines fixed Compose colors shared by the theme and screens: opaque named colors and two
 * ladders of black and white overlays.
 */
package com.selritro.notinx.theme

import androidx.compose.ui.graphics.Color

/**
 * A leading FF alpha byte makes these fully opaque.
 */
val notinxBG = Color(0xFF061620)
val settingPageDivider = Color(0xFF0A374A)
val subTitleTextColor = Color(0xFF7999A6)
val yellow = Color(0xFFFCAF45)


/**
 * The hex is 0xAARRGGBB, with alpha as the first byte: 0x1a is 26/255, about 10% opacity, and 0x80
 * is 128/255, about 50%.
 */
val overlay_dark_10 = Color(0x1a000000)
/**
 * Each step adds about 10%: 0x33 is 51/255, or 20%, and 0xE6 is 230/255, about 90%.
 */
val overlay_dark_20 = Color(0x33000000)
val overlay_dark_30 = Color(0x4d000000)
val overlay_dark_40 = Color(0x66000000)
val overlay_dark_50 = Color(0x80000000)
val overlay_dark_60 = Color(0x99000000)
val overlay_dark_70 = Color(0xB3000000)
val overlay_dark_80 = Color(0xCC000000)
val overlay_dark_90 = Color(0xE6000000)

/**
 * The white ladder uses the same alpha bytes but stops at 80%; NotinXRatingView draws unlit stars
 * in overlay_light_30.
 */
val overlay_light_10 = Color(0x1AFFFFFF)
val overlay_light_20 = Color(0x33FFFFFF)
val overlay_light_30 = Color(0x4DFFFFFF)
val overlay_light_40 = Color(0x66FFFFFF)
val overlay_light_50 = Color(0x80FFFFFF)
val overlay_light_60 = Color(0x99FFFFFF)
val overlay_light_70 = Color(0xB3FFFFFF)
val overlay_light_80 = Color(0xCCFFFFFF)


val bottom_nav_divider = Color(0xFF052233)

val DialogBackground = Color(0xFF1E2F39)
val SettingPreview = Color(0xFF8098A4)

val ButtonLargeGradientTopDefault = Color(0xFFFF9900)
val SwitchOffBGColor = Color(0xFFFFF0DA)
val AccentColor = Color(0xFF3ACFFE)
