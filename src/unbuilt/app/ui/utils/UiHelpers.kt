/*
 * Collects helpers shared across the app's screens, grouped loosely by task. Some resolve colours
 * and drawables from styled attributes, and others walk the Compose modifier tree to compute and
 * dispatch focus state. Others open store and email links, schedule a periodic background check,
 * persist the app locale list to a private XML file, or convert text sizes and add text spans. The
 * rest are composables: saveable remember helpers, a lazy column, a Lottie player, alert dialogs,
 * the premium page and the AllaDex page with its routing. Little state is shared: saveAppLocales
 * and loadAppLocales meet only through one private file, and rememberScopedContent provides its
 * holder as the saveable registry for its content.
 */
package app.ui.utils

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.util.Xml
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import appconfig.AppDimens
import appconfig.AppLinks
import appglobals.AppGlobals
import buttons.premiumButton
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.resetToBeginning
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selritro.notinx.R
import com.selritro.notinx.commons.utils.workManager.AppDataCheckWorker
import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel
import com.selritro.notinx.features.premiumPage.PremiumPageViewModel
import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel
import components.styledText
import enums.EnumEntryList
import handlers.AsyncHandlerApi28
import info.infoPage
import lazylayout.LazyStateHolder
import locales.LocaleSpanHelper
import logging.ErrorReporter
import mainstate.MainActivityState
import app.alladex.page.AllaDexPageState
import plans.PlanType
import premium.PremiumPageState
import resourcecompat.ColorResources
import result.FailureResult
import settings.settingsPage
import settingsitems.NoteSettingIdentifier
import subtitle.SubtitleCueBuilder
import switches.appSwitch
import theme.AppTypography
import theme.DialogBackgroundColor
import theme.PremiumBackgroundColor
import theme.PremiumGradientColor
import widget.TintedAttributes
import widget.UiResources
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

fun resolveColorStateList(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
    // A resource reference is loaded through ColorResources first. Inline colours, missing
    // attributes or a failed load fall back to the typed array's own value.
    if (typedArray.hasValue(index)) {
        // getResourceId returns the 0 default when the value is not a resource reference, such as
        // an inline colour literal, and that skips the resource load.
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ColorResources.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    // Also reached when the attribute has no value. For such an index,
    // TypedArray.getColorStateList returns null.
    return typedArray.getColorStateList(index)
}

/**
 * Uses the same lookup order as resolveColorStateList. The resource check reads the wrapper's
 * typedArray directly, but the fallback goes through the TintedAttributes wrapper itself.
 */
fun resolveColorStateListFromWrapper(context: Context, attributes: TintedAttributes, index: Int): ColorStateList? {
    val typedArray = attributes.typedArray
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val colorStateList = ColorResources.getColorStateList(context, resourceId)
            if (colorStateList != null) {
                return colorStateList
            }
        }
    }
    // Only this fallback uses the wrapper's own getColorStateList. The steps above read
    // attributes.typedArray directly.
    return attributes.getColorStateList(index)
}

fun resolveDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            // A resource reference is loaded through UiResources first. Any other value, or a
            // failed load, falls back to the typed array.
            val drawable = UiResources.loadDrawable(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    // Also reached when the attribute has no value, and TypedArray.getDrawable then returns null.
    return typedArray.getDrawable(index)
}

/**
 * visitAncestors calls this for each focus event node it meets. Because this node and its
 * delegates are searched before the subtree, a focused target there wins over any focused target
 * below.
 */
