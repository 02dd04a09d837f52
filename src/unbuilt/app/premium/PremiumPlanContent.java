/*
 * Supplies three composable bodies for the premium page, chosen by caseIndex, each invoked with an
 * argument, a composer and a change-bit int. Case 0 shows MainComponents.DismissibleContent while
 * its Boolean is true and gives it a remembered FlagSetterLambda that clears planState. Case 1
 * builds a layout around a FillElement and calls i0.c_2.d with planState inside it. Other indexes
 * draw the plan's billed tag as text. planState holds a flag in case 0 but a PremiumPlanDataModel
 * in the default case, so the holder must match the index.
 */
package app.premium;

import B0.z_2;

import F.C0_2;
import F.D0_2;

import I.B0_2;
import I.Y_2;
import I.k0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.datastore.preferences.protobuf.K_2;

import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel;

import components.MainComponents;

import dimens.Dimensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n0.I_2;
import n0.X_2;

import w0.y_2;

public final class PremiumPlanContent extends Lambda implements Function3 {
    public final int caseIndex;
    public final Y_2 planState;

    public PremiumPlanContent(int caseIndex, Y_2 planState) {
        super(3);
        this.caseIndex = caseIndex;
        this.planState = planState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        y_2 textStyle;
        switch (this.caseIndex) {
            case 0:
                boolean visible = ((Boolean) obj).booleanValue();
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                // When the bits under mask 14 are clear, composer.h(visible) picks between adding
                // 4 or 2. For example, changed 0 gives dirty 4 or 2, while changed 6 is kept as 6.
                int dirty = (changed & 14) == 0 ? changed | (composer.h(visible) ? 4 : 2) : changed;
                // The body is skipped only when dirty & 91 equals 18 and composer.B() is true. For
                // example, dirty 18 reaches B(), while dirty 4 always enters the body.
                if ((dirty & 91) != 18 || !composer.B()) {
                    if (visible) {
                        composer.U(-1227662949);
                        Object remembered = composer.K();
                        // A slot equal to I.k_2.a means nothing is stored yet, so a new
                        // FlagSetterLambda is made and handed to composer.f0. Otherwise the
                        // earlier instance is reused across passes.
                        if (remembered == I.k_2.a) {
                            remembered = new FlagSetterLambda(0, this.planState);
                            composer.f0(remembered);
                        }
                        Function0 onDismiss = (Function0) remembered;
                        composer.t(false);
                        MainComponents.DismissibleContent(onDismiss, composer, 6);
                    }
                } else {
                    composer.P();
                }
                return Unit.INSTANCE;
            case 1:
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 itemComposer = (I.o_2) obj2;
                int itemChanged = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((itemChanged & 81) != 16 || !itemComposer.B()) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    itemComposer.U(733328855);
                    I_2 measurePolicy = x.l_2.c(U.a_2.w, false, itemComposer);
                    itemComposer.U(-1323940314);
                    int compositeKey = itemComposer.P;
                    k0_2 localMap = itemComposer.p();
                    p0.g_2.t.getClass();
                    p0.k_2 nodeFactory = p0.f.b;
                    Q.a_2 skippableContent = X_2.h(fillElement);
                    // Fixed order: X, then o(nodeFactory) when O is true or i0() when it is false,
                    // then the policy and local map are set. The composite key is written only
                    // when O is set or the stored key differs, then the content and K_2.E follow.
                    if (itemComposer.a instanceof I.d_2) {
                        itemComposer.X();
                        if (itemComposer.O) {
                            itemComposer.o(nodeFactory);
                        } else {
                            itemComposer.i0();
                        }
                        I.p_2.P(itemComposer, p0.f.e, measurePolicy);
                        I.p_2.P(itemComposer, p0.f.d, localMap);
                        p0.e_2 setCompositeKey = p0.f.f;
                        if (itemComposer.O || !Intrinsics.areEqual(itemComposer.K(), Integer.valueOf(compositeKey))) {
                            K_2.C(compositeKey, itemComposer, compositeKey, setCompositeKey);
                        }
                        K_2.D(0, skippableContent, new B0_2(itemComposer), itemComposer, 2058660585);
                        i0.c_2.d(this.planState, null, null, 0, null, itemComposer, 54);
                        K_2.E(itemComposer, false, true, false, false);
                    } else {
                        // The throw null after I.p_2.E() means this branch never completes
                        // normally.
                        I.p_2.E();
                        throw null;
                    }
                } else {
                    itemComposer.P();
                }
                return Unit.INSTANCE;
            default:
                y.b_2 textScope = (y.b_2) obj;
                I.o_2 textComposer = (I.o_2) obj2;
                int textChanged = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(textScope, "$this$item");
                if ((textChanged & 81) != 16 || !textComposer.B()) {
                    String planBilledTag = ((PremiumPlanDataModel) this.planState.getValue()).getPlanBilledTag();
                    // A null billed tag is shown as an empty string.
                    String billedTag = planBilledTag == null ? "" : planBilledTag;
                    C0_2 typography = (C0_2) textComposer.m(D0_2.b);
                    y_2 baseStyle = typography.e;
                    // The style is derived from typography.e, which is read under D0_2.b.
                    textStyle = y_2.a(baseStyle, a0.q_2.d, i0.c_2.O(4294967296L, Dimensions.scaledSp(12)), z_2.B, null, 0L, 3, 0L, null, null, 16744440);
                    F.B0_2.b(billedTag, androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, Dimensions.scaledDp(30), Dimensions.scaledDp(0)), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, textComposer, 48, 0, 65532);
                } else {
                    textComposer.P();
                }
                return Unit.INSTANCE;
        }
    }
}
