/*
 * Draws one permission card in Compose: a column and a row emitted by hand, holding the item's
 * title, spacers, a switch, the item's message and, only for the auto-start entry, an extra note
 * read from a string resource. Both nodes follow the same order: start a group, get a measure
 * policy, check the applier, create or reuse the node, set policy, locals and key hash, then
 * materialize the content. The switch reads the shared toggleState holder and hands changes to a
 * PermissionToggleAction built from everything this lambda captured.
 */
package app.permission;

import activity.ResultLauncher;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.datastore.preferences.protobuf.K_2;

import appcontext.AppContextHolder;

import com.selritro.notinx.features.permissionPage.data.PermissionRequiredPageItemModel;

import composable.ComposableLambda;

import controls.ComposeHelpers;

import core.Unit;

import coroutines.CoroutineScope;

import font.FontWeights;

import functions.Function2;

import app.ui.utils.UiHelpersKt;

import jvm.BooleanRef;
import jvm.Intrinsics;
import jvm.Lambda;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.IntrinsicSize;
import layout.RowLayout;

import material.TextComposables;
import material.TypographyStyles;

import measure.LayoutHelpers;
import measure.MeasurePolicy;

import node.ComposeUiNode;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import permissiontypes.PermittedPermissions;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerHelpers;
import runtime.ComposerUpdater;
import runtime.CompositionLocalMap;
import runtime.WritableState;

import text.TextStyleData;

import theme.TypographyDefaults;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import units.UnitHelpers;

public final class PermissionRequiredPageContent extends Lambda implements Function2 {
    public final PermissionRequiredPageItemModel model;
    /**
     * This mutable holder is shared with the PermissionToggleAction built below, so both see the
     * same element value.
     */
    public final BooleanRef toggleState;
    public final CoroutineScope scope;
    public final WritableState firstState;
    public final WritableState secondState;
    public final WritableState thirdState;
    public final ResultLauncher firstLauncher;
    public final ResultLauncher secondLauncher;
    public final Context context;
    public final WritableState fourthState;
    public final WritableState fifthState;
    public final ResultLauncher thirdLauncher;

