/*
 * Runs one of eleven composable bodies, or a fallback, picked by caseId each time invoke is called
 * with a composer and a changed-flags number. Most cases OR the stored flags with 1 and pass them,
 * with the captured value cast to the needed type, to a single composable. Case 5 builds a row
 * node directly: it sets the measure policy, local map and key hash on the node, then adds an
 * optional icon with a spacer and a text line read from a state. Case 10 maps a stored index
 * across the whole list to one interval of a lazy item provider and calls that interval's item
 * content with the local index. All three fields are final and set once by either constructor, so
 * an instance always runs the same case.
 */
package app.premium;

import app.ui.CollectBlock;

import fonts.Weight;

import textcore.TextComposables;

import gestures.IntervalList;
import gestures.ListScrollState;

import composition.ComposeOps;
import composition.ComposerWrapper;
import composition.GroupComposer;
import composition.LocalMap;
import composition.MutableValueState;
import composition.NodeApplier;

import app.ui.compose2.ComposeUtils;

import app.ui.compose.ComposeHelpers;

import app.ui.utils.UiHelpersKt;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.f0_2;
import androidx.datastore.preferences.protobuf.K_2;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;

import java.util.List;

import resources.AppContextHolder;

import measure.Materializers;
import measure.MeasureRule;

import text.TextStyling;

import contents.HostContent;
import contents.ViewContent;
import dimens.Dimens;
import functions.Block0;
import functions.Block2;
import functions.Block4;
import graphics.Colors;
import intervals.Interval;
import jvmsupport.Intrinsics;
import jvmsupport.LambdaBase;
import kotlinbase.UnitValue;
import lambdas.ComposableBlock;
import layoutcore.Arrangements;
import layoutcore.RowPolicies;
import lazy.ItemProvider;
import lazy.ListInterval;
import material.IconViews;
import material.Texts;
import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.VerticalAlignment;
import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;
import nodes.UiNode;
import painters.PainterRef;
import screens.Screens;
import textunits.UnitPacking;
import typography.AppTypography;

/**
 * Two-argument composable body selected by caseId. flags carries changed flags to pass on, an icon
 * resource in case 5, or a list index in case 10. captured holds whatever that case casts it to.
 */
public final class PremiumComposeLambda extends LambdaBase implements Block2 {

    /**
     * Values 0 through 10 select their own case, and any other value, including a negative one,
     * runs the default case.
     */
    public final int caseId;
    /**
     * In the pass-through cases this is ORed with 1 and then goes through updateChangedFlags
     * before being forwarded. Case 5 reads it as the icon resource and case 10 as the list index.
     */
    public final int flags;
    /**
     * The cast happens only inside invoke, so a value of the wrong type is accepted here and fails
     * with a ClassCastException on the first invocation.
     */
    public final Object captured;

    /**
     * This constructor always selects case 5, with iconRes as the icon resource and messageState as the state
     * holding the message text.
     */
    public PremiumComposeLambda(int iconRes, MutableValueState messageState) {
        // The arity 2 passed to the base matches the two parameters of invoke.
        super(2);
        this.caseId = 5;
        this.flags = iconRes;
        this.captured = messageState;
    }

