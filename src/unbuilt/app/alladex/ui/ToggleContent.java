/*
 * Lambda that draws AppContextHolder.messageContent with the captured content state and
 * messageResId when its Boolean argument is true, and draws nothing when it is false.
 */
package app.alladex.ui;

import I.Y_2;
import I.o_2;

import app.util.AppContextHolder;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ToggleContent extends Lambda implements Z6.f {
    public final Y_2 content;
    public final int messageResId;

    public ToggleContent(int messageResId, Y_2 content) {
        super(3);
        this.content = content;
        this.messageResId = messageResId;
    }

    @Override
    public final Object g(Object visibleArg, Object composerArg, Object changedArg) {
        boolean visible = ((Boolean) visibleArg).booleanValue();
        o_2 composer = (o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If changed & 14 is 0, 4 or 2 is OR'd in from composer.h(visible). For example, 0 with h
        // true becomes 4. Drawing is then skipped when (changed & 91) == 18 and composer.B() is
        // true.
        if ((changed & 14) == 0) {
            changed |= composer.h(visible) ? 4 : 2;
        }
        if ((changed & 91) == 18 && composer.B()) {
            composer.P();
        } else if (visible) {
            AppContextHolder.messageContent(this.content, this.messageResId, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
