package app.ui.compose

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.TypedValue
import android.util.Xml
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.TypedArrayUtils
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.K_2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.DisplayNotesHistoryItemModel
import dialogs.AnimatedDialog
import dialogs.BackPressHandler
import dimens.scaledDp
import dimens.scaledSp
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.joda.time.DateTimeField
import org.joda.time.IllegalFieldValueException
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import texts.StyledText
import theme.AppBackgroundColor
import theme.AppShapes
import theme.AppTypography
import topbar.ScreenTopBar

abstract class ComposeHelpers : n1.i {

    abstract fun setCheckedState(value: Boolean)

    abstract fun setActivatedState(value: Boolean)

    /**
     * Receives the current filters and returns the array to use; whether it adds, drops or passes
     * filters through is left to each subclass.
     */
    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    companion object {

        @JvmStatic
        fun toIntChecked(value: Long): Int {
            // Both Int limits are inclusive: 2147483648L throws, while -2147483648L passes. The
            // later toInt therefore never wraps around silently.
            if (-2147483648L > value || value > 2147483647L) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        fun <T> searchBeyondBounds(
            focusTarget: FocusTargetNode,
            direction: FocusDirection,
            block: (BeyondBoundsLayout.BeyondBoundsScope) -> T?,
        ): T? {
            // The focus target must be attached before the walk starts. The walk begins at the
            // target's parent modifier node, so the target is never reported as its own focus
            // parent.
            val self = focusTarget.node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var node: Modifier.Node? = self.parent
            // The search tracks two cursors: the modifier node inside the current layout node's
            // chain, and the layout node itself, which moves up once its chain is exhausted.
            var layoutNode: LayoutNode? = focusTarget.requireLayoutNode()
            var result: T? = null
            var found: Modifier.Node?
            // Walks up the tree looking for the closest focus target ancestor (kind mask 0x400).
            ancestors@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                // A layout node whose aggregate child kind set lacks the focus bit holds no focus
                // modifiers anywhere in its chain. Its nodes are skipped and the search goes
                // straight to the parent layout node.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            var candidate: Modifier.Node? = node
                            // The stack is created lazily, only when one delegating node turns out
                            // to have more than one matching delegate, so the common
                            // single-delegate case allocates nothing.
                            var stack: MutableVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is FocusTargetNode) {
                                    found = candidate
                                    break@ancestors
                                }
                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                // From the second match on, the pending candidate
                                                // and each further matching delegate are pushed, so
                                                // no branch of the delegate chain is lost.
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Otherwise the next candidate comes from p0.E_2.f(stack), and the
                                // candidate loop ends when that returns null.
                                candidate = p0.E_2.f(stack)
                            }
                        }
                        // Within one layout node the walk runs from the starting node toward the
                        // head through parent links.
                        node = node.parent
                    }
                }
                // Once a chain is exhausted, the walk moves to the parent layout node and starts
                // again at its tail. Passing the root with no match leaves found null.
                layoutNode = layoutNode.parent
                node = layoutNode?.nodes?.tail
            }
            val focusParent = found as FocusTargetNode?
            if (focusParent != null) {
                val key = ModifierLocalBeyondBoundsLayout
                // If the nearest focus ancestor and this target get the same value from K_2.a for
                // the ModifierLocalBeyondBoundsLayout key, the search stops with null. This
                // includes the case where both values are null.
                if (K_2.a(focusParent, key) as LazyLayoutBeyondBoundsModifierLocal? ==
                    K_2.a(focusTarget, key) as LazyLayoutBeyondBoundsModifierLocal?
                ) {
                    return null
                }
            }
            // The expanding search runs only when this target reads a
            // LazyLayoutBeyondBoundsModifierLocal; otherwise result stays null and is returned at
            // the end.
            val beyondBoundsLayout =
                K_2.a(focusTarget, ModifierLocalBeyondBoundsLayout) as LazyLayoutBeyondBoundsModifierLocal?
            if (beyondBoundsLayout != null) {
                // The six focus directions map one-to-one onto layout directions. Any other
                // FocusDirection, such as Enter or Exit, throws instead of searching.
                val layoutDirection = when (direction) {
                    FocusDirection.Up -> BeyondBoundsLayout.LayoutDirection.Above
                    FocusDirection.Down -> BeyondBoundsLayout.LayoutDirection.Below
                    FocusDirection.Left -> BeyondBoundsLayout.LayoutDirection.Left
                    FocusDirection.Right -> BeyondBoundsLayout.LayoutDirection.Right
                    FocusDirection.Next -> BeyondBoundsLayout.LayoutDirection.After
                    FocusDirection.Previous -> BeyondBoundsLayout.LayoutDirection.Before
                    else -> throw IllegalStateException("Unsupported direction for beyond bounds layout")
                }
                val beyondBoundsState = beyondBoundsLayout.state
                val listState = beyondBoundsState.state
                // The interval path needs at least one item and at least one visible item. An
                // empty list or an empty viewport falls through to a single block call with the
                // empty scope.
                if (listState.layoutInfo.totalItemsCount > 0) {
                    if (listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                        val forward = beyondBoundsLayout.isForward(layoutDirection)
                        val beyondBoundsItemCount = beyondBoundsState.beyondBoundsItemCount
                        // Forward, the start lies beyondBoundsItemCount past the last visible
                        // index, clamped to the last item: 50 items, last visible 9 and count 2
                        // give min(49, 11) = 11. Backward it lies before the first visible item,
                        // clamped to 0: first visible 5 and count 2 give max(0, 3) = 3.
                        val start = if (forward) {
                            min(
                                listState.layoutInfo.totalItemsCount - 1,
                                listState.layoutInfo.visibleItemsInfo.last().index + beyondBoundsItemCount,
                            )
                        } else {
                            max(0, listState.firstVisibleItemIndex - beyondBoundsItemCount)
                        }
                        val beyondBoundsItems = beyondBoundsLayout.beyondBoundsInfo.beyondBoundsItems
                        var interval = LazyLayoutBeyondBoundsInfo.Interval(start, start)
                        // The single-item interval is registered before any remeasure, so the
                        // loop's first growth step already has an entry to replace.
                        beyondBoundsItems.add(interval)
                        // Each pass widens the interval by one item in the search direction until
                        // block returns non-null or hasMoreContent reports the edge. Forward from
                        // 11..11 the passes give 11..12, then 11..13.
                        while (result == null && beyondBoundsLayout.hasMoreContent(interval, layoutDirection)) {
                            val current = interval
                            var newStart = current.start
                            val expandForward = beyondBoundsLayout.isForward(layoutDirection)
                            var newEnd = current.end
                            if (expandForward) {
                                newEnd++
                            } else {
                                newStart--
                            }
                            val newInterval = LazyLayoutBeyondBoundsInfo.Interval(newStart, newEnd)
                            // The new interval is added before the old one is removed, so the
                            // registered set never becomes empty between steps.
                            beyondBoundsItems.add(newInterval)
                            beyondBoundsItems.remove(interval)
                            interval = newInterval
                            // The remeasure runs before block, so items just added to the interval
                            // are laid out when block looks for something to focus.
                            listState.remeasurement?.forceRemeasure()
                            result = block(object : BeyondBoundsLayout.BeyondBoundsScope {
                                // This getter reads the interval variable each time it is called,
                                // so block always sees the current range rather than the range at
                                // creation.
                                override val hasMoreContent: Boolean
                                    get() = beyondBoundsLayout.hasMoreContent(interval, layoutDirection)
                            })
                        }
                        // When the loop ends, the interval is dropped and one more remeasure runs,
                        // so the list returns to its normal window. The result, found or null, is
                        // returned right here.
                        beyondBoundsItems.remove(interval)
                        listState.remeasurement?.forceRemeasure()
                        return result
                    }
                }
                // This call is reached only for an empty list or an empty viewport. Block runs
                // once and receives no chance to expand.
                result = block(LazyLayoutBeyondBoundsModifierLocal.emptyBeyondBoundsScope)
            }
            return result
        }

        @JvmStatic
        fun updateParentElevation(view: View, drawable: MaterialShapeDrawable) {
            val overlayProvider = drawable.drawableState.elevationOverlayProvider
            // Nothing happens unless the drawable has an elevation overlay provider and that
            // provider reports the theme overlay as enabled.
            if (overlayProvider != null && overlayProvider.isThemeElevationOverlayEnabled) {
                var parent = view.parent
                var elevation = 0.0f
                // Adds up the elevation of every ancestor that is a View and stops at the first
                // parent that is not a View. Parents at 2f and 4f give 6f.
                while (parent is View) {
                    elevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.drawableState
                // updateZ is called only when the summed elevation differs from the stored one, so
                // repeated calls with an unchanged hierarchy do not call it again.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        // The three tint helpers pass straight through to setTint, setTintList and setTintMode on
        // the given drawable, with no version check and no other work.
        @JvmStatic
        fun tintDrawable(drawable: Drawable, tint: Int) {
            drawable.setTint(tint)
        }

        @JvmStatic
        fun tintDrawableList(drawable: Drawable, tint: ColorStateList?) {
            drawable.setTintList(tint)
        }

        @JvmStatic
        fun tintDrawableMode(drawable: Drawable, mode: PorterDuff.Mode?) {
            drawable.setTintMode(mode)
        }

        @JvmStatic
        fun colorToRgbaString(color: Int): String {
            // Red, green and blue stay in 0..255, while alpha is scaled to 0..1. For example,
            // 0x80FF0000 gives alpha 128 / 255 and the string rgba(255,0,0,0.502).
            val args = arrayOf<Any>(
                android.graphics.Color.red(color),
                android.graphics.Color.green(color),
                android.graphics.Color.blue(color),
                android.graphics.Color.alpha(color) / 255.0,
            )
            // Locale.US keeps the decimal separator a dot whatever the device locale, and %.3f
            // rounds alpha to three places.
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        @JvmStatic
        fun roundToWholeString(value: Float): String {
            // decimals always comes out as 1, so the factor is 10 and values round half up to one
            // decimal place. For example, 2.46f scales to 24.6 and truncates to 24; the 0.6
            // remainder lifts it to 25, giving "2.5".
            val decimals = max(1, 0)
            val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * factor
            // toInt truncates toward zero, so for a negative value the remainder is negative and
            // never reaches 0.5. For example, -2.46f keeps -24 and returns "-2.4".
            val whole = scaled.toInt()
            val rounded = (if (scaled - whole >= 0.5f) whole + 1 else whole) / factor
            // Because decimals is above zero, the Float's own toString is returned. A whole number
            // such as 3.0f therefore comes out as "3.0".
            return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
        }

        @JvmStatic
        fun verifyValueBounds(field: DateTimeField, value: Int, lowerBound: Int, upperBound: Int) {
            // Both bounds are inclusive: with 1..12, the values 1 and 12 pass and 13 throws. The
            // exception carries the field's type along with the value and both bounds.
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.type, value, lowerBound, upperBound)
            }
        }

        @Composable
        @JvmStatic
        fun allaDexScreen(
            allaDexPageViewModel: AllaDexPageViewModel,
            activityViewModel: MainActivityViewModel,
            onBack: () -> Unit,
        ) {
            val context = LocalContext.current
            // This text holder is shared with the list content and with i0.c_2.d below, and it
            // starts empty.
            val selectedNoteText = remember { mutableStateOf("") }
            // Each collectAsState call collects one property of a view model's state, chosen by
            // the given k6 selector.
            val activityDialogStatus = activityViewModel.collectAsState(k6.o_2.D)
            val activityReviewStatus = activityViewModel.collectAsState(k6.p_2.D)
            val notesHistoryState = allaDexPageViewModel.collectAsState(k6.r_2.D)
            val notesDatesState = allaDexPageViewModel.collectAsState(k6.l_2.D)
            val notesCountState = allaDexPageViewModel.collectAsState(k6.m_2.D)
            val notesSearchState = allaDexPageViewModel.collectAsState(k6.n_2.D)
            val loadingStatus = allaDexPageViewModel.collectAsState(k6.q_2.D)
            // The review dialog's local flag starts true, while the activity dialog's flag starts
            // false. The second flag is handed to the list content and to the dialog content,
            // which are the only places that receive it.
            val showReviewDialog = remember { mutableStateOf(true) }
            val showActivityDialog = remember { mutableStateOf(false) }
            // The count is the first element of a Pair, read as a String and parsed. Text that
            // does not parse as an Int, such as "12a", counts as 0.
            val notesCount = ((notesCountState.value as Pair<*, *>).first as String).toIntOrNull() ?: 0
            // This is true only while the Async is Loading; Uninitialized, Success and Fail all
            // count as not loading.
            val isLoading = (loadingStatus.value as Async<*>) is Loading
            BackPressHandler(false, A6.f(onBack, 8))
            // The Box stacks its children, so the Column with the list sits underneath and the two
            // dialogs declared after it draw above it.
            Box(androidx.compose.foundation.a_2.e(Modifier.fillMaxSize(), k6.e_2.z)) {
                Column(
                    Modifier.fillMaxSize().background(AppBackgroundColor, RoundedCornerShape(scaledDp(20))),
                ) {
                    // The top bar's back action and the back press handler above both wrap onBack
                    // through A6.f, with second arguments 9 and 8 respectively.
                    ScreenTopBar(title = stringResource(2131886254), onBackClick = A6.f(onBack, 9))
                    // All list rows come from k6.j_2, which receives every collected state, the
                    // view model, both state holders, the context and the activity dialog status.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = k6.j_2(
                            notesHistoryState,
                            notesDatesState,
                            notesCountState,
                            notesSearchState,
                            loadingStatus,
                            allaDexPageViewModel,
                            showActivityDialog,
                            selectedNoteText,
                            context,
                            activityDialogStatus,
                        ),
                    )
                    // While loading, android.support.v4.media.session.b_2.h(0) is composed inside
                    // the same Column, below the list.
                    if (isLoading) {
                        android.support.v4.media.session.b_2.h(0)
                    }
                }
                // All three conditions must hold for the review dialog to show: the local flag is
                // still true, the activity's review Async currently holds false, and there are at
                // least 3 notes. An Async with no value returns null and does not match false;
                // with 2 notes the dialog stays hidden.
                AnimatedDialog(
                    isVisible = showReviewDialog.value &&
                        (activityReviewStatus.value as Async<*>)() == false &&
                        notesCount >= 3,
                    title = "",
                    content = k6.k_2(notesCount, showReviewDialog),
                )
                i0.c_2.d(selectedNoteText, null, null, 0, null)
                // The activity dialog shows only while the activity status Async holds false and
                // the local flag is true. Its content from C.G0_2 receives the same flag holder.
                AnimatedDialog(
                    isVisible = (activityDialogStatus.value as Async<*>)() == false && showActivityDialog.value,
                    title = "",
                    content = C.G0_2(3, activityViewModel, showActivityDialog),
                )
            }
        }

        @Composable
        @JvmStatic
        fun observeViewEffect(
            prefetchState: m.f,
            itemContentFactory: LazyLayoutItemContentFactory,
            subcomposeLayoutState: SubcomposeLayoutState,
        ) {
            val view = LocalView.current
            // The remember keys are the subcompose state, the prefetch state and the view. A new
            // itemContentFactory on its own keeps the earlier prefetcher, and the prefetcher is
            // held only by remember; nothing returns it.
            remember(subcomposeLayoutState, prefetchState, view) {
                LazyLayoutPrefetcher(prefetchState, subcomposeLayoutState, itemContentFactory, view)
            }
        }

        // The defaults play the whole clip at normal speed with iterations set to Int.MAX_VALUE,
        // which Lottie treats as repeating forever, and scale the animation to fit.
        @Composable
        @JvmStatic
        fun lottieAnimation(
            fileName: String,
            modifier: Modifier,
            speed: Float = 1.0f,
            iterations: Int = Int.MAX_VALUE,
            progressRange: Pair<Float, Float> = Pair(0.0f, 1.0f),
            contentScale: ContentScale = ContentScale.Fit,
        ) {
            // The composition is loaded from the app's assets by file name, and the delegated
            // value stays null until loading finishes.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset(fileName))
            LottieAnimation(
                composition = composition,
                modifier = modifier,
                clipSpec = LottieClipSpec.Progress(progressRange.first, progressRange.second),
                speed = speed,
                iterations = iterations,
                contentScale = contentScale,
            )
        }

        @Composable
        @JvmStatic
        fun emptyStateMessage(message: String) {
            val context = LocalContext.current
            Box(Modifier.background(AppBackgroundColor, RectangleShape).then(Modifier.fillMaxSize())) {
                // Its spacers and text use fillMaxWidth, so the column takes the full width and
                // CenterHorizontally centers the animation across the screen.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.fillMaxWidth().height(scaledDp(50)))
                    // Plays no_history.json at half speed inside a square of 320 scaled dp,
                    // looping with the lottieAnimation defaults.
                    lottieAnimation("no_history.json", Modifier.size(scaledDp(320)), 0.5f)
                    Spacer(Modifier.fillMaxWidth().height(scaledDp(36)))
                    // The message is centered at 24 scaled sp with a 30 scaled sp line height, and
                    // it is padded 16 scaled dp on each side.
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
                        color = Color.d,
                        lineHeight = scaledSp(30).sp,
                        style = AppTypography.e.copy(
                            fontSize = scaledSp(24).sp,
                            fontWeight = FontWeight.C_3,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Spacer(Modifier.fillMaxWidth().height(scaledDp(100)))
                }
            }
        }

        @Composable
        @JvmStatic
        fun appSurface(content: @Composable () -> Unit) {
            // Only typography and shapes are replaced. Colors keep MaterialTheme's default
            // parameter, which is whatever theme already encloses this call.
            MaterialTheme(typography = AppTypography, shapes = AppShapes, content = content)
        }

        @Composable
        @JvmStatic
        fun displayNotesHistoryItem(
            model: DisplayNotesHistoryItemModel,
            viewModel: AllaDexPageViewModel,
            list: List<*>,
            isHighlighted: Boolean,
            selectedState: MutableState<*>,
            visibleState: MutableState<*>,
            context: Context,
        ) {
            // Each row places a narrow date column at the start and the note card after it.
            Row(
                modifier = Modifier.padding(horizontal = scaledDp(16), vertical = scaledDp(0)),
                verticalAlignment = Alignment.C,
            ) {
                Column(
                    modifier = androidx.compose.foundation.a_2.f(
                        Modifier,
                        A.m_2(model, list, viewModel, 4),
                        k6.e_2.x,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = model.displayDay,
                        color = if (model.isDateVisible) Color.d else Color.g,
                        style = AppTypography.e.copy(fontWeight = FontWeight.E, textAlign = TextAlign.Start),
                    )
                    val monthColor = if (model.isDateVisible) colorResource(2131099673) else Color.g
                    Text(
                        text = model.displayMonth,
                        color = monthColor,
                        style = AppTypography.e.copy(
                            fontSize = scaledSp(12).sp,
                            fontWeight = FontWeight.C_3,
                            textAlign = TextAlign.Start,
                        ),
                    )
                    val yearColor = if (model.isDateVisible) colorResource(2131099673) else Color.g
                    Text(
                        text = model.displayYear,
                        color = yearColor,
                        style = AppTypography.e.copy(
                            fontSize = scaledSp(12).sp,
                            fontWeight = FontWeight.C_3,
                            textAlign = TextAlign.Start,
                        ),
                    )
                    val countColor = if (model.isDateVisible) colorResource(2131099674) else Color.g
                    // The day's note count is limited to 40 scaled dp on a single line and
                    // ellipsized, so a long count cannot widen the date column.
                    Text(
                        text = model.totalNotesCountInDay,
                        modifier = Modifier.width(scaledDp(40)),
                        color = countColor,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = AppTypography.e.copy(
                            fontSize = scaledSp(8).sp,
                            fontWeight = FontWeight.C_3,
                            textAlign = TextAlign.Start,
                        ),
                    )
                }
                val cardColor = colorResource(2131099783)
                val cardShape = RoundedCornerShape(scaledDp(20))
                // The card gets 24 scaled dp of start padding to keep it clear of the date column,
                // plus 8 scaled dp above and below. Its content from k6.g_2 receives both state
                // holders, the context, the view model, the model and the highlight flag.
                F.p_2.b(
                    K_2.K(Modifier).padding(
                        start = scaledDp(24),
                        top = scaledDp(8),
                        end = scaledDp(0),
                        bottom = scaledDp(8),
                    ),
                    cardShape,
                    cardColor,
                    k6.g_2(selectedState, visibleState, context, viewModel, model, isHighlighted),
                )
            }
        }

        @Composable
        @JvmStatic
        fun titledText(modifier: Modifier, title: String, value: String) {
            // The title sits on top across the full width with all paddings set to zero. The value
            // sits in its own full-width row below, at 16 scaled sp.
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                StyledText(
                    title,
                    AppTypography.e.copy(fontWeight = FontWeight.E, textAlign = TextAlign.Center),
                    Color.d,
                    Modifier.fillMaxWidth().padding(
                        start = scaledDp(0),
                        top = scaledDp(0),
                        end = scaledDp(0),
                        bottom = scaledDp(0),
                    ),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.d,
                    verticalAlignment = Alignment.C,
                ) {
                    val valueColor = colorResource(2131099673)
                    StyledText(
                        value,
                        AppTypography.e.copy(
                            fontSize = scaledSp(16).sp,
                            fontWeight = FontWeight.C_3,
                            textAlign = TextAlign.Center,
                        ),
                        valueColor,
                        Modifier,
                    )
                }
            }
        }

        @JvmStatic
        fun resolveApplication(scope: Scope): Application {
            try {
                // Any exception from the Koin lookup, not only a missing definition, is turned
                // into MissingAndroidContextException. The caught exception is not attached as its
                // cause.
                return scope.get(Application::class)
            } catch (e: Exception) {
                throw MissingAndroidContextException(
                    "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."
                )
            }
        }

        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {
            // Writes count question marks separated by commas, with no trailing comma: a count of
            // 3 gives "?,?,?". A count of 0 or below appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun isHorizontalSwipe(positions: ArrayList<u0.l_2>): Boolean {
            // Fewer than two samples give no movement to compare, and they count as horizontal.
            if (positions.size < 2) {
                return true
            }
            // For each consecutive pair, this takes the absolute change in the x and y values read
            // through e().a(). Signs are dropped, so back-and-forth motion still adds up.
            val deltas = positions.zipWithNext { previous, current ->
                Offset(
                    abs(previous.e().a().x - current.e().a().x),
                    abs(previous.e().a().y - current.e().a().y),
                )
            }
            val total = deltas.reduce { sum, delta -> sum + delta }
            // Only strictly more total x motion than y motion counts as horizontal. For example,
            // samples at (0,0), (10,2) and (18,5) give totals of 18 and 5, so the result is true;
            // equal totals give false.
            return total.y < total.x
        }

        @JvmStatic
        fun createBehavior(type: Int): CornerTreatment {
            // Type 1 gives a cut corner; type 0 and every other value give a rounded corner.
            if (type != 0) {
                if (type != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        @JvmStatic
        fun intsEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun getElementByKey(
            element: CoroutineContext.Element,
            key: CoroutineContext.Key<*>,
        ): CoroutineContext.Element? {
            // A single element acts as a one-entry context: it is returned when its key equals the
            // requested key, and otherwise null is returned.
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun extractColorStateList(drawable: Drawable): ColorStateList? {
            // A plain ColorDrawable becomes a one-color list. Any drawable type other than the two
            // handled here gives null.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // The SDK check comes first because ColorStateListDrawable exists only from API 29, so
            // older devices never reach the type test.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String): Any? {
            // On API 34 and up, the class-aware getParcelable does the filtering. Below that, the
            // untyped lookup is checked with isInstance, which also turns a missing key or a null
            // value into null.
            if (Build.VERSION.SDK_INT >= 34) {
                return bundle.getParcelable(key, e.a_2::class.java)
            }
            val clazz = e.a_2::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            return if (!clazz.isInstance(parcelable)) null else parcelable
        }

        // Last element reached by a progression from start towards end with the given step.
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            var last = end
            // For a positive step, the result is end minus the distance from the last reachable
            // value up to end. With start 0, end 10 and step 3: endMod 1, startMod 0, difference
            // 1, result 9, so the values run 0, 3, 6, 9.
            if (step > 0) {
                // When start is not below end, nothing is subtracted and end comes back unchanged.
                if (start < end) {
                    val endMod = end % step
                    val positiveEndMod = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    // Both remainders are first shifted into 0 until step, because Kotlin's %
                    // keeps the dividend's sign: -7 % 3 is -1, shifted to 2. The difference is
                    // then brought into the same range.
                    val difference = (positiveEndMod - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                // Reaching this point means step is not positive, so only zero throws; any
                // negative step continues below.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // A negative step mirrors the positive case. With start 10, end 0 and step -3:
                // startMod 1, endMod 0, difference 1, so end rises to 1, and the values run 10, 7,
                // 4, 1.
                if (start > end) {
                    val negatedStep = -step
                    val startMod = start % negatedStep
                    val positiveStartMod = if (startMod < 0) startMod + negatedStep else startMod
                    val endMod = end % negatedStep
                    val difference =
                        (positiveStartMod - (if (endMod < 0) endMod + negatedStep else endMod)) % negatedStep
                    last += if (difference < 0) difference + negatedStep else difference
                }
            }
            return last
        }

        @JvmStatic
        fun <T> createStrategyForMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            // Each LazyThreadSafetyMode maps to its own implementation, and the when is exhaustive
            // over the enum, so it needs no else branch.
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
                LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
                LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
            }
        }

        @JvmStatic
        fun <T> intDefault(initializer: () -> T): Lazy<T> {
            // This helper always uses the synchronized implementation, the same one chosen for
            // SYNCHRONIZED above.
            return SynchronizedLazyImpl(initializer)
        }

        @JvmStatic
        fun withoutKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Removing a key from a single element gives either the empty context, when the keys
            // match, or the element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @Composable
        @JvmStatic
        fun loadPainterResource(id: Int): Painter {
            val context = LocalContext.current
            // The configuration value is read and thrown away. Reading it still makes this
            // composable recompose when the configuration changes, so the resource lookup below
            // runs again.
            LocalConfiguration.current
            val resources = LocalContext.current.resources
            // One TypedValue is remembered and overwritten by getValue on every composition.
            // Passing true makes the lookup follow references through to the final value.
            val value = remember { TypedValue() }
            resources.getValue(id, value, true)
            val path = value.string
            val painter: Painter
            // Only a resource path ending in .xml takes the vector branch. Anything else,
            // including a null path, is loaded as a bitmap.
            if (path != null && path.endsWith(".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val imageVectorCache = LocalImageVectorCache.current
                val key = ImageVectorCache.Key(theme, id)
                // Entries are keyed by theme and id and held through a WeakReference, so a
                // collected entry reads as null and the XML is parsed again.
                var imageVectorEntry = imageVectorCache.map[key]?.get()
                if (imageVectorEntry == null) {
                    val xml = resources.getXml(id)
                    // Events before the first start tag are skipped. Reaching the end of the
                    // document first throws, and the root tag must then be vector.
                    var next = xml.next()
                    while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                        next = xml.next()
                    }
                    if (next != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    if (xml.name != "vector") {
                        throw IllegalArgumentException(
                            "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP"
                        )
                    }
                    val attrs = Xml.asAttributeSet(xml)
                    val parser = AndroidVectorParser(xml)
                    val array = TypedArrayUtils.obtainAttributes(
                        resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR
                    )
                    parser.updateConfig(array.changingConfigurations)
                    // autoMirrored is read only when the attribute is present in the XML;
                    // otherwise it stays false.
                    val autoMirror = if (!TypedArrayUtils.hasAttribute(xml, "autoMirrored")) {
                        false
                    } else {
                        array.getBoolean(5, false)
                    }
                    parser.updateConfig(array.changingConfigurations)
                    val viewportWidth = parser.getNamedFloat(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = parser.getNamedFloat(array, "viewportHeight", 8, 0.0f)
                    // Both viewport sizes must be strictly positive. A missing attribute defaults
                    // to 0 and therefore also throws.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                        )
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(
                            array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                        )
                    }
                    // Width and height are read in pixels and converted to dp further down; a
                    // missing attribute gives 0.
                    val width = array.getDimension(3, 0.0f)
                    parser.updateConfig(array.changingConfigurations)
                    val height = array.getDimension(2, 0.0f)
                    parser.updateConfig(array.changingConfigurations)
                    val tintColor: Color
                    // A missing tint and a tint value of type 2 both leave the tint Unspecified.
                    // Otherwise the tint is the default color of the list from TypedArrayUtils.b,
                    // or Unspecified when that returns null.
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        if (tintValue.type == 2) {
                            tintColor = Color.Unspecified
                        } else {
                            val list = TypedArrayUtils.b(array, xml, theme)
                            parser.updateConfig(array.changingConfigurations)
                            tintColor = if (list != null) Color(list.defaultColor) else Color.Unspecified
                        }
                    } else {
                        tintColor = Color.Unspecified
                    }
                    val tintModeValue = array.getInt(6, -1)
                    parser.updateConfig(array.changingConfigurations)
                    // -1 means no tint mode was set and gives SrcIn, and so does any value not
                    // listed.
                    val tintBlendMode = when (tintModeValue) {
                        -1 -> BlendMode.SrcIn
                        3 -> BlendMode.SrcOver
                        5 -> BlendMode.SrcIn
                        9 -> BlendMode.SrcAtop
                        14 -> BlendMode.Modulate
                        15 -> BlendMode.Screen
                        16 -> BlendMode.Plus
                        else -> BlendMode.SrcIn
                    }
                    // Dividing by density turns pixels into dp: a width of 48 px at density 2.0
                    // gives a default width of 24 dp.
                    val defaultWidth = width / resources.displayMetrics.density
                    val defaultHeight = height / resources.displayMetrics.density
                    // The vector's own attribute array is recycled here, once everything needed
                    // for the builder has been read from it.
                    array.recycle()
                    val builder = ImageVector.Builder(
                        defaultWidth = Dp(defaultWidth),
                        defaultHeight = Dp(defaultHeight),
                        viewportWidth = viewportWidth,
                        viewportHeight = viewportHeight,
                        tintColor = tintColor,
                        tintBlendMode = tintBlendMode,
                        autoMirror = autoMirror,
                    )
                    // Clip paths open an extra group that is closed together with the enclosing group.
                    var nestedClipGroups = 0
                    // The loop ends at the end of the document or at an end tag with depth below
                    // 1. Each pass handles the current event and then advances the parser at the
                    // bottom.
                    while (xml.eventType != XmlPullParser.END_DOCUMENT &&
                        (xml.depth >= 1 || xml.eventType != XmlPullParser.END_TAG)
                    ) {
                        val currentParser = parser.xmlParser
                        val eventType = currentParser.eventType
                        // builder.nodes is the stack of open groups, and new groups and paths
                        // always attach to its last entry.
                        val nodes = builder.nodes
                        if (eventType != XmlPullParser.START_TAG) {
                            if (eventType == XmlPullParser.END_TAG && "group" == currentParser.name) {
                                // A group end tag pops the group itself plus every clip group
                                // opened since the last group end. For one clip-path inside a
                                // group that is two pops: first the clip group, then the group.
                                // Each popped entry becomes a VectorGroup in the children of the
                                // entry now on top.
                                val groupsToClose = nestedClipGroups + 1
                                for (index in 0 until groupsToClose) {
                                    builder.ensureNotConsumed()
                                    val popped = nodes.removeAt(nodes.size - 1)
                                    nodes[nodes.size - 1].children.add(
                                        VectorGroup(
                                            popped.name,
                                            popped.rotate,
                                            popped.pivotX,
                                            popped.pivotY,
                                            popped.scaleX,
                                            popped.scaleY,
                                            popped.translationX,
                                            popped.translationY,
                                            popped.clipPathData,
                                            popped.children,
                                        )
                                    )
                                }
                                // The counter resets, so the next group end pops only its own
                                // group unless new clip paths are opened first.
                                nestedClipGroups = 0
                            }
                        } else {
                            // Only group, path and clip-path start tags do anything. The vector
                            // root tag and any other tag pass through untouched, and end tags
                            // other than group are ignored.
                            when (currentParser.name) {
                                "group" -> {
                                    val groupArray = TypedArrayUtils.obtainAttributes(
                                        resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_GROUP
                                    )
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    val rotate = parser.getNamedFloat(groupArray, "rotation", 5, 0.0f)
                                    val pivotX = groupArray.getFloat(1, 0.0f)
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    val pivotY = groupArray.getFloat(2, 0.0f)
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    val scaleX = parser.getNamedFloat(groupArray, "scaleX", 3, 1.0f)
                                    val scaleY = parser.getNamedFloat(groupArray, "scaleY", 4, 1.0f)
                                    val translateX = parser.getNamedFloat(groupArray, "translateX", 6, 0.0f)
                                    val translateY = parser.getNamedFloat(groupArray, "translateY", 7, 0.0f)
                                    val groupName = groupArray.getString(0)
                                    parser.updateConfig(groupArray.changingConfigurations)
                                    // A missing name becomes an empty string, the same as for
                                    // paths and clip paths.
                                    val name = groupName ?: ""
                                    groupArray.recycle()
                                    builder.ensureNotConsumed()
                                    // The group is pushed open with no clip data, and it collects
                                    // children until its end tag pops it.
                                    nodes.add(
                                        ImageVector.Builder.GroupParams(
                                            name,
                                            rotate,
                                            pivotX,
                                            pivotY,
                                            scaleX,
                                            scaleY,
                                            translateX,
                                            translateY,
                                            emptyList(),
                                        )
                                    )
                                }
                                "path" -> {
                                    val pathArray = TypedArrayUtils.obtainAttributes(
                                        resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_PATH
                                    )
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    // A path with no pathData attribute stops the whole load with
                                    // an exception.
                                    if (!TypedArrayUtils.hasAttribute(currentParser, "pathData")) {
                                        throw IllegalArgumentException("No path data available")
                                    }
                                    val pathName = pathArray.getString(0)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val name = pathName ?: ""
                                    val pathString = pathArray.getString(2)
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val pathData = addPathNodes(pathString)
                                    val fillColor = TypedArrayUtils.getNamedComplexColor(
                                        pathArray, currentParser, theme, "fillColor", 1, 0
                                    )
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val fillAlpha = parser.getNamedFloat(pathArray, "fillAlpha", 12, 1.0f)
                                    // A missing or unknown strokeLineCap falls back to Butt.
                                    val lineCapValue = if (!TypedArrayUtils.hasAttribute(currentParser, "strokeLineCap")) {
                                        -1
                                    } else {
                                        pathArray.getInt(8, -1)
                                    }
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val strokeLineCap = when (lineCapValue) {
                                        0 -> StrokeCap.Butt
                                        1 -> StrokeCap.Round
                                        2 -> StrokeCap.Square
                                        else -> StrokeCap.Butt
                                    }
                                    val lineJoinValue = if (!TypedArrayUtils.hasAttribute(currentParser, "strokeLineJoin")) {
                                        -1
                                    } else {
                                        pathArray.getInt(9, -1)
                                    }
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    // An absent or unknown line join falls back to Miter.
                                    val strokeLineJoin = when (lineJoinValue) {
                                        0 -> StrokeJoin.Miter
                                        1 -> StrokeJoin.Round
                                        2 -> StrokeJoin.Bevel
                                        else -> StrokeJoin.Miter
                                    }
                                    // When absent, the miter limit, stroke width, both alphas and
                                    // trimPathEnd default to 1, while trimPathStart and
                                    // trimPathOffset default to 0.
                                    val strokeMiterLimit = parser.getNamedFloat(pathArray, "strokeMiterLimit", 10, 1.0f)
                                    val strokeColor = TypedArrayUtils.getNamedComplexColor(
                                        pathArray, currentParser, theme, "strokeColor", 3, 0
                                    )
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    val strokeAlpha = parser.getNamedFloat(pathArray, "strokeAlpha", 11, 1.0f)
                                    val strokeWidth = parser.getNamedFloat(pathArray, "strokeWidth", 4, 1.0f)
                                    val trimPathEnd = parser.getNamedFloat(pathArray, "trimPathEnd", 6, 1.0f)
                                    val trimPathOffset = parser.getNamedFloat(pathArray, "trimPathOffset", 7, 0.0f)
                                    val trimPathStart = parser.getNamedFloat(pathArray, "trimPathStart", 5, 0.0f)
                                    val fillTypeValue = if (!TypedArrayUtils.hasAttribute(currentParser, "fillType")) {
                                        0
                                    } else {
                                        pathArray.getInt(13, 0)
                                    }
                                    parser.updateConfig(pathArray.changingConfigurations)
                                    pathArray.recycle()
                                    val fillShader = fillColor.shader
                                    // A shader takes priority and becomes a ShaderBrush; otherwise
                                    // a non-zero color becomes a SolidColor. A color value of 0
                                    // with no shader gives no brush. The stroke below follows the
                                    // same rule.
                                    val fillBrush: Brush? = if (fillShader != null || fillColor.color != 0) {
                                        if (fillShader != null) ShaderBrush(fillShader) else SolidColor(Color(fillColor.color))
                                    } else {
                                        null
                                    }
                                    val strokeShader = strokeColor.shader
                                    val strokeBrush: Brush? = if (strokeShader != null || strokeColor.color != 0) {
                                        if (strokeShader != null) ShaderBrush(strokeShader) else SolidColor(Color(strokeColor.color))
                                    } else {
                                        null
                                    }
                                    // A fill type of 0 gives NonZero and any other value gives
                                    // EvenOdd; a missing attribute counts as 0.
                                    val fillType = if (fillTypeValue == 0) PathFillType.NonZero else PathFillType.EvenOdd
                                    builder.ensureNotConsumed()
                                    // The path joins whichever entry is on top of the stack, which
                                    // is a clip group when a clip-path was opened in the current
                                    // group.
                                    nodes[nodes.size - 1].children.add(
                                        VectorPath(
                                            name,
                                            pathData,
                                            fillType,
                                            fillBrush,
                                            fillAlpha,
                                            strokeBrush,
                                            strokeAlpha,
                                            strokeWidth,
                                            strokeLineCap,
                                            strokeLineJoin,
                                            strokeMiterLimit,
                                            trimPathStart,
                                            trimPathEnd,
                                            trimPathOffset,
                                        )
                                    )
                                }
                                "clip-path" -> {
                                    val clipArray = TypedArrayUtils.obtainAttributes(
                                        resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_CLIP_PATH
                                    )
                                    parser.updateConfig(clipArray.changingConfigurations)
                                    val clipName = clipArray.getString(0)
                                    parser.updateConfig(clipArray.changingConfigurations)
                                    val name = clipName ?: ""
                                    val clipString = clipArray.getString(1)
                                    parser.updateConfig(clipArray.changingConfigurations)
                                    val clipPathData = addPathNodes(clipString)
                                    clipArray.recycle()
                                    builder.ensureNotConsumed()
                                    // The clip group carries only the clip data, with an identity
                                    // transform: no rotation, pivots at 0, scale 1 and no
                                    // translation.
                                    nodes.add(
                                        ImageVector.Builder.GroupParams(
                                            name,
                                            0.0f,
                                            0.0f,
                                            0.0f,
                                            1.0f,
                                            1.0f,
                                            0.0f,
                                            0.0f,
                                            clipPathData,
                                        )
                                    )
                                    nestedClipGroups++
                                }
                            }
                        }
                        xml.next()
                    }
                    // The built vector is cached together with the resource value's changing
                    // configurations.
                    imageVectorEntry = ImageVectorCache.ImageVectorEntry(builder.build(), changingConfigurations)
                    imageVectorCache.map[key] = WeakReference(imageVectorEntry)
                }
                painter = rememberVectorPainter(imageVectorEntry.imageVector)
            } else {
                val theme = context.theme
                // The bitmap is remembered per path, id and theme. Any failure, including the cast
                // failing for a drawable that is not a BitmapDrawable, is rethrown as
                // ResourceResolutionException with the path and the cause.
                val imageBitmap = remember(path, id, theme) {
                    try {
                        val drawable = resources.getDrawable(id, null)
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        bitmap.asImageBitmap()
                    } catch (e: Exception) {
                        throw ResourceResolutionException("Error attempting to load resource: $path", e)
                    }
                }
                painter = BitmapPainter(imageBitmap)
            }
            return painter
        }

        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // For a non-empty context, the element is the fold's starting value and each element
            // of context is combined into it by Q6.b_2.y. An empty context gives back the element
            // alone.
            return if (context !== EmptyCoroutineContext) {
                context.fold(element as CoroutineContext, Q6.b_2.y)
            } else {
                element
            }
        }

        @JvmStatic
        fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
            val value = TypedValue()
            // The lookup follows references and returns null when the theme does not define the
            // attribute.
            if (context.theme.resolveAttribute(attr, value, true)) {
                return value
            }
            return null
        }

        @JvmStatic
        fun getBooleanFromTheme(context: Context, attr: Int, defaultValue: Boolean): Boolean {
            var result = defaultValue
            val value = resolveThemeAttribute(context, attr)
            // Only a resolved value of type 18 is read, with non-zero data meaning true. An
            // unresolved attribute or any other type keeps the default.
            if (value != null && value.type == 18) {
                result = value.data != 0
            }
            return result
        }

        @JvmStatic
        fun resolveOrThrow(attributeResId: Int, context: Context, componentName: String): TypedValue {
            val value = resolveThemeAttribute(context, attributeResId)
            // The message names the component and the attribute's resource name, and suggests
            // inheriting from Theme.MaterialComponents.
            if (value == null) {
                val message = String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attributeResId),
                )
                throw IllegalArgumentException(message)
            }
            return value
        }

        @JvmStatic
        fun addLongChecked(first: Long, second: Long): Long {
            val sum = first + second
            // Overflow happens only when both operands share a sign and the sum's sign differs
            // from it. For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE: first xor sum is
            // negative and first xor second is not, so it throws.
            if ((first xor sum) < 0L && (first xor second) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $first + $second")
            }
            return sum
        }
    }
}
