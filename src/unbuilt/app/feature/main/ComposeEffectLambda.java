/*
 * Runs one of four effects on invoke, chosen by kind, using five captured values cast differently
 * in each case. Kind 0 draws a vertical line at a text offset with a bounded alpha. Kinds 1 and 2
 * add a view or register a launcher and return a DisposeAction holding it. Any other kind
 * publishes an intent, sets a flag and launches NotificationSettingsLaunchLoop.
 */
package app.feature.main;

import app.permission.NotificationSettingsLaunchLoop;
import app.ui.utils.UiHelpersKt;

public final class ComposeEffectLambda extends a7.j_2 implements Z6.c_2 {
    /**
     * The captured values; what each holds and the type it is cast to depend on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public ComposeEffectLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        super(1); this.kind = kind; this.first = first; this.second = second; this.third = third; this.fourth = fourth; this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                p0.D_2 drawScope = (p0.D_2) value;
                drawScope.a();
                // Alpha is first.d() as a float, bounded by 0 and 1 through c7.a_2.s; at exactly 0
                // nothing is drawn, though drawScope.a() has already run.
                float alpha = c7.a_2.s(((Number) ((t.c_2) first).d()).floatValue(), 0.0f, 1.0f);
                if (alpha != 0.0f) {
                    long packed = ((C0.x_2) third).b;
                    // The upper 32 bits of third.b, cast to int, go through second.b to give the
                    // offset to look up, e.g. packed 0x0000000500000009 yields 5 before mapping.
                    int offset = ((C0.r_2) second).b((int) (packed >> 32));
                    C.Q0_2 layout = ((C.P0_2) fourth).d();
                    Z.d_2 rect;
                    w0.w_2 textLayout;
                    // Without a layout the rectangle is all zeros, so the line has zero height at
                    // the bounded left position.
                    if (layout != null && (textLayout = layout.a) != null) {
                        rect = textLayout.c(offset);
                    } else {
                        rect = new Z.d_2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float size = drawScope.s(C.v0_2.b);
                    float half = size / 2;
                    // keep the line inside the drawing width
                    float clamped = c7.a_2.o(c7.a_2.q(rect.a + half, Z.f.d(drawScope.w.b()) - half), half);
                    // Both ends share the bounded x and take the rectangle's b and d as y, so the
                    // line is vertical over the rectangle's height.
                    long topLeft = UiHelpersKt.packFloatsToLong(clamped, rect.b);
                    long bottomRight = UiHelpersKt.packFloatsToLong(clamped, rect.d);
                    c0.d_2.e(drawScope, (a0.m_2) fifth, topLeft, bottomRight, size, alpha, 432);
                }
                return M6.m_2.a;
            }
            case 1: {
                I.F_2 effectScope = (I.F_2) value;
                M0.u_2 popup = (M0.u_2) first;
                android.view.WindowManager.LayoutParams params = popup.K;
                // The view is added before j() configures it. DisposeAction kind 2 removes it
                // again on dispose.
                popup.J.addView(popup, params);
                // The last four captured values go to popup.j in this order, so callers must fill
                // the slots to match.
                popup.j((Z6.a_2) second, (M0.y_2) third, (String) fourth, (I0.l_2) fifth);
                return new DisposeAction(popup, 2);
            }
            case 2: {
                I.F_2 effectScope = (I.F_2) value;
                G4.l_2 callback = new G4.l_2((I.Y_2) fifth, 25);
                a.a_2 contract = (a.a_2) fourth;
                // The launcher is registered on second under the key third, with fifth wrapped
                // into the callback.
                e.g_2 launcher = ((androidx.activity.l_2) second).c((String) third, contract, callback);
                c.a_2 holder = (c.a_2) first;
                // Stored so DisposeAction kind 5 can reach it; that action throws if it is
                // still null.
                holder.a = launcher;
                return new DisposeAction(holder, 5);
            }
            default: {
                I.F_2 effectScope = (I.F_2) value;
                a7.i.e(effectScope, "$this$DisposableEffect");
                android.content.Context context = (android.content.Context) second;
                // The intent built from context is stored in first before the flag is set and the
                // loop starts.
                android.content.Intent intent = t6.b_2.b(context);
                I.Y_2 intentState = (I.Y_2) first;
                intentState.setValue(intent);
                c5.a_2 logger = W7.a_2.a;
                intentState.getValue();
                Object[] args = new Object[0];
                logger.getClass();
                c5.a_2.u(args);
                Boolean enabled = Boolean.TRUE;
                I.Y_2 enabledState = (I.Y_2) third;
                enabledState.setValue(enabled);
                r7.e_2 dispatcher = k7.I_2.b;
                NotificationSettingsLaunchLoop loop = new NotificationSettingsLaunchLoop(enabledState, (I.Y_2) fifth, context, null);
                k7.C_2.s((k7.z_2) fourth, dispatcher, null, loop, 2);
                return new DisposeAction(enabledState, 7);
            }
        }
    }
}