    public PermissionRequiredPageContent(WritableState firstState, WritableState secondState, WritableState thirdState,
            WritableState fourthState, WritableState fifthState, BooleanRef toggleState, Context context,
            ResultLauncher firstLauncher, ResultLauncher secondLauncher, ResultLauncher thirdLauncher,
            PermissionRequiredPageItemModel model, CoroutineScope scope) {
        super(2);
        this.model = model;
        this.toggleState = toggleState;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
        this.context = context;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.thirdLauncher = thirdLauncher;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // These are Compose's changed bits: masking with 0xb and getting 2 means no input is
        // marked changed, so if the composer also allows skipping, the previous output is kept.
        // For example, changed 2 gives 2 and skips, while changed 3 gives 3 and redraws.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.instance;
            FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
            // The values 24, 16, 24 and 16 dp are applied on top of the fill modifier, and the
            // result is what the column's content is materialized from.
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(fillModifier, UnitHelpers.dp(24),
                    UnitHelpers.dp(16), UnitHelpers.dp(24), UnitHelpers.dp(16));
            // The group keys are fixed literals that Compose uses to match this content across
            // recompositions; each start must stay paired with its end, or the composer's group
            // structure goes out of step.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            NodeFactory nodeConstructor = NodeSetters.constructor;
            ComposableLambda columnContent = LayoutHelpers.modifierMaterializer(paddedModifier);
            // The applier check runs once and its result is reused for the row node below; with a
            // wrong applier, invalidApplier reports it and throw null stops the body, so no node
            // is emitted.
            boolean hasApplier = composer.applier instanceof Applier;
            if (!hasApplier) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition the node is created from the shared constructor; on
            // recomposition the existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = NodeSetters.setMeasurePolicy;
            ComposerHelpers.updateNode(composer, measurePolicySetter, columnPolicy);
            NodeSetter localsSetter = NodeSetters.setCompositionLocalMap;
            ComposerHelpers.updateNode(composer, localsSetter, columnLocals);
            NodeSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
            // K_2.C runs only while inserting or when the value the composer remembered differs
            // from the current compound key hash, so a stable recomposition skips it.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                K_2.C(columnKeyHash, composer, columnKeyHash, keyHashSetter);
            }
            K_2.D(0, columnContent, new ComposerUpdater(composer), composer, 2058660585);
            // The row repeats the column's emission steps, using a row measure policy that places
            // children from the start and centers them vertically.
            VerticalAlignment rowAlignment = Alignments.centerVertically;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.d(fillModifier, IntrinsicSize.Min);
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, rowAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            ComposableLambda rowContent = LayoutHelpers.modifierMaterializer(rowModifier);
            if (!hasApplier) {
                ComposerHelpers.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelpers.updateNode(composer, measurePolicySetter, rowPolicy);
            ComposerHelpers.updateNode(composer, localsSetter, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                K_2.C(rowKeyHash, composer, rowKeyHash, keyHashSetter);
            }
            K_2.D(0, rowContent, new ComposerUpdater(composer), composer, 2058660585);
            // The title color is read from a resource id within this composition, as are the
            // message and note colors below.
            long titleColor = AppContextHolder.colorResource(2131100480, composer);
            Modifier titleModifier = androidx.compose.foundation.layout.a_2.i(companion, UnitHelpers.dp(0),
                    UnitHelpers.dp(0), UnitHelpers.dp(0), UnitHelpers.dp(0));
            PermissionRequiredPageItemModel model = this.model;
            String title = model.getTitle();
            TypographyStyles typography = TypographyDefaults.typography;
            TextStyleData bodyStyle = typography.body;
            FontWeights titleFontWeight = FontWeights.titleWeight;
            // The title style is the theme's body style copied with a 20 sp size and titleWeight;
            // the 22 sp value passed to text is the same for title, message and note.
            TextStyleData titleStyle = TextStyleData.copy(bodyStyle, 0L,
                    ComposeHelpers.packTextUnit(4294967296L, UnitHelpers.sp(20)), titleFontWeight, null, 0L, 0, 0L,
                    null, null, 16777209);
            TextComposables.text(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null,
                    ComposeHelpers.packTextUnit(4294967296L, UnitHelpers.sp(22)), 0, false, 0, 0, null, titleStyle,
                    composer, 48, 6, 64504);
            AppContextHolder.spacer(composer,
                    androidx.compose.foundation.layout.c_2.d(companion, UnitHelpers.dp(8)));
            AppContextHolder.spacer(composer,
                    androidx.compose.foundation.layout.c_2.b(K_2.K(companion), UnitHelpers.dp(1)));
            // The switch shows toggleState.element as read during this composition; the same
            // holder, every captured state and launcher, the context, model and scope go to
            // PermissionToggleAction as its change handler.
            boolean checked = toggleState.element;
            ComposeHelpers.switchItem(checked, 0L, 0L, 0L, 0L, 0L,
                    new PermissionToggleAction(firstState, secondState, thirdState, fourthState, fifthState,
                            toggleState, context, firstLauncher, secondLauncher, thirdLauncher, model, scope),
                    composer, 6);
            K_2.E(composer, false, true, false, false);
            AppContextHolder.spacer(composer,
                    androidx.compose.foundation.layout.c_2.b(fillModifier, UnitHelpers.dp(8)));
            // The message uses the body style at 15 sp with bodyWeight, and its modifier receives
            // 0, 4, 0 and 0 dp.
            long messageColor = AppContextHolder.colorResource(2131100464, composer);
            Modifier messageModifier = androidx.compose.foundation.layout.a_2.i(companion, UnitHelpers.dp(0),
                    UnitHelpers.dp(4), UnitHelpers.dp(0), UnitHelpers.dp(0));
            String message = model.getMessage();
            FontWeights messageFontWeight = FontWeights.bodyWeight;
            long messageFontSize = ComposeHelpers.packTextUnit(4294967296L, UnitHelpers.sp(15));
            TextStyleData messageStyle = TextStyleData.copy(typography.body, 0L, messageFontSize, messageFontWeight,
                    null, 0L, 0, 0L, null, null, 16777209);
            TextComposables.text(message, messageModifier, messageColor, 0L, null, null, null, 0L, null, null,
                    ComposeHelpers.packTextUnit(4294967296L, UnitHelpers.sp(22)), 0, false, 0, 0, null, messageStyle,
                    composer, 48, 6, 64504);
            // The conditional note sits in its own replaceable group, so adding or dropping it
            // when the identifiers change does not shift the groups after it.
            composer.startReplaceableGroup(941640234);
            // Extra note shown only for the auto-start permission
            if (model.getIdentifiers() == PermittedPermissions.AUTO_START) {
                // The identifiers are compared by reference against
                // PermittedPermissions.AUTO_START; the note reuses the message's weight and 15 sp
                // size, gets 16 dp instead of 4 in the same modifier slot, and takes its text from
                // a string resource.
                long noteColor = AppContextHolder.colorResource(2131099788, composer);
                Modifier noteModifier = androidx.compose.foundation.layout.a_2.i(companion, UnitHelpers.dp(0),
                        UnitHelpers.dp(16), UnitHelpers.dp(0), UnitHelpers.dp(0));
                String note = UiHelpersKt.getStringResource(2131886411, composer);
                long noteFontSize = ComposeHelpers.packTextUnit(4294967296L, UnitHelpers.sp(15));
                TextStyleData noteStyle = TextStyleData.copy(typography.body, 0L, noteFontSize, messageFontWeight,
                        null, 0L, 0, 0L, null, null, 16777209);
                TextComposables.text(note, noteModifier, noteColor, 0L, null, null, null, 0L, null, null,
                        ComposeHelpers.packTextUnit(4294967296L, UnitHelpers.sp(22)), 0, false, 0, 0, null,
                        noteStyle, composer, 48, 6, 64504);
            }
            K_2.E(composer, false, false, true, false);
            // composer.end(false) is the last call before Unit is returned; skipped invocations
            // never reach it, because they go through skipToGroupEnd instead.
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