fun FocusEventModifierNode.findFocusState(): FocusStateImpl {
    // First this node and its focus target delegates
    var stack: MutableVector<Modifier.Node>? = null
    // Searches this node and its delegates, then the subtree below it, for the first focus target
    // whose state is Active, ActiveParent or Captured, and returns Inactive when none is found.
    // The walk is depth first with an explicit stack. While only one delegate carries bit 0x400,
    // the loop just steps into it, so the stack is allocated only once a node has two or more such
    // delegates.
    var node: Modifier.Node? = (this as Modifier.Node).node
    while (node != null) {
        // A focus target ends the search only in one of the three focused states. An Inactive
        // target is passed over, and the walk goes on to the stack.
        if (node is FocusTargetNode) {
            val focusState = node.focusState
            when (focusState) {
                FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return focusState
                else -> {}
            }
        } else if (node.kindSet and 0x400 != 0 && node is DelegatingNode) {
            // Delegates form a linked list through child, walked from node.delegate to its end.
            var delegate = node.delegate
            var count = 0
            while (delegate != null) {
                if (delegate.kindSet and 0x400 != 0) {
                    count++
                    if (count == 1) {
                        // The first matching delegate becomes the next node to visit. Any later
                        // match pushes both the pending node and that delegate, so no branch is
                        // dropped.
                        node = delegate
                    } else {
                        if (stack == null) {
                            // Sixteen slots are reserved up front, and MutableVector grows if more
                            // branches are pending.
                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                        }
                        if (node != null) {
                            stack.add(node)
                            node = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.child
            }
            if (count == 1) {
                // Exactly one match means the walk continues straight into it without popping.
                continue
            }
        }
        // With no matching delegate, or with two or more, the next node comes off the stack. The
        // loop ends only when that gives null.
        node = stack.pop()
    }

    // Then the children
    val self = (this as Modifier.Node).node
    // Throws IllegalStateException for a detached node, because its child links and layout node
    // are not usable then.
    check(self.isAttached) { "visitChildren called on an unattached node" }
    // branches holds chain heads still to search. Entries are taken from the end, so the most
    // recently added ones are searched first.
    val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
    val firstChild = self.child
    // With no modifier child, the walk starts from the child layout nodes instead.
    if (firstChild == null) {
        // addLayoutNodeChildren adds the heads of the child layout nodes' chains, so the search
        // can cross into child layouts.
        branches.addLayoutNodeChildren(self)
    } else {
        branches.add(firstChild)
    }
    while (branches.isNotEmpty()) {
        var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
        // Branches whose aggregate kind set lacks bit 0x400 cannot hold a match below them, so the
        // walk goes straight to their layout-node children.
        if (branch!!.aggregateChildKindSet and 0x400 == 0) {
            branches.addLayoutNodeChildren(branch)
            continue
        }
        while (branch != null) {
            if (branch.kindSet and 0x400 != 0) {
                // Each matching chain node gets its own lazily created stack, repeating the
                // single-delegate shortcut of the first phase.
                var innerStack: MutableVector<Modifier.Node>? = null
                var current: Modifier.Node? = branch
                while (current != null) {
                    if (current is FocusTargetNode) {
                        val focusState = current.focusState
                        when (focusState) {
                            FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return focusState
                            else -> {}
                        }
                    } else if (current.kindSet and 0x400 != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 0x400 != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (innerStack == null) {
                                        innerStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                    }
                                    if (current != null) {
                                        innerStack.add(current)
                                        current = null
                                    }
                                    innerStack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Popping resumes the pending delegates of this match. When none remain, the
                    // search of this branch is over.
                    current = innerStack.pop()
                }
                // Only the first node in a branch's chain that carries bit 0x400 is searched,
                // along with its delegates. The rest of that chain and its layout-node children
                // are not visited.
                break
            }
            branch = branch.child
        }
    }
    // Reached only when neither phase finds a target in a focused state, including a node with no
    // children at all.
    return FocusStateImpl.Inactive
}

/**
 * Walks up from focusTarget, first through its own modifier chain and then through each parent
 * layout node's chain. It calls onFocusEvent on every event node it finds, until another node
 * carrying bit 0x400 is met or the walk passes the root.
 */
fun visitAncestors(focusTarget: FocusTargetNode) {
    val self = focusTarget.node
    // Like findFocusState, this throws IllegalStateException for a detached target before any link
    // is followed.
    check(self.isAttached) { "visitAncestors called on an unattached node" }
    var layoutNode = focusTarget.requireLayoutNode()
    // The walk starts at focusTarget itself, and the ancestor !== self test below keeps its own
    // bit 0x400 from ending the walk at once.
    var ancestor: Modifier.Node? = self
    // Each pass of the outer loop handles one layout node, so the chains from focusTarget's layout
    // node up to the root can all be visited.
    while (layoutNode != null) {
        // Layout nodes whose head aggregate has neither bit of 0x1400 (0x1000 or 0x400) are
        // skipped as a whole.
        if (layoutNode.nodes.head.aggregateChildKindSet and 0x1400 != 0) {
            while (ancestor != null) {
                val kindSet = ancestor.kindSet
                if (kindSet and 0x1400 != 0) {
                    // Stop at the next focus target above this one
                    if (ancestor !== self && kindSet and 0x400 != 0) {
                        return
                    }
                    // Self can carry both bits and is still searched for event nodes here. Any
                    // other node with bit 0x400 has already ended the walk above.
                    if (kindSet and 0x1000 != 0) {
                        var eventNode: Modifier.Node? = ancestor
                        var stack: MutableVector<Modifier.Node>? = null
                        // This inner walk covers only the ancestor and its delegates, not the
                        // ancestor's children.
                        while (eventNode != null) {
                            if (eventNode is FocusEventModifierNode) {
                                // Each event node gets the state computed from its own position,
                                // not the state of focusTarget.
                                eventNode.onFocusEvent(eventNode.findFocusState())
                            } else if (eventNode.kindSet and 0x1000 != 0 && eventNode is DelegatingNode) {
                                // Uses the same single-delegate shortcut and lazy stack as
                                // findFocusState, keyed on bit 0x1000 here.
                                var delegate = eventNode.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x1000 != 0) {
                                        count++
                                        if (count == 1) {
                                            eventNode = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (eventNode != null) {
                                                stack.add(eventNode)
                                                eventNode = null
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
                            eventNode = stack.pop()
                        }
                    }
                }
                // Moves one node up. The inner loop runs until parent gives null, and the outer
                // loop then moves on to the parent layout node.
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent
        // After each parent step, the walk restarts at the tail of that layout node's chain and
        // moves up through parent links.
        ancestor = layoutNode?.nodes?.tail
    }
}

/**
 * Registers AppDataCheckWorker to run every 180 minutes, that is every three hours, under the
 * unique work name AppDataChecker.
 */
fun scheduleAppDataCheck(context: Context) {
    val periodicWorkRequest =
        PeriodicWorkRequestBuilder<AppDataCheckWorker>(180L, TimeUnit.MINUTES).build()
    // KEEP leaves an existing AppDataChecker schedule as it is. Calling this on every start
    // neither resets its timer nor adds a second copy.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        "AppDataChecker",
        ExistingPeriodicWorkPolicy.KEEP,
        periodicWorkRequest,
    )
}

/**
 * Example: Offset(3f, 4f) gives true, while Offset(3f, Float.POSITIVE_INFINITY) gives false.
 */
val Offset.isFiniteSize: Boolean
    get() {
        // False when either coordinate is NaN or infinite.
        return !(x.isInfinite() || x.isNaN() || y.isInfinite() || y.isNaN())
    }

/**
 * Only equality with Offset.Unspecified is tested. Finiteness is a separate question, answered by
 * isFiniteSize.
 */
val Offset.isSpecifiedSize: Boolean
    get() {
        return this != Offset.Unspecified
    }

/**
 * Reads the configuration of the given context, so a context with an overridden configuration
 * reports its own scale. Example: a scale of 1.15 gives false.
 */
fun isLargeFontScale(context: Context): Boolean {
    // The threshold is inclusive. A font scale of exactly 1.3 counts as large.
    return context.resources.configuration.fontScale >= 1.3f
}

// Play Store
fun openPlayStoreListing(context: Context, packageName: String) {
    // Every "123" in the link is replaced by packageName.
    val playStoreIntent: Intent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(AppLinks.ANY_APP_PLAY_STORE.value.replace("123", packageName))
    }

    // resolveActivity checks that some installed app can handle the link before starting it. When
    // none can, the second link from AppLinks is tried with the same substitution.
    if (playStoreIntent.resolveActivity(context.packageManager) != null) {
        // Any other context, such as an Activity, starts the listing without extra flags.
        if (context is Application) {
            // An Application context has no task of its own, so a new task is required to start an
            // activity from it.
            playStoreIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Start failures are swallowed by runCatching.
        runCatching { context.startActivity(playStoreIntent) }
    } else {
        // The fallback builds a fresh intent and applies the same launch-flag rule. If it resolves
        // to nothing either, the call ends without any result or message.
        val browserIntent: Intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(AppLinks.ANY_APP_PLAY_STORE_OPTIONAL.value.replace("123", packageName))
        }
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            if (context is Application) {
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // As above, a failed start is dropped, so the caller never learns whether anything
            // opened.
            runCatching { context.startActivity(browserIntent) }
        }
    }
}

/**
 * Uses the application's package name and launches through the context that was passed in.
 */
fun openOwnPlayStoreListing(context: Context) {
    val packageName = AppGlobals.appContext().packageName
    openPlayStoreListing(context, packageName)
}

/**
 * loadAppLocales reads the same name, so renaming it would silently drop stored locales.
 */
private const val LOCALES_FILE_NAME = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"

/**
 * Tag for every log line written by saveAppLocales and loadAppLocales.
 */
private const val LOG_TAG = "AppLocalesStorageHelper"

/**
 * Writes the locale string as one XML attribute into the app's private file. MODE_PRIVATE replaces
 * any earlier contents, and an empty string removes the file instead.
 */
fun saveAppLocales(context: Context, locales: String) {
    // An empty list is represented by the absence of the file, never by an empty file.
    // loadAppLocales relies on this.
    if (locales == "") {
        // We store an empty locales list as an empty file. We can just delete it.
        context.deleteFile(LOCALES_FILE_NAME)
        return
    }

    // Declared outside the try so that finally can close it. The catch returns, so fos is always
    // assigned once the code below runs.
    val fos: FileOutputStream
    try {
        // If the file cannot be opened, this is logged and nothing is written. Callers are not
        // told.
        fos = context.openFileOutput(LOCALES_FILE_NAME, Context.MODE_PRIVATE)
    } catch (e: FileNotFoundException) {
        Log.w(
            LOG_TAG,
            "Storing App Locales : FileNotFoundException: Cannot open file $LOCALES_FILE_NAME for writing "
        )
        return
    }

    // Serializer failures of any kind are caught below and logged with the locale text, and the
    // stream is still closed.
    val serializer = Xml.newSerializer()
    try {
        // A null encoding on setOutput leaves the encoding to the UTF-8 declared in startDocument.
        // The result is a single <locales application_locales="..."/> element.
        serializer.setOutput(/* os = */ fos, /* encoding = */ null)
        // standalone = true writes a standalone declaration into the XML header.
        serializer.startDocument(/* encoding = */ "UTF-8", /* standalone = */ true)
        serializer.startTag(/* namespace = */ null, /* name = */ "locales")
        // The locale string is written as given, and attribute escaping is left to the serializer.
        serializer.attribute(/* namespace = */ null, /* name = */ "application_locales", locales)
        serializer.endTag(/* namespace = */ null, /* name = */ "locales")
        // endDocument closes open tags and flushes the output, so the success log follows a
        // complete write.
        serializer.endDocument()
        Log.d(LOG_TAG, "Storing App Locales : app-locales: $locales persisted successfully.")
    } catch (e: Exception) {
        Log.w(LOG_TAG, "Storing App Locales : Failed to persist app-locales: $locales", e)
    } finally {
        try {
            // Closing runs on every path once the file is open, and a close failure is not
            // reported.
            fos.close()
        } catch (e: IOException) {
            // Ignore
        }
    }
}

/**
 * Reads back what saveAppLocales wrote and returns the application_locales attribute of the first
 * locales element. It returns an empty string when the file is missing, cannot be parsed, or holds
 * no such element.
 */
fun loadAppLocales(context: Context): String {
    val fis: FileInputStream
    try {
        // A missing file is the normal empty state, so this returns early without deleting
        // anything.
        fis = context.openFileInput(LOCALES_FILE_NAME)
    } catch (e: FileNotFoundException) {
        Log.w(LOG_TAG, "Reading app Locales : Locales record file not found: $LOCALES_FILE_NAME")
        return ""
    }
    var appLocales = ""
    try {
        val parser = Xml.newPullParser()
        // Read as UTF-8, the same encoding saveAppLocales declares.
        parser.setInput(fis, "UTF-8")
        // Taken before the first event, so the start tag of every element, locales included, is
        // deeper than this depth.
        val outerDepth = parser.depth
        var type: Int
        // Reading stops at the end of the document or at an end tag back at the starting depth.
        // End tags and text are skipped, and the first <locales> start tag supplies the value.
        while (parser.next().also { type = it } != XmlPullParser.END_DOCUMENT &&
            (type != XmlPullParser.END_TAG || parser.depth > outerDepth)) {
            // Start tags other than locales fail the name check below, and the loop moves on to
            // the next event.
            if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                continue
            }
            val name = parser.name
            if (name == "locales") {
                appLocales = parser.getAttributeValue(/* namespace = */ null, "application_locales")
                // The loop stops at the first locales element, and any later ones are ignored.
                break
            }
        }
    } catch (e: XmlPullParserException) {
        // On a parse or read error, the value stays "", and the file is then deleted below.
        Log.w(LOG_TAG, "Reading app Locales : Unable to parse through file :$LOCALES_FILE_NAME")
    } catch (e: IOException) {
        Log.w(LOG_TAG, "Reading app Locales : Unable to parse through file :$LOCALES_FILE_NAME")
    } finally {
        try {
            fis.close()
        } catch (e: IOException) {
            // Ignore
        }
    }
    // An empty result also deletes the file, so no empty record remains.
    if (appLocales.isNotEmpty()) {
        Log.d(
            LOG_TAG,
            "Reading app Locales : Locales read from file: $LOCALES_FILE_NAME , appLocales: $appLocales",
        )
    } else {
        // We store an empty locales list as an empty file. We can just delete it.
        context.deleteFile(LOCALES_FILE_NAME)
    }
    // Parse and read failures both end here as an empty string, the same value as a missing file.
    return appLocales
}

/**
 * Works like rememberSaveable. The value is created once per call site and restored from the
 * LocalSaveableStateRegistry after recreation when the saver can restore it. init() builds it
 * again whenever inputs change.
 */
@Composable
fun <T : Any> rememberSaveableValue(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T,
): T {
    // The key is the composite key hash of the call site in base 36. Two calls at the same
    // position would share a key.
    val finalKey = currentCompositeKeyHash.toString(36)
    // The cast only drops the out variance so that save and restore can take Any. It does not
    // convert the saver.
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    // remember without keys builds the holder once per call site. Changed inputs are handled
    // below, without rebuilding the holder.
    val holder = remember {
        // A restored value wins over init(). A missing registry or missing saved entry falls back
        // to init().
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        val finalValue = restored ?: init()
        // The holder keeps saver, registry, key, value and inputs, so later compositions can
        // compare inputs and the registry can save the current value.
        SaveableHolder(saver, registry, finalKey, finalValue, inputs)
    }
    // When the inputs differ from the ones stored in the holder, the old value is dropped and
    // init() runs again on this composition.
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    // The holder is updated only after the composition is applied, so an abandoned composition
    // never overwrites what the registry will save.
    SideEffect {
        holder.update(saver, registry, finalKey, value, inputs)
    }
    // The value returned is the one just computed, even before the side effect has copied it into
    // the holder.
    return value
}

/**
 * Removes every text size setting from a subtitle cue builder: both size fields and any absolute
 * or relative size spans in its text.
 */
fun clearSizeSpans(builder: SubtitleCueBuilder) {
    // Resets both size fields to their unset markers, so the cue falls back to its default size.
    builder.textSize = -3.4028235E38f
    builder.textSizeType = Int.MIN_VALUE
    // Text that is not Spanned, null included, carries no spans, so only the size fields change
    // for it.
    val currentText = builder.text
    if (currentText is Spanned) {
        // A Spanned that is not a Spannable cannot have spans removed, so it is first copied into
        // a SpannableString.
        if (currentText !is Spannable) {
            // After this copy, builder.text is the SpannableString, so the cast on the next line
            // holds.
            builder.text = SpannableString.valueOf(currentText)
        }
        val spannable = builder.text as Spannable
        // Any::class.java asks for spans of every type over the whole text, and the filter below
        // keeps only the size spans.
        val spans: Array<out Any> = spannable.getSpans(0, spannable.length, Any::class.java)
        for (span in spans) {
            // Only size spans are removed. Colour, style and other spans stay.
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                // Removing a span leaves the characters alone, so the remaining spans keep their
                // ranges.
                spannable.removeSpan(span)
            }
        }
    }
}

/**
 * Converts a text size to pixels relative to [contextFontSize].
 */
fun TextUnit.toPixels(contextFontSize: Float, density: Density): Float {
    val unitType = type
    val ratio: Float
    if (unitType == TextUnitType.Sp) {
        // At font scales up to 1.05 (or a NaN scale), sp converts directly. Above that, the size
        // is taken as a fraction of the context font, measured in sp. Example: density 2,
        // fontScale 1.3, contextFontSize 52 px gives 52 / 2.6 = 20 sp. A 10 sp value is then 0.5 ×
        // 52 = 26 px.
        if (!(density.fontScale > 1.05)) {
            return with(density) { this@toPixels.toPx() }
        }
        // contextFontSize is in pixels, so it is turned back into sp through density before the
        // ratio is taken.
        val contextSizeSp = with(density) { contextFontSize.toSp() }
        ratio = value / contextSizeSp.value
    } else {
        // Any unit other than Sp or Em, including Unspecified, yields NaN.
        if (unitType != TextUnitType.Em) {
            return Float.NaN
        }
        // Em is already a ratio. For example, 1.5 em with a 20 px context font is 30 px.
        ratio = value
    }
    // Both unit paths end here, so Em values and large-scale Sp values follow the context font
    // size rather than the plain density conversion.
    return ratio * contextFontSize
}

fun calculateMultiplication(referenceValue: Float, type: Int, rawDimension: Int, paddedDimension: Int): Float {
    // -3.4028235E38f equals -Float.MAX_VALUE and serves as the unset marker. It passes through
    // unchanged, and any unknown type also maps to it.
    if (referenceValue == -3.4028235E38f) {
        return -3.4028235E38f
    }
    return when (type) {
        // Type 0 scales by the padded dimension, type 1 by the raw one, and type 2 returns the
        // value as is. Example: 0.1 with a padded dimension of 1080 gives 108.
        0 -> referenceValue * paddedDimension.toFloat()
        // Example: 0.05 with a raw dimension of 1920 gives 96.
        1 -> referenceValue * rawDimension.toFloat()
        2 -> referenceValue
        else -> -3.4028235E38f
    }
}

fun applyColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
    // Unspecified colour adds no span.
    if (color != Color.Unspecified) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the range outside the
        // span. The size and locale helpers below use the same flag.
        spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Sp sizes become an absolute pixel span and Em sizes a relative span. Any other unit adds no
 * span.
 */
fun applyFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
    val unitType = fontSize.type
    if (unitType == TextUnitType.Sp) {
        // The sp value is converted to pixels through density and rounded, and false tells
        // AbsoluteSizeSpan that the size is in pixels, not dip. Example: 14 sp at density 2 and
        // font scale 1 becomes 28 px.
        spannable.setSpan(
            AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else if (unitType == TextUnitType.Em) {
        // The em value is passed as the proportion itself, so 1.5 em becomes
        // RelativeSizeSpan(1.5f), with no density involved.
        spannable.setSpan(RelativeSizeSpan(fontSize.value), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Associate an [androidx.compose.ui.text.intl.LocaleList] to the enclosed string.
 *
 * Providing the locale information allows the Android framework to determine the associated
 * [java.util.Locale] object which can be used to determine which text break rule or line break
 * rule is suitable for this text.
 *
 * @param spannable the spannable instance to which the locale is applied to.
 * @param localeList the locales to apply, nothing is applied when null
 * @param start the inclusive start offset of the text range
 * @param end the exclusive end offset of the text range
 */
fun applyLocaleSpan(spannable: Spannable, localeList: LocaleList?, start: Int, end: Int) {
    if (localeList != null) {
        val span =
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and later the span carries the whole list. Older LocaleSpan takes only
                // one locale, so the first is used, or the current locale when the list is empty.
                LocaleSpanHelper.localeSpan(localeList)
            } else {
                val locale = if (localeList.localeList.isEmpty()) ComposeLocale.current else localeList[0]
                // Below API 24 the chosen Compose locale must be backed by AndroidLocale, or this
                // cast throws ClassCastException.
                val platformLocale: Locale = (locale.platformLocale as AndroidLocale).javaLocale
                LocaleSpan(platformLocale)
            }
        // The span covers start to end with the same exclusive flag as the colour and size spans.
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@Composable
fun getStringResource(id: Int): String {
    // Reading the configuration local makes this recompose on configuration changes, such as
    // locale changes, so the string is looked up again.
    LocalConfiguration.current
    // The string comes from the local context's resources, so a context with an overridden locale
    // gives that locale's text.
    return LocalContext.current.resources.getString(id)
}

/**
 * Rethrows the exception wrapped by createFailure. Any other value, null included, returns
 * normally.
 */
fun throwIfFailed(value: Any?) {
    if (value is FailureResult) throw value.exception
}

/**
 * Shows a dialog while showAlertDialog is true. The dialog's own dismiss request only sets the
 * flag false and does not call onDismiss. A back press triggers it only when isCancelable is set,
 * and an outside tap only when dismissOnClickOutside is set.
 */
@Composable
fun showAlertDialog(
    showAlertDialog: MutableState<Boolean>,
    icon: Int? = null,
    title: String = "",
    message: String,
    confirmText: String,
    dismissText: String = AppGlobals.appContext().getString(R.string.dialogButton_dismiss).uppercase(),
    isShowDismissButton: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    isCancelable: Boolean = true,
    isShowConfirmButton: Boolean,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)?,
) {
    // Nothing is composed while the flag is false.
    if (!showAlertDialog.value) {
        return
    }
    Dialog(
        onDismissRequest = { showAlertDialog.value = false },
        properties = DialogProperties(isCancelable, dismissOnClickOutside),
    ) {
        // The same state object is passed down, so the buttons inside close the dialog by setting
        // it false.
        alertDialogContent(
            showAlertDialog,
            icon,
            title,
            message,
            confirmText,
            dismissText,
            isShowDismissButton,
            dismissOnClickOutside,
            isCancelable,
            isShowConfirmButton,
            onDismiss,
            onConfirm,
        )
    }
}

/**
 * One row of the premium feature list: the model's icon, then its title in bold followed by its
 * message.
 */
@Composable
fun premiumFeatureItem(model: AppFeaturePremiumPageItemModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.dp(16), vertical = AppDimens.dp(8)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = model.featureIcon),
            contentDescription = null,
            modifier = Modifier.size(AppDimens.dp(30)),
            tint = colorResource(id = R.color.avatar_color_12),
        )
        Spacer(Modifier.size(AppDimens.dp(16), AppDimens.dp(8)))
        // The title is wrapped in bold markers and split again, so the parts alternate plain and
        // bold, starting with an empty plain part. Example: title "Sync" and message "across
        // devices" give "", "Sync" and " across devices".
        val markedText = "<b>" + model.title + "</b> " + model.message
        val parts = markedText.split("<b>", "</b>")
        // Every second part sits between the bold markers
        val annotatedText = buildAnnotatedString {
            var isBold = false
            for (part in parts) {
                if (isBold) {
                    // Bold parts get their own size from AppDimens.textSize(18), while plain parts
                    // keep the style's AppDimens.textSize(14).
                    withStyle(SpanStyle(fontSize = AppDimens.textSize(18).sp, fontWeight = FontWeight.Bold)) {
                        append(part)
                    }
                } else {
                    append(part)
                }
                isBold = !isBold
            }
        }
        Text(
            text = annotatedText,
            color = Color.White,
            lineHeight = AppDimens.textSize(22).sp,
            style = AppTypography.headlineMedium.copy(
                fontSize = AppDimens.textSize(14).sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            ),
        )
    }
}

/**
 * Full premium purchase screen. It reads purchase state and plans, keeps the selected plan
 * locally, lists the plans in a lazy column, and buys the selected plan from the bottom button.
 */
@Composable
fun premiumPageContent(
    mainActivityViewModel: MainActivityViewModel,
    onDismiss: (() -> Unit)? = null,
) {
    // Throws ClassCastException unless the composable is hosted in an Activity.
    val activity = LocalContext.current as Activity
    // purchaseState comes from the activity view model and is passed both to syncSelectedPlan and
    // to the plan list.
    val purchaseState = mainActivityViewModel.collectAsState(MainActivityState::purchaseState)
    // PremiumPageViewModel is obtained here through mavericksViewModel, while
    // MainActivityViewModel comes from the caller.
    val premiumPageViewModel: PremiumPageViewModel = mavericksViewModel<PremiumPageViewModel, PremiumPageState>()
    val plans = premiumPageViewModel.collectAsState(PremiumPageState::plans)
    // The lifetime plan is preselected until syncSelectedPlan adjusts it. The LaunchedEffect keyed
    // on Unit runs once each time this enters composition.
    val selectedPlan = remember {
        mutableStateOf(PremiumPlanDataModel(sku = PlanType.INAPP_LIFETIME.value))
    }
    // Back presses and the close icon below both go through closePremiumPage with the same
    // onDismiss.
    BackHandler(enabled = true) {
        closePremiumPage(mainActivityViewModel, onDismiss)
    }
    // With Unit as the key, later purchase-state changes do not restart this effect.
    // syncSelectedPlan receives the state holders themselves, not snapshots of their values.
    LaunchedEffect(Unit) {
        syncSelectedPlan(selectedPlan, purchaseState)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PremiumBackgroundColor, RoundedCornerShape(AppDimens.dp(12)))
            .padding(horizontal = AppDimens.dp(0), vertical = AppDimens.dp(0)),
    ) {
        Image(
            painter = painterResource(id = 2131230845),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.2f)
                .padding(AppDimens.dp(0)),
            contentScale = ContentScale.Fit,
        )
        lazyItemsColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The plan list receives the same selectedPlan state that the purchase click reads,
            // which is how a tapped plan reaches the purchase.
            premiumPlanItems(selectedPlan, plans, purchaseState)
        }
        val buttonText = getStringResource(2131886175).uppercase()
        // The click reads selectedPlan when tapped, so the purchase uses whatever plan was
        // selected last.
        premiumButton(
            Modifier
                .padding(horizontal = AppDimens.dp(26), vertical = AppDimens.dp(16))
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clickable { purchaseSelectedPlan(premiumPageViewModel, activity, selectedPlan) },
            buttonText,
            AppDimens.textSize(30).sp,
            0f,
            0,
            0,
        )
        Icon(
            painter = painterResource(id = 2131230976),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(start = AppDimens.dp(0), top = AppDimens.dp(8), end = AppDimens.dp(16), bottom = AppDimens.dp(8))
                .size(AppDimens.dp(28))
                .clickable { closePremiumPage(mainActivityViewModel, onDismiss) },
            tint = Color.White,
        )
        AnimatedVisibility(visible = false) {
            CircularProgressIndicator()
        }
    }
}

/**
 * A vertical lazy list built on lazyListLayout with the usual defaults. Its scroll position is
 * held through rememberSaveableValue, so it survives recreation at the same call site.
 */
@Composable
fun lazyItemsColumn(
    modifier: Modifier,
    state: LazyListState = rememberSaveableValue(saver = LazyListState.Saver) { LazyListState(0, 0) },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // Arguments follow lazyListLayout's own order, which differs from this function's: alignment
    // comes before arrangement.
    lazyListLayout(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        flingBehavior,
        userScrollEnabled,
        0,
        horizontalAlignment,
        verticalArrangement,
        null,
        null,
        content,
    )
}

/**
 * Gives content its own saveable registry, a LazyStateHolder built over the current one, and also
 * hands that holder to content.
 */
@Composable
fun rememberScopedContent(
    content: @Composable (LazyStateHolder) -> Unit,
) {
    val currentRegistry = LocalSaveableStateRegistry.current
    // The parent registry is passed as an input, so a new holder is built whenever that registry
    // changes.
    val holder = rememberSaveableValue(
        currentRegistry,
        saver = Saver<LazyStateHolder, Map<String, List<Any?>>>(
            save = { it.performSave() },
            restore = { LazyStateHolder(currentRegistry, it) },
        ),
    ) {
        // A fresh holder starts with no restored entries. A restored one gets its saved map back
        // through the saver above.
        LazyStateHolder(currentRegistry, emptyMap())
    }
    // Saveable state inside content is stored in this holder and saved as a map through the saver
    // above.
    CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
        // content also receives the holder itself, so it can use it beyond the registry local.
        content(holder)
    }
}

/**
 * Plays a Lottie composition. It checks the options, drives a remembered animatable from a
 * LaunchedEffect, and draws the current progress through lottieAnimationContent.
 */
@Composable
fun lottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier,
    isPlaying: Boolean,
    restartOnPlay: Boolean,
    clipSpec: LottieClipSpec?,
    speed: Float,
    iterations: Int,
    outlineMasksAndMattes: Boolean,
    applyOpacityToLayers: Boolean,
    enableMergePaths: Boolean,
    renderMode: RenderMode,
    reverseOnRepeat: Boolean,
    maintainOriginalImageBounds: Boolean,
    alignment: Alignment,
    contentScale: ContentScale,
    clipToCompositionBounds: Boolean,
    clipTextToBoundingBox: Boolean,
    fontMap: Map<String, Typeface>?,
    safeMode: Boolean,
    asyncUpdates: AsyncUpdates,
) {
    // Zero or negative iterations, or a NaN or infinite speed, throw IllegalArgumentException.
    require(iterations > 0) { "Iterations must be a positive number ($iterations)." }
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }
    // One animatable is kept per call site. The effect below drives it, and the progress lambda
    // reads from it.
    val animatable = rememberLottieAnimatable()
    val isFirstLaunch = remember { mutableStateOf(true) }
    val wasPlaying = remember { mutableStateOf(isPlaying) }
    // Example: speed 1 with an animator duration scale of 2 gives 0.5, half speed. The setting
    // defaults to 1 when it is absent.
    val context = LocalContext.current
    // Follow the system animator duration scale
    val scaledSpeed = speed / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
    // The animation restarts whenever the composition, playing flag, clip spec, scaled speed or
    // iteration count changes. The previous run stops immediately; while not playing it holds its
    // progress, and with restartOnPlay a later play starts again from the beginning.
    LaunchedEffect(composition, isPlaying, clipSpec, scaledSpeed, iterations) {
        // resetToBeginning runs only when isPlaying changes from false to true with restartOnPlay
        // set. On the first launch wasPlaying starts equal to isPlaying, so that launch does not
        // reset.
        if (isPlaying && !wasPlaying.value && restartOnPlay) animatable.resetToBeginning()
        wasPlaying.value = isPlaying
        isFirstLaunch.value = false
        if (!isPlaying) return@LaunchedEffect
        // animate runs every iteration inside this effect's coroutine, and reverseOnRepeat decides
        // whether alternate iterations play backwards.
        animatable.animate(
            composition,
            iterations = iterations,
            reverseOnRepeat = reverseOnRepeat,
            speed = scaledSpeed,
            clipSpec = clipSpec,
            cancellationBehavior = LottieCancellationBehavior.Immediately,
        )
    }
    // Progress is passed on as a lambda, so it is read inside the Canvas draw block and not during
    // composition.
    val progressProvider = remember(animatable) { { animatable.progress } }
    lottieAnimationContent(
        composition,
        progressProvider,
        modifier,
        outlineMasksAndMattes,
        applyOpacityToLayers,
        enableMergePaths,
        renderMode,
        maintainOriginalImageBounds,
        alignment,
        contentScale,
        clipToCompositionBounds,
        clipTextToBoundingBox,
        fontMap,
        asyncUpdates,
        safeMode,
    )
}

