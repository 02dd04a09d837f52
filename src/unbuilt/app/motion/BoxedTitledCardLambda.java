/*
 * Replays UiHelpersKt.titledCard during composition, either as a plain call or wrapped in a box
 * node. invoke first checks the incoming changed bits and the composer's skipping flag, and emits
 * nothing if it can skip. Otherwise the background branch builds a modifier, a measure policy and
 * a local map, then checks the applier type. It starts a node, creates or reuses it, and writes
 * the measure policy, local map and key hash into it. Only then does it emit titledCard and close
 * its groups. The plain branch emits titledCard inside a single replaceable group.
 */
package app.motion;

import androidx.datastore.preferences.protobuf.K_2;
import base.Unit;
import boxlayout.BoxLayout;
import composable.ContentSlot;
import dimensions.DimensionHelper;
import functions.Function0;
import functions.Function2;
import internal.Intrinsics;
import internal.Lambda;
import measure.MeasurePolicy;
import measure.ModifierMaterializer;
import node.ComposeNode;
import node.ComposeNodeFactory;
import node.NodeSetter;
import runtime.Applier;
import runtime.ComposableBlock;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import shapes.ShapeFactory;
import theme.ColorPalette;
import ui.Alignment;
import ui.Alignments;
import ui.Modifier;
import app.ui.utils.UiHelpersKt;

/**
 * Draws UiHelpersKt.titledCard either directly or inside a centered box with the primary color and
 * a 12 dp rounded shape, chosen by withBackground.
 */
public final class BoxedTitledCardLambda extends Lambda implements Function2 {
    /**
     * Final, so one instance always takes the same branch.
     */
    public final boolean withBackground;
    public final MutableState state;
    public final Integer iconRes;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public BoxedTitledCardLambda(boolean withBackground, MutableState state, Integer iconRes, String firstText,
            String secondText, String thirdText, String fourthText, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag, Function0 firstAction, Function0 secondAction) {
        super(2);
        this.withBackground = withBackground;
        this.state = state;
        this.iconRes = iconRes;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the masked bits equal exactly 2 and the composer is skipping. For
        // example, 2 qualifies, while 3 and 10 do not because bit 0 or bit 3 is set.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.withBackground) {
            // Each branch opens its own keyed group, so flipping withBackground swaps the layout
            // instead of reusing the other branch's slots.
            composer.startReplaceableGroup(968376139);
            // Rebuilt on every call that is not skipped, rather than remembered.
            Modifier modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b,
                    ColorPalette.primaryColor, ShapeFactory.rounded(DimensionHelper.dp(12)));
            Alignment alignment = Alignments.Center;
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxLayout.measure(alignment, false, composer);
            composer.startReplaceableGroup(-1323940314);
            // Read once and used both for the comparison with the remembered value and for the
            // write below.
            int compoundKeyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ComposeNodeFactory factory = ComposeNode.Constructor;
            // The modifier is materialized before startNode, but the resulting content is applied
            // only later through K_2.D.
            ContentSlot content = ModifierMaterializer.materialize(modifier);
            // If invalidApplier returns, throw null raises NullPointerException, so startNode is
            // never reached with an applier of another type.
            if (!(composer.applier instanceof Applier)) {
                ComposerKt.invalidApplier();
                throw null;
            }
            composer.startNode();
            // A new node is built from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Both setters run on every pass that is not skipped, unlike the key hash below, which
            // is written only on insert or change.
            ComposerKt.setValue(composer, ComposeNode.SetMeasurePolicy, measurePolicy);
            ComposerKt.setValue(composer, ComposeNode.SetLocalMap, localMap);
            NodeSetter setCompoundKeyHash = ComposeNode.SetCompoundKeyHash;
            // The key hash is written on insert or when it differs from the remembered value, so
            // an unchanged hash causes no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                K_2.C(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash);
            }
            K_2.D(0, content, new ComposableBlock(composer), composer, 2058660585);
            // No changed flags are captured by this class, so titledCard receives 0 for both flag
            // words in either branch.
            UiHelpersKt.titledCard(this.state, this.iconRes, this.firstText, this.secondText, this.thirdText,
                    this.fourthText, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction,
                    this.secondAction, composer, 0, 0);
            // Runs only after titledCard has emitted, so titledCard's output falls between the
            // node start and these closing calls.
            K_2.E(composer, false, true, false, false);
            composer.endGroup(false);
        } else {
            composer.startReplaceableGroup(968946942);
            UiHelpersKt.titledCard(this.state, this.iconRes, this.firstText, this.secondText, this.thirdText,
                    this.fourthText, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction,
                    this.secondAction, composer, 0, 0);
            composer.endGroup(false);
        }

        // Returned on every path, including the skip path.
        return Unit.INSTANCE;
    }
}
