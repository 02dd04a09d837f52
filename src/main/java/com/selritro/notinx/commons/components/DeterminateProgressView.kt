/*
 * Draws a circular determinate progress indicator: a full background ring, then a progress arc
 * that starts at the top and grows to a percentage, with an optional pulsing ring and optional
 * centered percent text. A one-shot transition from START to END moves the arc value from 0 to
 * progress, or to minus progress for LEFT, linearly over durationInMilliSecond after startDelay. A
 * separate infinite transition drives the pulse's scale and color. isFinished is recomputed inside
 * the draw block on each frame, and the pulse is drawn only while the arc is still animating.
 */
package com.selritro.notinx.commons.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.DisplayUnitConverterCompose

/**
 * progress is a percentage, so 100 gives a full circle; radius sets the Box and Canvas size as
 * twice its value.
 */
@Composable
fun DeterminateProgressView(
    modifier: Modifier = Modifier,
    progressColor: Color = colorResource(id = R.color.button_large_gradient_bottom_default),
    progressBackgroundColor: Color = colorResource(id = R.color.progress_track_bg),
    strokeWidth: Dp = DisplayUnitConverterCompose.getDP(10).dp,
    strokeBackgroundWidth: Dp = DisplayUnitConverterCompose.getDP(5).dp,
    progress: Float = 90f,
    progressDirection: AnimationDirection = AnimationDirection.RIGHT,
    roundedBorder: Boolean = true,
    durationInMilliSecond: Int = 2000,
    startDelay: Int = 1000,
    radius:Dp = DisplayUnitConverterCompose.getDP(80).dp,
    showProgressText:Boolean = false,
    waveAnimation:Boolean = true,
) {
    val density = LocalDensity.current
    // Converts Dp to pixels here because Stroke widths are in pixels; the cap choice affects only
    // the progress arc's ends.
    val stroke = with(density) {
        Stroke(
            width = strokeWidth.toPx(),
            cap = if (roundedBorder) StrokeCap.Round else StrokeCap.Square
        )
    }


    val strokeBackground = with(density) {
        Stroke(
            width = strokeBackgroundWidth.toPx(),
        )
    }

    // The pulsing circle uses a stroke a quarter as wide as the background ring.
    val strokeBackgroundChild =
        with(density) { Stroke(width = strokeBackground.width / 4,) }

    // remember keeps one state across recompositions, so the arc animation runs once and does not
    // restart on each recomposition.
    val transitionState = remember {
        MutableTransitionState(AnimatedArcState.START).apply {
            // Setting a target different from the initial state starts the animation as soon as
            // the transition is first composed.
            targetState = AnimatedArcState.END
        }
    }

    val transition = updateTransition(transitionState, label = null)


    var isFinished by remember { mutableStateOf(false) }


    val infiniteTransition = rememberInfiniteTransition()

    val arcValue by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = durationInMilliSecond,
                delayMillis = startDelay,
                easing = LinearEasing
            )
        },
        targetValueByState = {
            when (it) {
                AnimatedArcState.START -> 0f
                // A negative target value gives a negative sweep, which drawArc renders
                // counterclockwise.
                AnimatedArcState.END -> when (progressDirection) {
                    AnimationDirection.RIGHT -> progress
                    AnimationDirection.LEFT -> -progress
                }
            }
        }, label = ""
    )


    // Scale goes from 1.4 down to 1.0 and back every 2000 ms, so the pulse circle can extend up to
    // 40% beyond the ring's radius.
    val pulseScale by infiniteTransition.animateFloat(
        initialValue = 1.4f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            repeatMode = RepeatMode.Reverse
        )
    )
    val colorAnim by infiniteTransition.animateColor(
        initialValue = progressBackgroundColor.copy(alpha = 0.5f),
        targetValue = progressColor.copy(alpha = 0.8f),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            repeatMode = RepeatMode.Reverse
        )
    )



    // Runs once when the view enters composition, before any frame is drawn.
    DisposableEffect(Unit) {
        isFinished = transition.currentState == transition.targetState
        onDispose {


        }
    }

    Box(
        modifier = Modifier.size(radius * 2),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = modifier.size(radius * 2)) {
            val widerStroke = if (stroke.width > strokeBackground.width) stroke else strokeBackground
            // Subtracting the wider stroke keeps the stroke, which is centered on the path, inside
            // the canvas: a 200px canvas with a 20px stroke gives diameter 180, radius 90 and
            // offset (10, 10).
            val diameter = size.minDimension - widerStroke.width
            val radius = diameter / 2
            val offset = Offset(
                x = (size.width / 2) - radius,
                y = (size.height / 2) - radius,
            )

            val innerSize = Size(diameter, diameter)

            // progress is a percentage; convert it to a sweep angle in degrees
            val sweep = arcValue * 360 / 100


            // Checked on every frame; once the transition reaches END, the pulse below stops being
            // drawn.
            isFinished = transition.currentState == transition.targetState



            drawArc(
                color = progressBackgroundColor,
                startAngle = 0f,
                sweepAngle = 360f,
                topLeft = offset,
                size = innerSize,
                useCenter = false,
                style = strokeBackground,
            )

            if( waveAnimation && !isFinished) {
                // This is drawn around the canvas center, without the offset, so it shares its
                // center with the arcs.
                drawCircle(
                    color = colorAnim,
                    radius = radius * pulseScale,
                    style = strokeBackgroundChild
                )
            }

            // Drawn after the background ring, so it paints over it; 270 degrees is the top of the
            // circle.
            drawArc(
                color = progressColor,
                startAngle = 270f,
                sweepAngle = sweep,
                topLeft = offset,
                size = innerSize,
                useCenter = false,
                style = stroke,

                )





        }

        if(showProgressText) {
            Text(
                text = "${arcValue.toInt()}%",
                color = progressColor,
                fontSize = DisplayUnitConverterCompose.getSP(radius.value).sp / 2,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Monospace,
                style = MaterialTheme.typography.subtitle1,

                )
        }
    }

}
