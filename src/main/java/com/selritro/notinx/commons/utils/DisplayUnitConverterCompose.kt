/*
 * Sizes are multiplied by the device width in dp divided by 412. The width is read once from the
 * system display metrics when the object is first used. The DP and SP extensions pass their
 * receiver to the matching getDP or getSP overload. PX converts dp to pixels with no width
 * scaling.
 */
package com.selritro.notinx.commons.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Scales sizes relative to a 412dp reference screen width.
object DisplayUnitConverterCompose {

    private val widthDp: Float

    init {
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        // Pixels divided by density give the width in dp; it is never updated afterward.
        widthDp = (displayMetrics.widthPixels / displayMetrics.density).dp.value

    }

    val Int.DP: Dp
        get() = Dp(getDP(this))

    val Float.DP: Dp
        get() = Dp(getDP(this))

    val Double.DP: Dp
        get() = Dp(getDP(this))

    val Int.SP: TextUnit
        get() = getSP(this).sp

    val Float.SP: TextUnit
        get() = getSP(this).sp

    /**
     * On a 360dp-wide screen, getDP(16) = 16 × 360 / 412 ≈ 13.98.
     */
    fun getDP(dp: Int): Float {
        return dp * (widthDp / 412f)
    }

    fun getDP(dp: Float): Float {
        return dp * (widthDp / 412f)
    }

    fun getDP(dp: Double): Float {
        return dp.toFloat() * (widthDp / 412f)
    }

    fun getSP(sp: Int): Float {
        // .dp.value returns the same float, so text scales by the same ratio as dp.
        return (sp) * ((widthDp / 412f).dp.value)
    }

    fun getSP(sp: Float): Float {
        return (sp) * ((widthDp / 412f).dp.value)
    }

    /**
     * Only density applies here, so 10 on a density of 2.75 gives 27.5 pixels.
     */
    val Number.PX: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        )

}
