/*
 * Shows a modal alert dialog whose visibility is driven by a MutableState<Boolean> owned by the
 * caller. The dialog composes only while that state is true, and every close path sets it to
 * false. The layout is a column: an optional title row with an optional icon, the message, then a
 * right-aligned row holding cancel and action buttons. All sizes pass through
 * DisplayUnitConverterCompose before becoming dp or sp.
 */
package com.selritro.notinx.commons.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.DialogBackground
import com.selritro.notinx.theme.notinXTypography
import splitties.init.appCtx

/**
 * The default actionButton text is read through appCtx each time the function is called without
 * that argument. The icon appears only when title is non-empty, because it sits inside the title
 * row.
 */
@Composable
fun NotinXAlertDialog(
    @DrawableRes icon: Int? = null,
    title: String = "",
    actionButton: String = appCtx.getString(R.string.ok),
    message: String,
    showAlertDialog: MutableState<Boolean>,
    onSubmitClick: (() -> Unit)?,
) {
    // When the state is false nothing is composed. Flipping it to true from outside opens the
    // dialog on the next recomposition.
    if (showAlertDialog.value) {
        // usePlatformDefaultWidth = false removes the platform width cap, so the column's
        // fillMaxWidth spans the window minus its own outer padding.
        Dialog(
            onDismissRequest = {
                showAlertDialog.value = false
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Modifier order matters here. The first 16 padding leaves a margin outside the
            // rounded background. The 20 padding applied after the background insets the content
            // inside the painted card. Swapping them would paint the card edge to edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DisplayUnitConverterCompose.getDP(16).dp)
                    .background(
                        color = DialogBackground,
                        shape = RoundedCornerShape(DisplayUnitConverterCompose.getDP(12).dp)
                    )
                    .padding(DisplayUnitConverterCompose.getDP(20).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty title skips both the title row and the 8 spacer below it, so the
                // message starts at the top of the card.
                if (title.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Without an icon, the title text starts flush at the left edge with no 8
                        // gap.
                        if (icon != null) {
                            // FillBounds stretches the drawable to the 40 square, ignoring its
                            // aspect ratio. The content description is null.
                            Image(
                                painterResource(icon), null,
                                modifier = Modifier.size(DisplayUnitConverterCompose.getDP(40).dp),
                                contentScale = ContentScale.FillBounds
                            )
                            Spacer(
                                modifier = Modifier.size(DisplayUnitConverterCompose.getDP(8).dp)
                            )
                        }
                        Text(
                            text = title,
                            color = Color.White,
                            style = notinXTypography.h5.copy(
                                fontSize = DisplayUnitConverterCompose.getSP(22).sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            ),
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(DisplayUnitConverterCompose.getDP(8).dp)
                    )
                }

                // The message is always shown, and an empty string still takes up a line slot in
                // the layout.
                Text(
                    text = message,
                    color = Color.White,
                    style = notinXTypography.h5.copy(
                        fontSize = DisplayUnitConverterCompose.getSP(15).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = DisplayUnitConverterCompose.getSP(22).sp
                    ),
                )
                // The 24 gap separates the message from the button row.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DisplayUnitConverterCompose.getDP(24).dp)
                )

                // With Arrangement.End the children pack to the right. The order is a 20 spacer,
                // Cancel, a 40 spacer, the action button and a trailing 20 spacer.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Zero-height spacers only add horizontal width. They do not change the row's
                    // height.
                    Spacer(modifier = Modifier.size(DisplayUnitConverterCompose.getDP(20).dp, DisplayUnitConverterCompose.getDP(0).dp))
                    // Cancel only hides the dialog. A back press or outside tap does the same
                    // through onDismissRequest, and none of these paths calls onSubmitClick.
                    Text(
                        text = stringResource(id = R.string.cancel).uppercase(),
                        modifier = Modifier.clickable { showAlertDialog.value = false },
                        color = colorResource(R.color.accent_color),
                        style = notinXTypography.h5.copy(
                            fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Spacer(modifier = Modifier.size(DisplayUnitConverterCompose.getDP(40).dp, DisplayUnitConverterCompose.getDP(0).dp))
                    Text(
                        text = actionButton.uppercase(),
                        modifier = Modifier.clickable {
                            // The dialog is hidden before the callback runs. If onSubmitClick is
                            // null, this button behaves like cancel.
                            showAlertDialog.value = false
                            // The callback runs after the state is set to false. A callback that
                            // sets it back to true therefore leaves the dialog visible.
                            onSubmitClick?.invoke()
                        },
                        color = colorResource(R.color.accent_color),
                        style = notinXTypography.h5.copy(
                            fontSize = DisplayUnitConverterCompose.getSP(16).sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    // This trailing 20 spacer keeps the action button inset from the card's right
                    // padding edge.
                    Spacer(modifier = Modifier.size(DisplayUnitConverterCompose.getDP(20).dp, DisplayUnitConverterCompose.getDP(0).dp))
                }
            }
        }
    }
}
