/*
 * Holds four untyped captures and a kind code. g() builds one of two composable results from a
 * receiver, a composer and a boxed changed value. Kind 0 remembers an alpha state and checks a
 * layout state, a text value and a brush. It then either wraps the receiver modifier through
 * androidx.compose.ui.draw.a_2.c with a ComposeEffectLambda, or returns U.i.b. Any other kind
 * remembers an item content factory and a layout state built from it, may run
 * ComposeHelpers.ObserveViewEffect, remembers a PremiumPageContent keyed on the factory and third,
 * and hands them to n0.X_2.b. What first to fourth hold depends entirely on kind.
 */
package app.feature.main;

import app.premium.PremiumPageContent;
import app.ui.compose.ComposeHelpers;

public final class TextCursorAndLazyLayoutLambda extends a7.j_2 implements Z6.f {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * 0 selects the modifier branch and every other value selects the layout branch, so the four
     * captures must be typed for whichever branch kind picks.
     */
    public final int kind;

    public TextCursorAndLazyLayoutLambda(Object first, Object second, Object third, Object fourth, int kind) {
        super(3); this.kind = kind; this.first = first; this.second = second; this.third = third; this.fourth = fourth;
    }

    @Override
    public final Object g(Object receiver, Object composerObj, Object changed) {
        switch (kind) {
            case 0: {
                U.l_2 modifier = (U.l_2) receiver;
                I.o_2 composer = (I.o_2) composerObj;
                ((Number) changed).intValue();
                // Each U call here is matched by a t(false) before the return. Keep them paired on
                // every path.
                composer.U(1634330012);
                composer.U(-492369756);
                Object cached = composer.K();
                // Created only when K returns I.k_2.a, then stored with f0 so later calls reuse
                // it.
                if (cached == I.k_2.a) { cached = t.d_2.a(1.0f); composer.f0(cached); }
                composer.t(false);
                t.c_2 alphaState = (t.c_2) cached;
                a0.m_2 cursorBrush = (a0.m_2) first;
                // 0 only for an a0.K_2 whose a is a0.q_2.h; every other brush counts.
                int brushSpecified = cursorBrush instanceof a0.K_2 && ((a0.K_2) cursorBrush).a == a0.q_2.h ? 0 : 1;
                U.l_2 result;
                C0.x_2 value;
                // All three checks must hold. value is assigned inside this condition, so it is read
                // only on the true branch.
                if (((C.P0_2) second).b() && w0.x_2.b((value = (C0.x_2) third).b) && brushSpecified != 0) {
                    // Runs only when all three checks pass and before the modifier is built, using
                    // the same alphaState that the ComposeEffectLambda then receives.
                    I.p_2.f(value.a, new w0.x_2(value.b), new C.s0_2(alphaState, null), composer);
                    C.P0_2 layout = (C.P0_2) second;
                    C0.r_2 offsetMapper = (C0.r_2) fourth;
                    // ComposeEffectLambda kind 0 takes alphaState, the offset mapper, value,
                    // layout and brush in that order. fourth is cast to C0.r_2 only on this path.
                    result = androidx.compose.ui.draw.a_2.c(modifier, new ComposeEffectLambda(alphaState, offsetMapper, value, layout, cursorBrush, 0));
                } else {
                    // The receiver modifier is dropped here, not returned.
                    result = U.i.b;
                }
                composer.t(false);
                return result;
            }
            default: {
                R.c_2 scope = (R.c_2) receiver;
                I.o_2 composer = (I.o_2) composerObj;
                ((Number) changed).intValue();
                composer.U(-492369756);
                Object cached = composer.K();
                // Sentinel compared against each K() result to tell an empty slot from a stored
                // value.
                I.T_2 empty = I.k_2.a;
                if (cached == empty) {
                    I.Y_2 currentItemProvider = (I.Y_2) fourth;
                    // Kind 4 is passed to the StateReadLambda built here.
                    StateReadLambda readState = new StateReadLambda(currentItemProvider, 4);
                    // Built only when the slot is empty, so later calls keep the first scope and
                    // item provider even if receiver or fourth change.
                    cached = new z.o_2(scope, readState);
                    composer.f0(cached);
                }
                composer.t(false);
                z.o_2 itemContentFactory = (z.o_2) cached;
                composer.U(-492369756);
                Object tracked = composer.K();
                if (tracked == empty) {
                    h3.j_2 reusePolicy = new h3.j_2(itemContentFactory);
                    // Remembered after the factory because it is constructed from it. Like the
                    // factory, it is built once and then reused.
                    tracked = new n0.a0_2(reusePolicy);
                    composer.f0(tracked);
                }
                composer.t(false);
                n0.a0_2 subcomposeLayoutState = (n0.a0_2) tracked;
                composer.U(-1523807258);
                m.f prefetchState = (m.f) first;
                if (prefetchState != null) {
                    // Skipped when first is null. The surrounding U/t pair still runs.
                    ComposeHelpers.ObserveViewEffect(prefetchState, itemContentFactory, subcomposeLayoutState, composer, 576);
                }
                composer.t(false);
                composer.U(511388516);
                // Uses | rather than || so g() runs for both itemContentFactory and measurePolicy on every call.
                boolean changedFactory = composer.g(itemContentFactory);
                Z6.e_2 measurePolicy = (Z6.e_2) third;
                boolean changedAll = changedFactory | composer.g(measurePolicy);
                Object created = composer.K();
                // Rebuilt whenever either input changed or nothing is stored yet.
                if (changedAll || created == empty) {
                    created = new PremiumPageContent(10, itemContentFactory, measurePolicy);
                    composer.f0(created);
                }
                composer.t(false);
                Z6.e_2 content = (Z6.e_2) created;
                n0.X_2.b(subcomposeLayoutState, (U.l_2) second, content, composer, 8);
                return M6.m_2.a;
            }
        }
    }
}
