/*
 * Renders a styled text input: a Material TextField inside a full-width Box that paints the
 * rounded background, while the field itself stays transparent with hidden indicator lines. The
 * caller owns the text through the MutableState passed in. Each edit is written back to it,
 * optionally limited to maxChar characters, and the text then held in state is passed to
 * onTextChange. isMoreSpace switches the Box from wrapping its content to a taller minimum height
 * with top alignment. Focus changes toggle a remembered color resource id between two values.
 */
package com.selritro.notinx.commons.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

@Composable
fun NotinXTextInput(
    hintText: String, enteredText : MutableState<TextFieldValue>,
    keyboardType: KeyboardType = KeyboardType.Text,
    fontSize : TextUnit = DisplayUnitConverterCompose.getSP(18).sp,
    textAlign : TextAlign = TextAlign.Center,
    maxChar : Int = 0,
    isMoreSpace: Boolean = false,
    boxRoundRadius : Dp = DisplayUnitConverterCompose.getDP(12).dp,
    background: Color = colorResource(R.color.focus_mode_home_tag_bg),
    onTextChange:  ((String) -> Unit)? = null
)
{
    // Any failure while building the input is swallowed
    runCatching {
        val outlineColor = remember{ mutableStateOf(R.color.focus_time_unselect_text) }

        var boxModifier: Modifier = Modifier.wrapContentHeight()
        if(isMoreSpace){
            // heightIn's first argument is a minimum, so the box is at least 150 converted dp tall
            // and still grows with the text; this replaces the wrapContentHeight modifier rather
            // than adding to it.
            boxModifier =  Modifier.heightIn(DisplayUnitConverterCompose.getDP(150).dp)
        }
        // Top alignment keeps the first line at the top of the taller box; otherwise the field is
        // centered vertically.
        val alignment  = if(isMoreSpace) Alignment.TopStart else  Alignment.CenterStart
        Box(
            modifier = boxModifier
                .fillMaxWidth()
                .background(
                    background,
                    RoundedCornerShape(boxRoundRadius)
                )
                .padding(
                    horizontal = DisplayUnitConverterCompose.getDP(8).dp,
                    vertical = DisplayUnitConverterCompose.getDP(0).dp
                ), contentAlignment = alignment
        ) {
            // Transparent background and indicator colors leave the Box's rounded background as
            // the only visible surface; the placeholder reuses fontSize and textAlign.
            TextField(
                value = enteredText.value,
                onValueChange = remember(maxChar, enteredText, onTextChange) {
                    {
                        // maxChar of 0 means no length limit
                        if(maxChar == 0)
                            enteredText.value = it
                        else
                            if(it.text.length <= maxChar){
                                // A longer edit is dropped and the state keeps its previous value;
                                // with maxChar 5 and "hello", typing a sixth character leaves
                                // "hello".
                                enteredText.value = it
                            }
                        // Runs for accepted and dropped edits alike, so a dropped edit reports the
                        // unchanged text.
                        onTextChange?.invoke(enteredText.value.text)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged(remember(outlineColor) {
                        {
                            // Gaining focus selects the accent color and losing it restores the
                            // unselected one; the state holds resource ids, not resolved colors.
                            if (it.isFocused) {
                                outlineColor.value = R.color.accent_color
                            } else {
                                outlineColor.value = R.color.focus_time_unselect_text
                            }
                        }
                    }),
                placeholder = {
                    Text(text = hintText,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = fontSize,
                        textAlign = textAlign,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1)
                },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType),
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ))
        }
    }
}
