/*
 * Zero-argument action whose behaviour is picked by variant, with target cast to a different type
 * in each branch: a Function1 for 0, an AndroidComposeView for 1 and a BackCallbackHolder for any
 * other value. The second constructor fixes variant to 1; a target of the wrong type only fails
 * with a ClassCastException when invoke runs.
 */
package app.motion;

import androidx.compose.ui.platform.AndroidComposeView;
import backhandler.BackCallbackHolder;
import base.Unit;
import functions.Function0;
import functions.Function1;
import internal.Lambda;

public final class FocusChangeAction extends Lambda implements Function0 {
    public final int variant;
    public final Object target;
    public final boolean flag;

    public FocusChangeAction(int variant, Object target, boolean flag) {
        super(0);
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    public FocusChangeAction(boolean flag, AndroidComposeView view) {
        super(0);
        this.variant = 1;
        this.flag = flag;
        this.target = view;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Passes the inverse of the stored flag, e.g. a captured false makes the callback
                // receive true.
                Boolean toggled = !this.flag;
                ((Function1) this.target).invoke(toggled);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean clear = this.flag;
                AndroidComposeView view = (AndroidComposeView) this.target;
                if (clear) {
                    view.clearFocus();
                } else {
                    view.requestFocus();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Stores the flag in field a and then calls the listener in field c if one is set.
                BackCallbackHolder callback = (BackCallbackHolder) this.target;
                callback.a = this.flag;
                Function0 listener = callback.c;
                if (listener != null) {
                    listener.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