/**
 * Draws one frame from the composition at the progress the lambda returns, scaling and aligning it
 * into the layout bounds.
 */
@Composable
fun lottieAnimationContent(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier,
    outlineMasksAndMattes: Boolean,
    applyOpacityToLayers: Boolean,
    enableMergePaths: Boolean,
    renderMode: RenderMode,
    maintainOriginalImageBounds: Boolean,
    alignment: Alignment,
    contentScale: ContentScale,
    clipToCompositionBounds: Boolean,
    clipTextToBoundingBox: Boolean,
    fontMap: Map<String, Typeface>?,
    asyncUpdates: AsyncUpdates,
    safeMode: Boolean,
) {
    // The drawable and matrix are kept across recompositions, so frames reuse them instead of
    // allocating new ones.
    val drawable = remember { LottieDrawable() }
    val matrix = remember { Matrix() }
    // This resets to null whenever the composition changes.
    val dynamicProperties = remember(composition) { mutableStateOf<Any?>(null) }
    // A null composition or a zero duration draws nothing. The empty Box still applies the
    // modifier, so the layout keeps its size.
    if (composition != null && composition.duration != 0.0f) {
        val bounds = composition.bounds
        // The size element gets the composition's bounds width and height, so layout can size the
        // canvas from them.
        Canvas(modifier = modifier.then(LottieAnimationSizeElement(bounds.width(), bounds.height()))) {
            // Every option is passed to drawLottieFrame on each draw, along with the shared
            // drawable, matrix and dynamic properties state.
            drawLottieFrame(
                bounds,
                contentScale,
                alignment,
                matrix,
                drawable,
                enableMergePaths,
                safeMode,
                renderMode,
                asyncUpdates,
                composition,
                fontMap,
                outlineMasksAndMattes,
                applyOpacityToLayers,
                maintainOriginalImageBounds,
                clipToCompositionBounds,
                clipTextToBoundingBox,
                progress,
                dynamicProperties,
            )
        }
        return
    }
    Box(modifier = modifier)
}

