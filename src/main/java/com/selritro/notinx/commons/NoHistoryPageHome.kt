package com.selritro.notinx.commons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.commons.components.LottieLoadingView
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose
import com.selritro.notinx.theme.notinxBG
import com.selritro.notinx.theme.notinXTypography

@Composable
fun NoHistoryPageHome(message: String) {
	Box(
		contentAlignment = Alignment.TopStart,
		modifier = Modifier
			.background(notinxBG)
			.fillMaxSize()
	) {
		// The Column sets no width of its own. The fillMaxWidth spacers and text stretch it to the
		// Box's full width, so CenterHorizontally centres the animation on screen rather than at
		// the Box's TopStart corner.
		Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
			Spacer(modifier = Modifier
				.fillMaxWidth()
				.height(DisplayUnitConverterCompose.getDP(50).dp))
			// The third argument is passed by position after a named argument. Keep it last.
			LottieLoadingView(
				lottieAssetPath = "no_history.json",
				modifier = Modifier.size(DisplayUnitConverterCompose.getDP(320).dp),
				0.5f
			)
			Spacer(modifier = Modifier
				.fillMaxWidth()
				.height(DisplayUnitConverterCompose.getDP(36).dp))
			// fillMaxWidth gives TextAlign.Center the full width to centre each line within. The
			// lineHeight of 30 leaves space above the 24 font size.
			Text(message, modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = DisplayUnitConverterCompose.getDP(16).dp, vertical = DisplayUnitConverterCompose.getDP(0).dp), color = Color.White, lineHeight = DisplayUnitConverterCompose.getSP(30).sp, style = notinXTypography.h5.copy(fontSize = DisplayUnitConverterCompose.getSP(24).sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center))
			Spacer(modifier = Modifier
				.fillMaxWidth()
				.height(DisplayUnitConverterCompose.getDP(100).dp))
		}
	}
}
