/*
 * Draws a pill-shaped toggle whose thumb slides between two horizontal offsets derived from
 * switchWidth. The caller owns the on/off state: a tap reports the inverse value through
 * onCheckChange. When the caller recomposes with a new defaultSwitchState, the colours switch at
 * once and a keyed effect animates a remembered Animatable to the matching offset. Sizes are
 * computed in switchWidth's units and passed through DisplayUnitConverterCompose.getDP before
 * becoming Dp.
 */
package com.selritro.notinx.commons.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.ButtonLargeGradientTopDefault
import com.selritro.notinx.theme.SwitchOffBGColor

@Composable
fun CustomSwitch(
    switchWidth: Int,
    defaultSwitchState: Boolean,
    switchOffBgColor: Color = SwitchOffBGColor,
    switchOnBgColor: Color = ButtonLargeGradientTopDefault,
    switchOnRoundColor: Color = Color.White,
    switchOffRoundColor: Color = switchOnBgColor,
    switchBorderColor: Color = switchOnBgColor,
    onCheckChange: (Boolean) -> Unit
) {
    // Thumb centre offset from the track centre, since the thumb is centred in the track. For
    // switchWidth 100 it is about 26.39; with the thumb width of about 37.17, the right edge lands
    // near 50 + 26.39 + 18.59 ≈ 94.98, inside the track.
    val switchMainPosition: Float = ((switchWidth.toDouble() / 3.79).toFloat())
    val widthOfRound: Double = (switchWidth.toDouble() / 2.69)
    // Starts at the off offset whatever the initial state, so a switch first shown as on animates
    // across once. remember has no key, so a changed switchWidth does not reset it.
    val animatable = remember { Animatable(-switchMainPosition) }
    // Runs on every recomposition so the bounds follow switchWidth, and a value outside the new
    // bounds is clamped.
    animatable.updateBounds(-switchMainPosition, switchMainPosition)
    val interactionSource = remember { MutableInteractionSource() }

    // The colours for the current state.
    val (roundColor, backColor) = if (defaultSwitchState)
        Pair(switchOnRoundColor, switchOnBgColor)
    else
        Pair(switchOffRoundColor, switchOffBgColor)

    // The click only reports the toggled value, so the thumb moves only after the caller passes a
    // new defaultSwitchState.
    Box(
        modifier = Modifier
            .width(Dp(DisplayUnitConverterCompose.getDP(switchWidth)))
            .aspectRatio(2.185F)
            .border(
                BorderStroke(Dp(DisplayUnitConverterCompose.getDP(0)), switchBorderColor), RoundedCornerShape(50)
            )
            .clickable(
                indication = null,
                interactionSource = interactionSource,
                onClick = { onCheckChange(defaultSwitchState.not()) }
            )
            .background(backColor, RoundedCornerShape(50)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .offset(x = Dp(DisplayUnitConverterCompose.getDP(animatable.value)))
                .background(roundColor, RoundedCornerShape(50))
                .size(Dp(DisplayUnitConverterCompose.getDP(widthOfRound))),
            contentAlignment = Alignment.TopStart
        ) {
            // Keyed on the state, so each change cancels any running animation, and animateTo
            // continues from the thumb's current offset.
            LaunchedEffect(defaultSwitchState) {
                if (defaultSwitchState) {
                    animatable.animateTo(switchMainPosition)
                } else {
                    animatable.animateTo(-switchMainPosition)
                }
            }
        }
    }
}