/**
 * Main AllaDex screen. A top bar of icons opens the info, settings and history pages through flags
 * owned by allaDexRoute, and below it sits a lazy list built by allaDexItems.
 */
@Composable
fun allaDexContent(
    searchQuery: MutableState<TextFieldValue>,
    allaDexPageViewModel: AllaDexPageViewModel,
    isSettingsPageOpen: MutableState<Boolean>,
    isInfoPageOpen: MutableState<Boolean>,
    isHistoryPageOpen: MutableState<Boolean>,
    isNotificationGranted: Boolean,
    mainActivityViewModel: MainActivityViewModel,
    storagePermissions: List<String>,
    isStoragePermissionGranted: Boolean,
) {
    // context and activity come from the same LocalContext. The Activity view is used for finish()
    // and is also passed to allaDexItems.
    val context = LocalContext.current
    // Throws ClassCastException unless the composable is hosted in an Activity.
    val activity = LocalContext.current as Activity
    // searchText lasts only while this screen stays composed, unlike searchQuery, which the caller
    // owns and keeps across page switches.
    val searchText = remember { mutableStateOf("") }
    BackHandler(enabled = false) {
        activity.finish()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {},
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.size(AppDimens.dp(16)))
                // The info icon and the flexible spacer appear only with notification access.
                // Without them, the remaining icons sit at the end of the row.
                if (isNotificationGranted) {
                    topBarIcon(2131230995) { isInfoPageOpen.value = true }
                    Spacer(
                        Modifier
                            .weight(1f)
                            .height(AppDimens.dp(1))
                    )
                }
                // Settings and history icons are always shown. Each one only sets its flag, and
                // allaDexRoute then swaps this screen out.
                topBarIcon(2131230963) { isSettingsPageOpen.value = true }
                topBarIcon(2131230998) { isHistoryPageOpen.value = true }
                // This last icon closes the whole activity, not a page.
                Icon(
                    painter = painterResource(id = 2131230976),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = AppDimens.dp(16), top = AppDimens.dp(8), end = AppDimens.dp(16), bottom = AppDimens.dp(8))
                        .shadow(AppDimens.dp(8), CircleShape, true)
                        .size(AppDimens.dp(28))
                        .clickable { activity.finish() },
                    tint = colorResource(id = 2131099703),
                )
            }
            lazyItemsColumn(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The search state holders and permission flags are all passed through, so the
                // list items can read and update them.
                allaDexItems(
                    searchQuery,
                    storagePermissions,
                    isNotificationGranted,
                    mainActivityViewModel,
                    searchText,
                    context,
                    isStoragePermissionGranted,
                    allaDexPageViewModel,
                    activity,
                )
            }
        }
    }
}

