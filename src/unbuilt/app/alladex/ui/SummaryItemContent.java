/*
 * Draws one list item as a horizontal row of two ComposeHelpers.TitledText cells. Each cell is fed
 * the w and x strings of the M6.g_2 held in firstSummary or secondSummary. kind only chooses the
 * switch branch, and case 0 and the default branch (any other value, such as 1) run the same
 * steps. Arity 3 matches g taking the item scope, the composer and the change bits.
 */
package app.alladex.ui;

import I.B0_2;
import I.U0_2;
import I.Y_2;
import I.k0_2;
import I.o_2;

import androidx.compose.foundation.layout.a_2;
import androidx.datastore.preferences.protobuf.K_2;

import app.ui.compose.ComposeHelpers;
import app.ui.dimens.Dimens;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import n0.X_2;

public final class SummaryItemContent extends Lambda implements Z6.f {
    /**
     * 0 selects case 0; every other value falls to default.
     */
    public final int kind;
    /**
     * Declared U0_2 but assigned from a Y_2 argument. Each getValue must give an M6.g_2 whose w
     * and x are Strings, or the casts in g throw ClassCastException.
     */
    public final U0_2 firstSummary;
    public final U0_2 secondSummary;

    public SummaryItemContent(Y_2 firstState, Y_2 secondState, int kind) {
        super(3);
        this.kind = kind;
        this.firstSummary = firstState;
        this.secondSummary = secondState;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            default:
                y.b_2 itemScope = (y.b_2) scope;
                o_2 composer = (o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                a7.i.e(itemScope, "$this$item");
                // The early return needs both (changed & 81) == 16 and composer.B() true, after
                // composer.P(). For example, 16 & 81 = 16 may return, while 17 gives 17 and always
                // draws.
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                    return Unit.INSTANCE;
                }
                U.i modifier = U.i.b;
                // The row passes 16 scaled dp in the first padding slot of a_2.h and 0 in the
                // second.
                U.l_2 rowModifier = a_2.h(modifier, Dimens.scaledDp(16), Dimens.scaledDp(0));
                composer.U(693286680);
                n0.I_2 measurePolicy = x.H_2.a(x.g_2.a, U.a_2.B, composer);
                composer.U(-1323940314);
                int compositeKeyHash = composer.P;
                k0_2 localMap = composer.p();
                p0.g_2.t.getClass();
                p0.k_2 nodeFactory = p0.f.b;
                Q.a_2 rowContent = X_2.h(rowModifier);
                // If composer.a is not an I.d_2, I.p_2.E() runs and g throws before any cell is
                // drawn.
                boolean validApplier = composer.a instanceof I.d_2;
                if (!validApplier) {
                    I.p_2.E();
                    throw null;
                }
                composer.X();
                // composer.O picks composer.o(nodeFactory) over composer.i0().
                if (composer.O) {
                    composer.o(nodeFactory);
                } else {
                    composer.i0();
                }
                I.p_2.P(composer, p0.f.e, measurePolicy);
                I.p_2.P(composer, p0.f.d, localMap);
                p0.e_2 setKeyHash = p0.f.f;
                // K_2.C runs when composer.O is true or composer.K() does not equal the boxed
                // hash; an equal stored hash skips it.
                if (composer.O || !a7.i.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                    K_2.C(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                }
                K_2.D(0, rowContent, new B0_2(composer), composer, 2058660585);
                // Both cells start from K_2.K(modifier) and get 8 scaled dp and 0, so they differ
                // only in which summary state they read.
                U.l_2 firstModifier = a_2.h(K_2.K(modifier), Dimens.scaledDp(8), Dimens.scaledDp(0));
                // getValue() is called twice per cell, once for w and once for x, so a state
                // change between the two reads could pair strings from different values.
                ComposeHelpers.TitledText(firstModifier, (String) ((M6.g_2) this.firstSummary.getValue()).w, (String) ((M6.g_2) this.firstSummary.getValue()).x, composer, 0);
                ComposeHelpers.TitledText(a_2.h(K_2.K(modifier), Dimens.scaledDp(8), Dimens.scaledDp(0)), (String) ((M6.g_2) this.secondSummary.getValue()).w, (String) ((M6.g_2) this.secondSummary.getValue()).x, composer, 0);
                K_2.E(composer, false, true, false, false);
                return Unit.INSTANCE;
            // This case repeats the default branch step for step with its own locals, so any
            // layout change must be made in both.
            case 0:
                y.b_2 itemScope2 = (y.b_2) scope;
                o_2 composer2 = (o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                a7.i.e(itemScope2, "$this$item");
                if ((changed2 & 81) == 16 && composer2.B()) {
                    composer2.P();
                    return Unit.INSTANCE;
                }
                U.i modifier2 = U.i.b;
                U.l_2 rowModifier2 = a_2.h(modifier2, Dimens.scaledDp(16), Dimens.scaledDp(0));
                composer2.U(693286680);
                n0.I_2 measurePolicy2 = x.H_2.a(x.g_2.a, U.a_2.B, composer2);
                composer2.U(-1323940314);
                int compositeKeyHash2 = composer2.P;
                k0_2 localMap2 = composer2.p();
                p0.g_2.t.getClass();
                p0.k_2 nodeFactory2 = p0.f.b;
                Q.a_2 rowContent2 = X_2.h(rowModifier2);
                // The applier check is inline here instead of stored in a local; the outcome is
                // the same as in the default branch.
                if (!(composer2.a instanceof I.d_2)) {
                    I.p_2.E();
                    throw null;
                }
                composer2.X();
                if (composer2.O) {
                    composer2.o(nodeFactory2);
                } else {
                    composer2.i0();
                }
                I.p_2.P(composer2, p0.f.e, measurePolicy2);
                I.p_2.P(composer2, p0.f.d, localMap2);
                p0.e_2 setKeyHash2 = p0.f.f;
                if (composer2.O || !a7.i.a(composer2.K(), Integer.valueOf(compositeKeyHash2))) {
                    K_2.C(compositeKeyHash2, composer2, compositeKeyHash2, setKeyHash2);
                }
                K_2.D(0, rowContent2, new B0_2(composer2), composer2, 2058660585);
                U.l_2 firstModifier2 = a_2.h(K_2.K(modifier2), Dimens.scaledDp(8), Dimens.scaledDp(0));
                ComposeHelpers.TitledText(firstModifier2, (String) ((M6.g_2) this.firstSummary.getValue()).w, (String) ((M6.g_2) this.firstSummary.getValue()).x, composer2, 0);
                ComposeHelpers.TitledText(a_2.h(K_2.K(modifier2), Dimens.scaledDp(8), Dimens.scaledDp(0)), (String) ((M6.g_2) this.secondSummary.getValue()).w, (String) ((M6.g_2) this.secondSummary.getValue()).x, composer2, 0);
                K_2.E(composer2, false, true, false, false);
                return Unit.INSTANCE;
        }
    }
}
