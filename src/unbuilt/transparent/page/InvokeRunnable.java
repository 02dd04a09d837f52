/*
 * Adapts a no-argument function to Runnable so that it can be posted, for example to a Handler.
 * run calls action.invoke() once, whatever the type value.
 */
package transparent.page;

import internal.Intrinsics;

import functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final int type;
    public final Function0 action;

    public InvokeRunnable(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    // Only type 0 runs a null check on action before invoking it; every other
                    // branch calls it directly.
                    Intrinsics.checkNotNullParameter(this.action, "$tmp0");
                    this.action.invoke();
                    return;
                }
            case 1:
                {
                    this.action.invoke();
                    return;
                }
            case 2:
                {
                    this.action.invoke();
                    return;
                }
            case 3:
                {
                    this.action.invoke();
                    return;
                }
            default:
                {
                    this.action.invoke();
                    return;
                }
        }
    }
}