/**
 * Chooses which AllaDex page to show from three local flags. It collects the view models' state
 * and gives each page a callback that clears its own flag.
 */
@Composable
fun allaDexRoute(activityViewModel: MainActivityViewModel) {
    val allaDexPageViewModel: AllaDexPageViewModel =
        mavericksViewModel<AllaDexPageViewModel, AllaDexPageState>()
    // premiumStatus and notificationAccessStatus are read with value() and compared with false and
    // true, so a null status counts as neither.
    val premiumStatus = activityViewModel.collectAsState(MainActivityState::premiumStatus)
    val notificationAccessStatus = activityViewModel.collectAsState(MainActivityState::notificationAccessStatus)
    val storagePermissionStatus = activityViewModel.collectAsState(MainActivityState::storagePermissionStatus)
    val notes = allaDexPageViewModel.collectAsState(AllaDexPageState::notes)
    val appUsage = allaDexPageViewModel.collectAsState(AllaDexPageState::appUsage)
    // The page flags are remembered here, above every page, so they survive while pages swap in
    // and out.
    val isSettingsPageOpen = remember { mutableStateOf(false) }
    val isInfoPageOpen = remember { mutableStateOf(false) }
    val isHistoryPageOpen = remember { mutableStateOf(false) }
    val isRatingPromptVisible = remember { mutableStateOf(true) }
    // The search query is held at route level, so coming back from a sub-page keeps what was
    // typed.
    val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
    // Only one page is shown at a time. Priority runs history, then info, then settings, and the
    // main content only when all three are closed.
    if (isHistoryPageOpen.value) {
        notesHistoryPage(
            allaDexPageViewModel,
            activityViewModel,
            notificationAccessStatus.value() == true,
            notes.value,
        ) {
            isHistoryPageOpen.value = false
        }
    } else if (isInfoPageOpen.value) {
        // Each close callback clears only its own flag. The next open page in priority order, or
        // the main content, then shows.
        infoPage(activityViewModel) {
            isInfoPageOpen.value = false
        }
    } else if (isSettingsPageOpen.value) {
        settingsPage(allaDexPageViewModel, activityViewModel) {
            isSettingsPageOpen.value = false
        }
    } else {
        allaDexContent(
            searchQuery,
            allaDexPageViewModel,
            isSettingsPageOpen,
            isInfoPageOpen,
            isHistoryPageOpen,
            notificationAccessStatus.value() == true,
            activityViewModel,
            notes.value,
            storagePermissionStatus.value,
        )
        // The prompt needs all three: it has not been dismissed, premium status is exactly false
        // (null does not count), and the first usage value parses as an int of at least 2.
        // Non-numeric text counts as 0. The cast throws if that value is not a String.
        val showRatingPrompt =
            if (isRatingPromptVisible.value && premiumStatus.value() == false) {
                ((appUsage.value.first as String).toIntOrNull() ?: 0) >= 2
            } else {
                false
            }
        // Example: usage "3" with premium false and the prompt not dismissed shows it, while usage
        // "1" or "abc" does not.
        AnimatedVisibility(visible = showRatingPrompt, label = "") {
            ratingPromptContent(isRatingPromptVisible, appUsage)
        }
    }
}

