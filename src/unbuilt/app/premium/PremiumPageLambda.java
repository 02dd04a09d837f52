/*
 * One three-argument class implements nine callbacks, chosen by caseId, each using the single
 * captured object differently. Case 0 and the default case are lazy-list item bodies: 0 draws one
 * premium feature, the default places the feature list from an async state inside a box node. Case
 * 2 builds a modifier that resolves text style and font, keeps a minimum text size in a remembered
 * TextSizeCache, and hands that cache to a case-1 layout block that measures its child against it.
 * Case 3 builds a drag modifier, case 4 draws a button label, case 5 returns a collect block, case
 * 6 sets a node's modifier and key hash, and case 7 returns a captured transition.
 */
package app.premium;

import app.ui.AsyncResult;
import app.ui.CollectBlock;

import fonts.FontFamilyRef;
import fonts.FontResolver;
import fonts.FontResolverImpl;
import fonts.FontStyleValue;
import fonts.FontSynthesisValue;
import fonts.Weight;

import textcore.DragElement;
import textcore.PlaceAction;
import textcore.TextMeasures;
import textcore.TextSizeCache;

import gestures.DragDefaults;
import gestures.DragStartHandler;
import gestures.ListScrollState;

import material.Texts;

import composition.ComposeOps;
import composition.ComposerWrapper;
import composition.Composers;
import composition.GroupComposer;
import composition.LocalMap;
import composition.MutableValueState;
import composition.NodeApplier;
import composition.StateMarker;
import composition.ValueState;

import app.ui.compose2.ComposeUtils;

import app.ui.utils.UiHelpersKt;

import androidx.compose.ui.platform.g0_2;

import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel;

import java.util.List;

import resources.AppContextHolder;

import measure.Materializers;
import measure.MeasurableItem;
import measure.MeasureRule;
import measure.MeasuringScope;
import measure.PlacedItem;

import animation.AnimSpec;
import animation.TransitionSpec;
import animation.VisibilityScope;

import text.SpanStyling;
import text.TextStyling;

import layoutcore.BoxPolicies;
import layoutcore.RowArea;

import collections.EmptyMaps;
import coroutines.Scope;
import dimens.Dimens;
import drag.DragHandler;
import flows.Collector;
import functions.Block3;
import functions.SuspendBlock;
import jvmsupport.Intrinsics;
import jvmsupport.LambdaBase;
import kotlinbase.UnitValue;
import lambdas.ComposableBlock;
import lazy.ItemScope;
import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.UiModifier;
import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;
import nodes.UiNode;
import ranges.RangeUtils;
import styles.StyleDefaults;
import textunits.UnitPacking;
import typography.AppTypography;
import units.Direction;
import units.Limits;
import units.PackedOffset;
import units.ScreenDensity;

public final class PremiumPageLambda extends LambdaBase implements Block3 {

    /**
     * Fixed at construction; values 0 to 7 pick their own branch and any other value runs the
     * default branch.
     */
    public final int caseId;
    /**
     * Its runtime type must match caseId: a feature model, a TextSizeCache, a TextStyling, a
     * ListScrollState, a label String, a Collector, a UiModifier, a TransitionSpec or a
     * ValueState; a mismatch fails with ClassCastException inside invoke.
     */
    public final Object captured;

