/*
 * Serves as the content lambda for two kinds of composable slot. Kind 0 receives a visibility flag
 * and, when visible, calls AppContextHolder.countContent with a count taken from the pair in
 * lazyItem; any other kind receives a lazy-list item scope and draws a padded contentContainer
 * around a PremiumPageContent block.
 */
package app.alladex.ui;

import I.U0_2;
import I.Y_2;

import app.premium.PremiumPageContent;
import app.util.AppContextHolder;

public final class PageItemContent extends a7.j_2 implements Z6.f {
    public final int kind;
    public final U0_2 lazyItem;
    public final Y_2 state;

    /**
     * Kind 1 stores first as lazyItem and second as state; any other kind stores them the other
     * way round.
     */
    public PageItemContent(Y_2 first, Y_2 second, int kind) {
        super(3);
        this.kind = kind;
        if (kind != 1) {
            this.state = first;
            this.lazyItem = second;
        } else {
            this.lazyItem = first;
            this.state = second;
        }
    }

    @Override
    public final Object g(Object receiver, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                boolean visible = ((Boolean) receiver).booleanValue();
                I.o_2 composer = (I.o_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 14) == 0) {
                    // If the bits in 14 are all zero, 4 or 2 is added from composer.h(visible);
                    // changed 0, for example, becomes 4 or 2.
                    changed |= composer.h(visible) ? 4 : 2;
                }
                // When changed & 91 equals 18 and composer.B() is true, drawing is skipped and
                // only composer.P() runs.
                if ((changed & 91) != 18 || !composer.B()) {
                    if (visible) {
                        // The first value of the pair is parsed as a number, falling back to 0
                        Integer parsed = i7.l_2.X((String) ((M6.g_2) this.lazyItem.getValue()).w);
                        int count = parsed != null ? parsed.intValue() : 0;
                        AppContextHolder.countContent(this.state, count, composer, 6);
                        break;
                    }
                } else {
                    composer.P();
                    break;
                }
                break;
            default:
                y.b_2 itemScope = (y.b_2) receiver;
                I.o_2 itemComposer = (I.o_2) composerObj;
                int itemChanged = ((Number) changedObj).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((itemChanged & 81) != 16 || !itemComposer.B()) {
                    // The container fills its space with the padding values 20 and 0.
                    U.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(20), V5.a_2.a(0));
                    Q.a_2 content = Q.f.b(itemComposer, -1409927298, new PremiumPageContent(8, (Y_2) this.lazyItem, this.state));
                    AppContextHolder.contentContainer(paddedModifier, 2, content, itemComposer, 438);
                } else {
                    itemComposer.P();
                }
                break;
        }
        return M6.m_2.a;
    }
}