fun packFloatsToLong(v1: Float, v2: Float): Long {
    // Packs v1 into the high 32 bits and v2 into the low 32 bits. The mask is required because
    // toLong sign-extends, and without it a negative v2 would overwrite v1. For example, v1 = 1f
    // (0x3F800000) and v2 = -0f (0x80000000) give 0x3F80000080000000.
    val v1Bits = v1.toRawBits().toLong()
    val v2Bits = v2.toRawBits().toLong()
    // To read the values back, v1 is Float.fromBits((packed shr 32).toInt()) and v2 is
    // Float.fromBits(packed.toInt()).
    return (v1Bits shl 32) or (v2Bits and 0xFFFFFFFF)
}

@Composable
fun topBarIcon(iconId: Int, onClick: () -> Unit) {
    // Padding order sets the size. There is a 4 dp outer margin, then the circle, then 8 dp inside
    // it around a 24 dp icon, which makes a 40 dp circle. Only the inner 24 dp area responds to
    // taps.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = AppDimens.dp(4), vertical = AppDimens.dp(0))
            .background(colorResource(id = 2131099689), CircleShape)
            .padding(AppDimens.dp(8))
            .size(AppDimens.dp(24))
            .clickable { onClick() },
        tint = Color.White,
    )
}

/**
 * Places notesSearchCardContent inside a rounded surface. All arguments pass through unchanged,
 * only in a different order.
 */
@Composable
fun notesSearchCard(
    searchQuery: MutableState<TextFieldValue>,
    storagePermissions: List<String>,
    isNotificationGranted: Boolean,
    mainActivityViewModel: MainActivityViewModel,
    searchText: MutableState<String>,
    context: Context,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.dp(16), vertical = AppDimens.dp(8)),
        shape = RoundedCornerShape(AppDimens.dp(20)),
        color = colorResource(id = 2131100446),
    ) {
        notesSearchCardContent(searchQuery, searchText, context, mainActivityViewModel, storagePermissions, isNotificationGranted)
    }
}

/**
 * Dialog body for showAlertDialog: an optional title row with icon, the message, then a
 * right-aligned row holding the dismiss and confirm buttons.
 */