    public PremiumPageLambda(Object obj, int index) {
        super(3);
        this.caseId = index;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object o1,
                               Object o2,
                               Object o3) {
        // Compared against each rememberedValue below; seeing it means the slot holds nothing yet,
        // so the value is computed and stored.
        StateMarker empty = Composers.EMPTY;
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (caseId) {
            case 0: {
                ItemScope $this$item = (ItemScope) o1;
                GroupComposer $composer = (GroupComposer) o2;
                int intValue = ((Number) o3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                // Only two bits of the changed flags are kept by mask 81; when they equal 16 and
                // the composer is skipping, the item body is skipped. Example: flags 16 give 16 &
                // 81 = 16, so with a skipping composer nothing is recomposed, while flags 0 give 0
                // and the item is drawn.
                if ((intValue & 81) == 16 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    AppFeaturePremiumPageItemModel premiumPageItemModel = (AppFeaturePremiumPageItemModel) captured;
                    ComposeUtils.PremiumFeatureItem(premiumPageItemModel, $composer, 6);
                }
                return unit;
            }
            case 1: {
                MeasuringScope $this$Layout = (MeasuringScope) o1;
                MeasurableItem measurable = (MeasurableItem) o2;
                long p2 = ((Limits) o3).value;
                androidx.compose.foundation.layout.c_2.a(baseModifier, Float.NaN, Float.NaN);
                // The cache's minSize is whatever the case-2 modifier last stored, so this block
                // always measures against the latest computed size.
                long packedSize = ((TextSizeCache) captured).minSize;
                // the packed size holds the width in the high and the height in the low 32 bits
                int width = (int) (packedSize >> 32);
                // The mask keeps the low 32 bits; e.g. a width of 120 and a height of 40 packed as
                // 120 << 32 | 40 unpack to 120 and 40.
                int height = (int) (packedSize & 0x00000000FFFFFFFF);
                // Both cached dimensions are clamped into the incoming minimum and maximum before
                // a copy of the limits is built from them, so the child never gets a size outside
                // the parent's range. Example: a cached width of 120 against widths 0..100 becomes
                // 100, and a cached height of 10 against heights 30..200 becomes 30.
                PlacedItem placeable = measurable.measure(Limits.copy(p2, RangeUtils.coerceIn(width, Limits.minWidth(p2), Limits.maxWidth(p2)), 0, RangeUtils.coerceIn(height, Limits.minHeight(p2), Limits.maxHeight(p2)), 0, 10));
                int width1 = placeable.width;
                int height1 = placeable.height;
                // The layout takes the child's measured width and height and places the child
                // through a PlaceAction, so the node is exactly as large as its child.
                PlaceAction placeAction = new PlaceAction(0, placeable);
                return $this$Layout.placeLayout(width1, height1, EmptyMaps.EMPTY, placeAction);
            }
            case 2: {
                UiModifier $this$composed$1 = (UiModifier) o1;
                GroupComposer $composer = (GroupComposer) o2;
                ((Number) o3).intValue();
                // Every startGroup in this case is matched by an endGroup in reverse order, the
                // outer one only after the modifier is built; an early return between them would
                // leave groups open.
                $composer.startGroup(1582736677);
                // Density, font resolver and layout direction come from composition locals and
                // feed the remembered style, the font and the size cache.
                ScreenDensity density = (ScreenDensity) $composer.consume(g0_2.e);
                FontResolver resourceLoader = (FontResolver) $composer.consume(g0_2.h);
                Direction layoutDirection = (Direction) $composer.consume(g0_2.k);
                $composer.startGroup(511388516);
                TextStyling style = (TextStyling) captured;
                // The non-short-circuit | makes both changed calls run on every pass, not just the
                // first.
                boolean styleInputsChanged = $composer.changed(style) | $composer.changed(layoutDirection);
                Object rememberedStyle = $composer.rememberedValue();
                // Defaults are resolved again only when the style or the layout direction changed,
                // or on the first pass.
                if (styleInputsChanged || rememberedStyle == empty) {
                    rememberedStyle = StyleDefaults.resolveDefaults(style, layoutDirection);
                    $composer.updateRememberedValue(rememberedStyle);
                }
                $composer.endGroup(false);
                TextStyling resolvedStyle = (TextStyling) rememberedStyle;
                $composer.startGroup(511388516);
                // The font is resolved again only when the resolver or the resolved style changed,
                // or when nothing is stored yet.
                boolean fontInputsChanged = $composer.changed(resourceLoader) | $composer.changed(resolvedStyle);
                Object rememberedFont = $composer.rememberedValue();
                if (fontInputsChanged || rememberedFont == empty) {
                    SpanStyling spanStyle = resolvedStyle.spanStyle;
                    FontFamilyRef fontFamily = spanStyle.fontFamily;
                    Weight fontWeight = spanStyle.fontWeight;
                    // A missing weight falls back to NORMAL; a missing style passes 0 and a
                    // missing synthesis passes 1 to resolve.
                    if (fontWeight == null) {
                        fontWeight = Weight.NORMAL;
                    }
                    FontStyleValue styleValue = spanStyle.fontStyle;
                    int fontStyle = styleValue != null ? styleValue.value : 0;
                    FontSynthesisValue synthesis = spanStyle.fontSynthesis;
                    // The resolver from the local is cast to FontResolverImpl, so any other
                    // implementation fails here; the result is used as a ValueState below.
                    rememberedFont = ((FontResolverImpl) resourceLoader).resolve(fontFamily, fontWeight, fontStyle, synthesis != null ? synthesis.value : 1);
                    $composer.updateRememberedValue(rememberedFont);
                }
                $composer.endGroup(false);
                ValueState fontState = (ValueState) rememberedFont;
                $composer.startGroup(-492369756);
                Object rememberedCache = $composer.rememberedValue();
                // The cache object is created only when the slot is empty; after that the same
                // instance is kept and changed in place by the check below.
                if (rememberedCache == empty) {
                    Object resolveResult = fontState.getValue();
                    TextSizeCache next = new TextSizeCache();
                    rememberedCache = next;
                    next.layoutDirection = layoutDirection;
                    next.density = density;
                    next.fontResolver = resourceLoader;
                    next.style = style;
                    next.typeface = resolveResult;
                    next.minSize = TextMeasures.computeSize(style, density, resourceLoader);
                    $composer.updateRememberedValue(rememberedCache);
                }
                $composer.endGroup(false);
                TextSizeCache sizeCache = (TextSizeCache) rememberedCache;
                Object resolveResult2 = fontState.getValue();
                // Direction is compared by reference and the other inputs by equals; any
                // difference refills every cached field and recomputes minSize, otherwise the
                // stored size is reused unchanged.
                if (layoutDirection != sizeCache.layoutDirection || !Intrinsics.areEqual(density, sizeCache.density) || !Intrinsics.areEqual(resourceLoader, sizeCache.fontResolver) || !Intrinsics.areEqual(resolvedStyle, sizeCache.style) || !Intrinsics.areEqual(resolveResult2, sizeCache.typeface)) {
                    sizeCache.layoutDirection = layoutDirection;
                    sizeCache.density = density;
                    sizeCache.fontResolver = resourceLoader;
                    sizeCache.style = resolvedStyle;
                    sizeCache.typeface = resolveResult2;
                    sizeCache.minSize = TextMeasures.computeSize(resolvedStyle, density, resourceLoader);
                }
                // A fresh case-1 block over the same cache is built on each pass, so layout always
                // reads the cache's current minSize.
                UiModifier result = androidx.compose.ui.layout.a_2.b(baseModifier, new PremiumPageLambda(sizeCache, 1));
                $composer.endGroup(false);
                return result;
            }
            case 3: {
                UiModifier $this$composed = (UiModifier) o1;
                GroupComposer $composer = (GroupComposer) o2;
                ((Number) o3).intValue();
                $composer.startGroup(1980580247);
                ScreenDensity density = (ScreenDensity) $composer.consume(g0_2.e);
                $composer.startGroup(-492369756);
                Object rememberedOffset = $composer.rememberedValue();
                // The offset starts at PackedOffset(0) and is remembered, so drag progress
                // survives recomposition.
                if (rememberedOffset == empty) {
                    rememberedOffset = ComposeOps.mutableStateOf(new PackedOffset(0L), StateMarker.POLICY);
                    $composer.updateRememberedValue(rememberedOffset);
                }
                $composer.endGroup(false);
                MutableValueState offsetState = (MutableValueState) rememberedOffset;
                ListScrollState state = (ListScrollState) captured;
                // onDrag is rebuilt on every pass, while the start handler below is remembered and
                // replaced only when the offset state or the density changes.
                DragHandler onDrag = new DragHandler(3, state, offsetState);
                $composer.startGroup(-753410549);
                boolean startInputsChanged = $composer.changed(offsetState) | 
                        $composer.changed(density);
                Object rememberedStartHandler = $composer.rememberedValue();
                if (startInputsChanged || rememberedStartHandler == empty) {
                    rememberedStartHandler = new DragStartHandler(density, offsetState, 1);
                    $composer.updateRememberedValue(rememberedStartHandler);
                }
                SuspendBlock onDragStarted = (SuspendBlock) rememberedStartHandler;
                $composer.endGroup(false);
                AnimSpec $i$f$draggable2 = DragDefaults.SPEC;
                // The drag element carrying both handlers is appended to the receiver modifier,
                // not to the empty base.
                UiModifier result = ComposeUtils.withElement($this$composed, new DragElement(onDrag, onDragStarted));
                $composer.endGroup(false);
                return result;
            }
            case 4: {
                RowArea $this$TextButton = (RowArea) o1;
                GroupComposer $composer = (GroupComposer) o2;
                int $changed = ((Number) o3).intValue();
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // The same skip rule as case 0: flags whose bits under mask 81 equal 16 plus a
                // skipping composer leave the label as it was.
                if (($changed & 81) == 16 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    long textColor = AppContextHolder.colorOf(2131099703, $composer);
                    // Line height is 22 sp and the font size passed to the style copy is 14 sp,
                    // packed with the same constant; the style otherwise starts from the body
                    // style and takes the button-label weight.
                    long lineHeight = UnitPacking.pack(4294967296L, Dimens.sp(22));
                    TextStyling baseStyle = AppTypography.INSTANCE.bodyStyle;
                    Weight weight = Weight.BUTTON_LABEL;
                    TextStyling style = TextStyling.copy(baseStyle, 0L, UnitPacking.pack(4294967296L, Dimens.sp(14)), weight, null, 0L, 5, 0L, null, null, 16744441);
                    EmptyModifier textModifier = EmptyModifier.INSTANCE;
                    // The captured object must be the label String; the text color is read through
                    // the composer from a resource id.
                    Texts.text((String) captured, textModifier, textColor, 0L,
                            null, null, null, 0L, null, null,
                            lineHeight,
                            0, false, 0, 0, null,
                            style,
                            $composer, 48, 6, 64504);
                }
                return unit;
            }
            case 5: {
                Scope $this$launch = (Scope) o1;
                // Only the scope and the third argument are used; the second argument is ignored
                // and the captured object must be a Collector.
                return new CollectBlock(o3, (Collector) captured, $this$launch);
            }
            case 6: {
                // The first argument wraps the composer that receives node updates; the second
                // supplies the key hash and materializes the captured modifier.
                GroupComposer cs = ((ComposerWrapper) o1).composer;
                GroupComposer sn = (GroupComposer) o2;
                ((Number) o3).intValue();
                int kp = sn.compoundKeyHash;
                UiModifier materialized = ComposeUtils.materialize(sn, (UiModifier) captured);
                cs.startGroup(509942095);
                UiNode.COMPANION.getClass();
                // The materialized modifier is set on the node on every call.
                ComposeOps.setNodeValue(cs, NodeSetters.SET_MODIFIER, materialized);
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                // The key hash is written only while inserting or when the remembered value
                // differs from kp, so an unchanged node skips the setter.
                if (cs.inserting || !Intrinsics.areEqual(cs.rememberedValue(), kp)) {
                    androidx.datastore.preferences.protobuf.K_2.C(kp, cs, kp, setKeyHash);
                }
                cs.endGroup(false);
                return unit;
            }
            case 7: {
                VisibilityScope $this$AnimatedVisibility = (VisibilityScope) o1;
                GroupComposer $composer = (GroupComposer) o2;
                ((Number) o3).intValue();
                $composer.startGroup(438406499);
                $composer.endGroup(false);
                // Opens and closes an empty group, then returns the captured transition unchanged.
                return (TransitionSpec) captured;
            }
            default: {
                ItemScope $this$item = (ItemScope) o1;
                GroupComposer $composer = (GroupComposer) o2;
                int intValue = ((Number) o3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if ((intValue & 81) == 16 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // The box's modifier is the empty base with 16 dp and 0 dp applied, and it is
                    // later materialized onto the node.
                    UiModifier modifier = androidx.compose.foundation.layout.a_2.h(baseModifier, Dimens.dp(16), Dimens.dp(0));
                    $composer.startGroup(733328855);
                    MeasureRule measurePolicy = BoxPolicies.boxPolicy(Alignments.BOX_ALIGNMENT, false, $composer);
                    $composer.startGroup(-1323940314);
                    int compositeKeyHash$iv = $composer.compoundKeyHash;
                    LocalMap currentCompositionLocalMap$iv = $composer.currentLocalMap();
                    UiNode.COMPANION.getClass();
                    NodeFactory factory$iv = NodeSetters.CONSTRUCTOR;
                    ComposableBlock materialized$iv = Materializers.materializerOf(modifier);
                    // Node emission needs a NodeApplier; with any other applier invalidApplier
                    // runs and the branch ends by throwing.
                    if (!($composer.applier instanceof NodeApplier)) {
                        ComposeOps.invalidApplier();
                        throw null;
                    }
                    $composer.startReusableNode();
                    // While inserting, a new node is built from the factory; otherwise the node
                    // already in the slot is reused.
                    if ($composer.inserting) {
                        $composer.createNode(factory$iv);
                    } else {
                        $composer.useNode();
                    }
                    // The measure policy and the current composition-local map are set on the node
                    // on every pass.
                    ComposeOps.setNodeValue($composer,
                            NodeSetters.SET_MEASURE_POLICY,
                            measurePolicy);
                    ComposeOps.setNodeValue($composer,
                            NodeSetters.SET_LOCAL_MAP,
                            currentCompositionLocalMap$iv);
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    // As in case 6, the key hash is written only on insert or when it differs from
                    // the stored one.
                    if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash$iv)) {
                        androidx.datastore.preferences.protobuf.K_2.C(compositeKeyHash$iv, $composer, compositeKeyHash$iv, setKeyHash);
                    }
                    androidx.datastore.preferences.protobuf.K_2.D(0, materialized$iv, new ComposerWrapper($composer), $composer, 2058660585);
                    // The captured object must be a ValueState holding an AsyncResult whose value
                    // is the feature list, read at composition time.
                    List<AppFeaturePremiumPageItemModel> features = (List) ((AsyncResult) ((ValueState) captured).getValue()).value();
                    UiHelpersKt.premiumFeaturesList(features, $composer, 8);
                    // The four closing calls balance, innermost first, what was opened above,
                    // including the node closed by the call with true; changing their count or
                    // order mismatches the composer's structure.
                    $composer.endGroup(false);
                    $composer.endGroup(true);
                    $composer.endGroup(false);
                    $composer.endGroup(false);
                }
                return unit;
            }
        }
    }
}
