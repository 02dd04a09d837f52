/*
 * Shows a dismissible snackbar inside a Box, driven by a `MutableState<String>` that the caller
 * shares with it. A non-empty string fades the snackbar in and an empty string fades it out, so
 * callers show a message by assigning the state. The action button hides the snackbar by clearing
 * that same state.
 */
package com.selritro.notinx.commons.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.notinXTypography
import splitties.init.appCtx

/**
 * Must be called from a `BoxScope` because the snackbar is placed with
 * `Modifier.align(alignment)`. The default button label is read from string resources through
 * `appCtx` at call time. An `icon` of 0 means no icon.
 */
@Composable
fun BoxScope.ShowSnackbar(
    toastMessage: MutableState<String>,
    alignment: Alignment = Alignment.BottomCenter,
    buttonText: String = appCtx.getString(R.string.dismiss),
    @DrawableRes icon: Int = 0,
    buttonCallback: ((String) -> Unit)? = null,

    ) {
    // The crossfade is keyed on a Boolean, so it animates only between empty and non-empty.
    // Replacing one message with another while the snackbar is showing updates the text in place
    // without a fade.
    Crossfade(
        targetState = toastMessage.value.isNotEmpty(), modifier = Modifier.align(alignment)
    ) { show ->
        if (show) {
            // The action button passes the current message to the optional `buttonCallback` first
            // and only then clears the state. If the order were reversed, the callback would
            // always receive an empty string.
            Snackbar(modifier = Modifier.padding(DisplayUnitConverterCompose.getDP(4).dp),
                action = {
                    TextButton(onClick = {
                        buttonCallback?.invoke(toastMessage.value)
                        toastMessage.value = ""
                    }) {
                        // The button label uses the same 14 size, 22 line height and h5 base as
                        // the message text, but bold and in a different color.
                        Text(
                            text = buttonText,
                            Modifier,
                            color = colorResource(R.color.button_large_gradient_top_default),
                            lineHeight = DisplayUnitConverterCompose.getSP(22).sp,
                            style = notinXTypography.h5.copy(
                                fontSize = DisplayUnitConverterCompose.getSP(14).sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                },
                backgroundColor = colorResource(R.color.premium_green),
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon and its 16 spacer are added only for a non-zero resource id, so
                        // without an icon the message starts at the row's start edge.
                        if (icon != 0) {
                            Icon(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier.size(DisplayUnitConverterCompose.getDP(25).dp),
                                tint = colorResource(R.color.bg_splash)
                            )
                            Spacer(modifier = Modifier.size(DisplayUnitConverterCompose.getDP(16).dp))
                        }
                        // `weight(1f)` makes the message take the row width left after the icon,
                        // so long text wraps inside that space.
                        Text(
                            text = toastMessage.value,
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            lineHeight = DisplayUnitConverterCompose.getSP(22).sp,
                            style = notinXTypography.h5.copy(
                                fontSize = DisplayUnitConverterCompose.getSP(14).sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                })
        }
    }
}