@Composable
fun alertDialogContent(
    showAlertDialog: MutableState<Boolean>,
    icon: Int?,
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    isShowDismissButton: Boolean,
    dismissOnClickOutside: Boolean,
    isCancelable: Boolean,
    isShowConfirmButton: Boolean,
    onDismiss: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.dp(16))
            .background(DialogBackgroundColor, RoundedCornerShape(AppDimens.dp(12)))
            .padding(AppDimens.dp(20)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title row, with its optional icon, appears only for a non-empty title.
        if (title.length > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn only inside the title row, so an icon with an empty title
                // never shows.
                if (icon != null) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(AppDimens.dp(40)),
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(Modifier.size(AppDimens.dp(8)))
                }
                Text(
                    text = title,
                    color = Color.White,
                    style = AppTypography.headlineMedium.copy(
                        fontSize = AppDimens.textSize(22).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    ),
                )
            }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(AppDimens.dp(8))
            )
        }
        // The message always shows, even when empty, unlike the title row.
        Text(
            text = message,
            color = Color.White,
            style = AppTypography.headlineMedium.copy(
                fontSize = AppDimens.textSize(15).sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = AppDimens.textSize(22).sp,
            ),
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(AppDimens.dp(24))
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Each button brings its own leading spacer, so hiding a button removes its gap as
            // well, while the trailing spacer always stays.
            if (isShowDismissButton) {
                Spacer(Modifier.size(AppDimens.dp(20), AppDimens.dp(0)))
                Text(
                    text = dismissText,
                    modifier = Modifier.clickable {
                        // Both buttons close the dialog before running their callback.
                        showAlertDialog.value = false
                        onDismiss?.invoke()
                    },
                    color = colorResource(id = R.color.avatar_color_12),
                    style = AppTypography.headlineMedium.copy(
                        fontSize = AppDimens.textSize(16).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
            // With both buttons hidden, the dialog can close only through its own dismiss request,
            // as DialogProperties allow.
            if (isShowConfirmButton) {
                Spacer(Modifier.size(AppDimens.dp(40), AppDimens.dp(0)))
                Text(
                    text = confirmText.uppercase(),
                    modifier = Modifier.clickable {
                        showAlertDialog.value = false
                        onConfirm?.invoke()
                    },
                    color = colorResource(id = R.color.avatar_color_12),
                    style = AppTypography.headlineMedium.copy(
                        fontSize = AppDimens.textSize(16).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
            Spacer(Modifier.size(AppDimens.dp(20), AppDimens.dp(0)))
        }
    }
}

/**
 * One setting row. It has a divider, an icon, a title, a switch that reports changes to
 * onNoteSettingChanged, and an info icon that opens the model's message below.
 */
@Composable
fun notificationNoteSettingItem(
    model: AllaDexSettingsPageItemModel,
    mainActivityViewModel: MainActivityViewModel,
    notificationPermission: MutableState<Boolean>,
    context: Context,
) {
    // Hidden items compose nothing, including their divider.
    if (!model.isShow) {
        return
    }
    // Expansion is tracked by title. The list only ever holds this item's own title, added once
    // and removed on the next tap.
    val expandedTitles = remember { mutableStateListOf<String>() }
    // Remembered per row, so a row that leaves composition starts collapsed again, for example
    // after isShow turns false.
    val isExpanded = expandedTitles.contains(model.title)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.dp(0), vertical = AppDimens.dp(8)),
    ) {
        // The sticky-note item gets 16 dp above its divider, all others 4 dp.
        val topPadding = if (model.identifier == NoteSettingIdentifier.MAKE_STICKY) AppDimens.dp(16) else AppDimens.dp(4)
        model.identifier
        Spacer(
            Modifier
                .padding(start = AppDimens.dp(0), top = topPadding, end = AppDimens.dp(0), bottom = AppDimens.dp(16))
                .fillMaxWidth()
                .height(AppDimens.dp(1))
                .background(colorResource(id = 2131100463))
        )
        // IntrinsicSize.Min gives the row the minimum height its children need, so the centred
        // boxes line up with a title of several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.padding(start = AppDimens.dp(0), top = AppDimens.dp(0), end = AppDimens.dp(8), bottom = AppDimens.dp(0)),
            ) {
                Image(
                    painter = painterResource(id = 2131230978),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(AppDimens.dp(0))
                        .size(AppDimens.dp(18)),
                )
            }
            // weight(1f) gives the title all the width left after the icon, the switch and the
            // info icon.
            Text(
                text = model.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppDimens.dp(0), top = AppDimens.dp(0), end = AppDimens.dp(16), bottom = AppDimens.dp(0)),
                color = colorResource(id = 2131100480),
                lineHeight = AppDimens.textSize(22).sp,
                style = AppTypography.titleSmall.copy(
                    fontSize = AppDimens.textSize(18).sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            Box(
                modifier = Modifier.padding(start = AppDimens.dp(0), top = AppDimens.dp(0), end = AppDimens.dp(0), bottom = AppDimens.dp(0)),
            ) {
                // The switch is given model.switchStatus. Each change goes to onNoteSettingChanged
                // with the model, notificationPermission and context, and this row stores no
                // switch state of its own.
                appSwitch(model.switchStatus, Color(0UL), Color(0UL), Color(0UL), Color(0UL), Color(0UL)) { checked ->
                    mainActivityViewModel.onNoteSettingChanged(model, checked, notificationPermission, context)
                }
            }
            Box(
                modifier = Modifier.padding(start = AppDimens.dp(8), top = AppDimens.dp(0), end = AppDimens.dp(0), bottom = AppDimens.dp(0)),
            ) {
                Icon(
                    painter = painterResource(id = 2131230983),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(AppDimens.dp(0))
                        .size(AppDimens.dp(26))
                        .clickable {
                            if (isExpanded) {
                                expandedTitles.remove(model.title)
                            } else {
                                expandedTitles.add(model.title)
                            }
                        },
                    tint = colorResource(id = if (isExpanded) R.color.avatar_color_12 else 2131099778),
                )
            }
        }
        // The expanded message sits below the whole row, under the title and the switch.
        if (isExpanded) {
            Text(
                text = model.message,
                modifier = Modifier.padding(start = AppDimens.dp(0), top = AppDimens.dp(8), end = AppDimens.dp(0), bottom = AppDimens.dp(0)),
                color = colorResource(id = 2131100464),
                lineHeight = AppDimens.textSize(22).sp,
                style = AppTypography.titleSmall.copy(
                    fontSize = AppDimens.textSize(15).sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}

/**
 * Card that lists premium features under a heading. A null list still draws the heading and both
 * spacers.
 */
@Composable
fun premiumFeaturesSection(features: List<AppFeaturePremiumPageItemModel>?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(listOf(PremiumGradientColor, PremiumGradientColor), endY = 200.0f),
                RoundedCornerShape(AppDimens.dp(20)),
            ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(AppDimens.dp(32))
            )
            styledText(
                getStringResource(2131886247),
                MaterialTheme.typography.headlineMedium.copy(
                    fontSize = AppDimens.textSize(20).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
                Color.White,
            )
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(AppDimens.dp(24))
            )
            if (features != null) {
                // Features are drawn in list order, each through premiumFeatureItem.
                for (feature in features) {
                    premiumFeatureItem(feature)
                }
            }
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(AppDimens.dp(32))
            )
        }
    }
}

/**
 * One plan card. It holds a header tag, two duration lines, a per-month line, the price and an
 * optional discount, and selection shows through scale, border and text colours.
 */
@Composable
fun premiumPlanCard(model: PremiumPlanDataModel?, selectedPlan: MutableState<PremiumPlanDataModel>) {
    // A card is selected when its sku equals the selected plan's sku. The selected card is scaled
    // up by 6 percent, and tapping a null model changes nothing.
    val scale = if (model?.sku == selectedPlan.value.sku) 1.06f else 1.0f
    val borderColor =
        if (selectedPlan.value.sku == model?.sku) {
            colorResource(id = 2131099703)
        } else {
            colorResource(id = 2131099695)
        }
    Column(
        modifier = Modifier
            .scale(scale)
            .padding(AppDimens.dp(6))
            .fillMaxWidth()
            .background(
                if (selectedPlan.value.sku == model?.sku) PremiumGradientColor else PremiumGradientColor,
                RoundedCornerShape(AppDimens.dp(20)),
            )
            .border(AppDimens.dp(1), borderColor, RoundedCornerShape(AppDimens.dp(16)))
            .clickable {
                // Selection stores the model object, but comparisons use sku, so two models with
                // equal sku both look selected.
                if (model != null) {
                    selectedPlan.value = model
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header, border, duration, price and discount colours all switch on the same sku
        // test, so a change of selection recolours the whole card at once.
        val headerColor =
            if (selectedPlan.value.sku == model?.sku) {
                colorResource(id = 2131099703)
            } else {
                colorResource(id = 2131099695)
            }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    headerColor,
                    RoundedCornerShape(
                        topStart = AppDimens.dp(10),
                        topEnd = AppDimens.dp(10),
                        bottomEnd = AppDimens.dp(0),
                        bottomStart = AppDimens.dp(0),
                    ),
                )
                .padding(horizontal = AppDimens.dp(8), vertical = AppDimens.dp(13)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Missing text fields fall back to empty strings, so a partly filled model still lays
            // out a full card.
            styledText(
                model?.planBestValueTag ?: "",
                MaterialTheme.typography.headlineMedium.copy(
                    fontSize = AppDimens.textSize(16).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                ),
                Color.White,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.dp(12), vertical = AppDimens.dp(12)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val durationStyle = MaterialTheme.typography.headlineMedium.copy(
                fontSize = AppDimens.textSize(24).sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
            val firstDurationColor =
                if (selectedPlan.value.sku == model?.sku) {
                    colorResource(id = 2131099703)
                } else {
                    colorResource(id = 2131100464)
                }
            // Each duration tag draws its own line, and a null tag draws an empty one.
            styledText(model?.planDisplayDurationTag1 ?: "", durationStyle, firstDurationColor)
            val secondDurationStyle = MaterialTheme.typography.headlineMedium.copy(
                fontSize = AppDimens.textSize(24).sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
            val secondDurationColor =
                if (selectedPlan.value.sku == model?.sku) {
                    colorResource(id = 2131099703)
                } else {
                    colorResource(id = 2131100464)
                }
            styledText(model?.planDisplayDurationTag2 ?: "", secondDurationStyle, secondDurationColor)
            val perMonthStyle = MaterialTheme.typography.headlineMedium.copy(
                fontSize = AppDimens.textSize(12).sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
            // ?: replaces only null, so an empty per-month tag is drawn as empty text. The colour
            // test uses isNullOrEmpty, so that text is transparent too.
            val perMonthPriceTag = model?.perMonthPriceTag
            // Without a per-month tag, the "Lifetime" placeholder is drawn transparent so the line
            // keeps its height.
            styledText(
                model?.perMonthPriceTag ?: "Lifetime",
                perMonthStyle,
                colorResource(
                    id = if (!perMonthPriceTag.isNullOrEmpty()) 2131100464 else android.R.color.transparent
                ),
            )
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(AppDimens.dp(16))
            )
            // Without a discount tag, an extra 20 dp gap goes above the price in place of the
            // discount line that would follow it.
            if ((model?.discountPercentageTag ?: "").length == 0) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(AppDimens.dp(20))
                )
            }
            val priceStyle = MaterialTheme.typography.headlineMedium.copy(
                fontSize = AppDimens.textSize(24).sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            val priceColor =
                if (selectedPlan.value.sku == model?.sku) {
                    colorResource(id = 2131100480)
                } else {
                    colorResource(id = 2131100464)
                }
            styledText(model?.planPriceTag ?: "", priceStyle, priceColor)
            // Example: a discount tag "40%" shows the discount string resource, a space, then 40%.
            if ((model?.discountPercentageTag ?: "").length > 0) {
                val discountText = getStringResource(2131886436) + " " + (model?.discountPercentageTag ?: "")
                val discountStyle = MaterialTheme.typography.headlineMedium.copy(
                    fontSize = AppDimens.textSize(16).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
                val discountColor =
                    if (selectedPlan.value.sku == model?.sku) {
                        colorResource(id = 2131099703)
                    } else {
                        colorResource(id = 2131100464)
                    }
                styledText(discountText, discountStyle, discountColor)
            }
        }
    }
}

/**
 * Example: index 3 in a three-element list throws.
 */
fun checkIndexInList(index: Int, list: List<*>) {
    val size = list.size
    // Valid indices run from 0 to size - 1, so an empty list rejects every index.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

fun checkRangeInList(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    // Order is checked first, so (5, 3) throws IllegalArgumentException even when both are out of
    // range. toIndex is exclusive, so toIndex == size is allowed.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    // Example: (0, 3) on a three-element list passes, and (0, 4) throws IndexOutOfBoundsException.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Opens the support email intent. When no app can handle it, the failure is reported and onError
 * receives the no-app message, then the support address on a new line.
 */
fun sendSupportEmail(context: Context, onError: (String) -> Unit) {
    try {
        context.startActivity(createSupportEmailIntent())
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught here. Other start failures propagate to the
        // caller.
        ErrorReporter.report()
        onError(context.getString(R.string.email_no_app).plus("\n" + AppLinks.SUPPORT_EMAIL.value))
    }
}

/**
 * Builds a mailto intent to the support address with a fixed subject and an empty body.
 */
fun createSupportEmailIntent(): Intent {
    val emailIntent = Intent().apply {
        action = Intent.ACTION_SENDTO
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, AppGlobals.appContext().getString(R.string.contact_email_subject))
        putExtra(Intent.EXTRA_TEXT, "")
        data = Uri.parse("mailto:${AppLinks.SUPPORT_EMAIL.value}")
    }
    Intent.createChooser(emailIntent, "Share via")
    return emailIntent
}

/**
 * Return `true` when the [Rect] contains the point ([x], [y]).
 */
fun Rect.containsPoint(x: Float, y: Float): Boolean =
    x <= right && left <= x && y <= bottom && top <= y

/**
 * All three paths return a Handler on the given looper. The API level and the result of reflection
 * decide which path runs.
 */
fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        // From API 28, the platform factory builds an async handler directly.
        return AsyncHandlerApi28.createAsync(looper)
    }

    try {
        // Below API 28, the three-argument constructor is reached by reflection, with async set to
        // true.
        val constructor: Constructor<*> = Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
        )
        // With a null callback, messages go to the handler's own handleMessage, as with
        // Handler(looper).
        return constructor.newInstance(looper, null, true) as Handler
    } catch (ignored: IllegalAccessException) {
        // Reflection doesn't work well, fallback
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ignored)
    } catch (ignored: InstantiationException) {
        // Each reflection failure is logged and falls through to the plain Handler below.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ignored)
    } catch (ignored: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ignored)
    } catch (ignored: InvocationTargetException) {
        // An exception thrown by the constructor itself is rethrown unwrapped. Only reflection
        // failures fall back to the plain handler below.
        val cause = ignored.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }

        // A checked cause is wrapped in RuntimeException, so every constructor failure surfaces
        // unchecked.
        throw RuntimeException(cause)
    }

    // The fallback handler is not async.
    return Handler(looper)
}