    /**
     * o1 must be a GroupComposer and o2 a Number holding the changed flags. Every path returns
     * UnitValue.INSTANCE, or throws in case 5 when the applier is not a NodeApplier.
     */
    @Override
    public final Object invoke(Object o1,
                               Object o2) {
        switch (caseId) {
            case 0: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                // Bit 1 is always set before the stored flags go through updateChangedFlags; the
                // other pass-through cases below do the same.
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                // captured is passed on as the Block0 that PremiumPageScreen receives.
                ComposeUtils.PremiumPageScreen((Block0) captured, $composer, $default);
                return UnitValue.INSTANCE;
            }
            case 1: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                ListScrollState listState = (ListScrollState) captured;
                // The scroll state is passed to TextComposables.render together with the
                // recomputed flags.
                TextComposables.render(listState, $composer, $default);
                return UnitValue.INSTANCE;
            }
            case 2: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                HostContent p0 = (HostContent) captured;
                p0.renderContent($default, $composer);
                return UnitValue.INSTANCE;
            }
            case 3: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                ViewContent p0 = (ViewContent) captured;
                p0.renderView($default, $composer);
                return UnitValue.INSTANCE;
            }
            case 4: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                ComposeHelpers.EmptyStateMessage((String) captured, $composer, $default);
                return UnitValue.INSTANCE;
            }
            case 5: {
                GroupComposer $composer = (GroupComposer) o1;
                // Only cases 5 and 10 keep the incoming flags and use them to decide whether to
                // skip. The other cases read the number and discard it.
                int $changed = ((Number) o2).intValue();
                // The row is skipped only when the masked flags equal 2 and the composer reports
                // it may skip.
                if (($changed & 11) == 2 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                    // This element from c_2 is the modifier given to materializerOf. The icon and
                    // spacer instead use modifiers built on baseModifier.
                    FillElement $this$invoke = androidx.compose.foundation.layout.c_2.a;
                    VerticalAlignment alignment = Alignments.ROW_ALIGNMENT;
                    $composer.startGroup(693286680);
                    MeasureRule measurePolicy = RowPolicies.rowPolicy(Arrangements.DEFAULT, alignment, $composer);
                    $composer.startGroup(-1323940314);
                    // The key hash and local map are read before the node is started, so they
                    // reflect the composer's position at the start of this row.
                    int compositeKeyHash = $composer.compoundKeyHash;
                    LocalMap localMap = $composer.currentLocalMap();
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeSetters.CONSTRUCTOR;
                    ComposableBlock materialized = Materializers.materializerOf($this$invoke);
                    // Any applier other than a NodeApplier ends here with an exception, before a
                    // node is created.
                    if (!($composer.applier instanceof NodeApplier)) {
                        ComposeOps.invalidApplier();
                        throw null;
                    }
                    $composer.startReusableNode();
                    // A new row node is created on first insertion and reused on later passes.
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeOps.setNodeValue($composer,
                            NodeSetters.SET_MEASURE_POLICY,
                            measurePolicy);
                    ComposeOps.setNodeValue($composer,
                            NodeSetters.SET_LOCAL_MAP,
                            localMap);
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    // The key hash is written on insertion, or when the remembered value differs
                    // from compositeKeyHash. In all other cases the node keeps the hash it already
                    // has.
                    if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                        K_2.C(compositeKeyHash, $composer, compositeKeyHash, setKeyHash);
                    }
                    // The materialized block receives a ComposerWrapper around this same composer.
                    K_2.D(0, materialized, new ComposerWrapper($composer), $composer, 2058660585);
                    // This group is opened and closed at 187 whether or not the icon is drawn. The
                    // group structure therefore stays the same when flags changes between zero and
                    // non-zero.
                    $composer.startGroup(-1953540591);
                    // the icon and its spacer are only shown for a non-zero icon resource
                    if (flags != 0) {
                        PainterRef iconPainter = ComposeHelpers.painterFor(flags, $composer);
                        long iconColor = AppContextHolder.colorOf(2131099693, $composer);
                        // The icon is sized to 25 dp, and the spacer that follows it is 16 dp.
                        IconViews.icon(iconPainter, androidx.compose.foundation.layout.c_2.d(baseModifier, Dimens.dp(25)), iconColor, $composer, 0x1b8);
                        AppContextHolder.spacer($composer, androidx.compose.foundation.layout.c_2.d(baseModifier, Dimens.dp(16)));
                    }
                    $composer.endGroup(false);
                    long titleColor = Colors.TITLE_TEXT;
                    // The message is read from the state on each pass, so a new value shows after
                    // recomposition.
                    String message = (String) ((MutableValueState) captured).getValue();
                    // The line height is 22 sp and the font size at 195 is 14 sp. Both are packed
                    // by UnitPacking.pack with the same first argument.
                    long lineHeight = UnitPacking.pack(4294967296L, Dimens.sp(22));
                    TextStyling baseStyle = AppTypography.INSTANCE.bodyStyle;
                    Weight weight = Weight.ROW_TITLE;
                    // The style is a copy of the app's body style with the ROW_TITLE weight and
                    // the 14 sp size. All other fields come from the copy call's remaining
                    // arguments.
                    TextStyling style = TextStyling.copy(baseStyle, 0L, UnitPacking.pack(4294967296L, Dimens.sp(14)), weight, null, 0L, 5, 0L, null, null, 16744441);
                    // The message is drawn in Colors.TITLE_TEXT with a modifier built by K_2.K
                    // from the empty modifier.
                    Texts.text(message, K_2.K(baseModifier), titleColor, 0L, null, null,
                            null, 0L, null, null, lineHeight,
                            0, false, 0, 0, null,
                            style,
                            $composer, 384, 6, 64504);
                    K_2.E($composer, false, true, false, false);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                f0_2 p0 = (f0_2) captured;
                p0.a($default, $composer);
                return UnitValue.INSTANCE;
            }
            case 7: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                UiHelpersKt.allaDexRoute((MainActivityViewModel) captured, $composer, $default);
                return UnitValue.INSTANCE;
            }
            case 8: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                CollectBlock vm = (CollectBlock) captured;
                Screens.content(vm, $composer, $default);
                return UnitValue.INSTANCE;
            }
            case 9: {
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                UiHelpersKt.premiumFeaturesList((List) captured, $composer, $default);
                return UnitValue.INSTANCE;
            }
            case 10: {
                GroupComposer $composer = (GroupComposer) o1;
                int $changed = ((Number) o2).intValue();
                // This uses the same skip test as case 5: masked flags of 2, and only when the
                // composer allows skipping.
                if (($changed & 11) == 2 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    ItemProvider data = (ItemProvider) captured;
                    // intervalAt looks up flags in the provider's interval list, so flags must
                    // fall inside the list's total range.
                    IntervalList intervals = data.intervalContent.intervals;
                    // flags is the index across the whole list. Subtracting the start of the
                    // interval that holds it gives the local index, so flags 7 in an interval
                    // starting at 5 gives 2.
                    Interval interval = intervals.intervalAt(flags);
                    int localIndex = flags - interval.startIndex;
                    // The interval's value must be a ListInterval. Its item block takes the item
                    // scope, the local index, the composer and the changed flags.
                    Block4 itemContent = ((ListInterval) interval.value).item;
                    Integer index = localIndex;
                    Integer changedFlags = 0;
                    // The item content is always called with changed flags 0.
                    itemContent.invoke(data.itemScope, index, $composer, changedFlags);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Any caseId not matched above arrives here, and captured must then be a
                // ComposableBlock for contentContainer.
                GroupComposer $composer = (GroupComposer) o1;
                ((Number) o2).intValue();
                int $default = ComposeOps.updateChangedFlags(flags | 1);
                UiHelpersKt.contentContainer((ComposableBlock) captured, $composer, $default);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * index selects the case, flags is stored as given, and the object must match what that case casts
     * captured to.
     */
    public PremiumComposeLambda(Object captured, int flags, int index) {
        // Unlike the other constructor, this one does not fix the case. The same class therefore
        // serves every caseId, depending on which index the caller supplies.
        super(2);
        // index is stored without a range check, so an out-of-range value silently selects the
        // default case.
        this.caseId = index;
        this.captured = captured;
        this.flags = flags;
    }

}