/**
 * Wraps exception so that throwIfFailed can rethrow it later.
 */
fun createFailure(exception: Throwable): FailureResult = FailureResult(exception)

fun MatchParentheses(current: String, target: String?): Boolean {

    // Equal strings match. Otherwise, current must open with '(' and the group opened there must
    // close exactly at the last character. The trimmed text inside is then compared with target.
    // Example: "( abc )" matches "abc". "(a)(b)" fails because the first group closes early, and
    // "(a" fails because it never closes.
    return if (current == target) true
    else if (current.isNotEmpty()) {
        // openCount is the number of '(' still open. For a match it may reach 0 only at the final
        // ')'.
        var openCount = 0
        for ((internalIndex, char) in current.withIndex()) {
            // This is the 1-based position of char, so 1 is the first character and current.length
            // is the last.
            val isFirst =
                internalIndex + 1
            if (isFirst == 1 && char != '(') return false
            if (char == '(') {
                openCount++
            } else if (char == ')') {
                openCount--
                if (openCount == 0 && isFirst != current.length) {
                    return false
                }
            }
        }
        // Example: "((a))" ends with openCount 0 and compares "(a)" with target, since only the
        // outer pair is removed. A null target never matches here.
        if (openCount == 0) return current.substring(1, current.length - 1).trim() == target
        else false
    } else false
}

/**
 * Passes entries straight to the EnumEntryList constructor.
 */
fun createEnumEntries(entries: Array<Enum<*>>): EnumEntryList {
    return EnumEntryList(entries)
}

fun areIntsEqual(first: Int, second: Int): Boolean {
    return first == second
}
