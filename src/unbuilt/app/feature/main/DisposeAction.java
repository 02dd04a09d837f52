/*
 * Wraps one release step behind the single a() method so it can be held as an I.E_2 and run later.
 * The constructor keeps an untyped target and a kind code. a() switches on kind, casts target to
 * the type that kind expects and calls that type's teardown, which ranges from clearing one field
 * to a full media player shutdown. a() keeps no state of its own.
 */
package app.feature.main;

/** Dispose action; kind selects which captured target is released. */
public final class DisposeAction implements I.E_2 {
    /**
     * Typed only as Object. Its real type must match the cast that kind selects, and the
     * constructor does not check this.
     */
    public final Object target;
    /**
     * Selects the cast applied to target in a(). A target of the wrong type throws
     * ClassCastException when disposed.
     */
    public final int kind;

    public DisposeAction(Object target, int kind) {
        // kind is assigned before target, but both are final and nothing reads them until the
        // constructor returns, so the order has no effect.
        this.kind = kind; this.target = target;
    }

    @Override
    public final void a() {
        // Every case returns right after its own step, so no case falls through into the next.
        switch (kind) {
            case 0: ((E.O_2) target).l(); return;
            // Dismisses first, then calls C.c() on the same object.
            case 1: { M0.r_2 dialog = (M0.r_2) target; dialog.dismiss(); dialog.C.c(); return; }
            // removeViewImmediate undoes the addView done in ComposeEffectLambda kind 1.
            case 2: { M0.u_2 popup = (M0.u_2) target; popup.c(); popup.getClass(); androidx.lifecycle.L_2.j(popup, null); popup.J.removeViewImmediate(popup); return; }
            // Release order: log, g0, audio track, inner parts, listeners owned by N, state reset,
            // Surface. The AudioTrack and Surface fields are nulled after release, so a second
            // call skips them. Removing from a CopyOnWriteArrayList while iterating it is allowed
            // because the loop walks a snapshot.
            case 3: { M1.B_2 player = (M1.B_2) target; player.getClass(); StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.4.0] [").append(I1.B_2.e).append("] ["); java.util.HashSet activeSet = F1.D_2.a; String tag; synchronized (F1.D_2.class) { tag = F1.D_2.b; } I1.a_2.p("ExoPlayerImpl", builder.append(tag).append("]").toString()); player.g0(); if (I1.B_2.a < 21) { android.media.AudioTrack audioTrack = player.l0; if (audioTrack != null) { audioTrack.release(); player.l0 = null; } } player.W.o(); player.Y.getClass(); I.w_2 holder = player.Z; holder.getClass(); holder.getClass(); M1.c_2 audioFocus = player.X; audioFocus.c = null; audioFocus.a(); audioFocus.b(0); if (!player.H.x()) { player.I.e(10, new C0.H_2(15)); } player.I.d(); player.F.a.removeCallbacksAndMessages(null); W1.c_2 bus = player.P; N1.f owner = player.N; java.util.concurrent.CopyOnWriteArrayList listeners = (java.util.concurrent.CopyOnWriteArrayList) ((W1.f) bus).b.x; for (W1.b_2 entry : (java.util.concurrent.CopyOnWriteArrayList<W1.b_2>) listeners) { if (entry.b == owner) { entry.c = true; listeners.remove(entry); } } M1.X_2 current = player.E0; if (current.p) { player.E0 = current.a(); } M1.X_2 stepped = player.E0.g(1); player.E0 = stepped; M1.X_2 reset = stepped.b(stepped.b); player.E0 = reset; reset.q = reset.s; player.E0.r = 0; N1.f source = player.N; I1.x_2 clock = source.D; I1.a_2.i(clock); clock.c(new C0.z_2(source, 11)); player.E.a(); player.U(); android.view.Surface surface = player.n0; if (surface != null) { surface.release(); player.n0 = null; } player.y0 = H1.c_2.b; return; }
            // Runs the function held in the target's a field and discards its result.
            case 4: ((androidx.compose.ui.platform.k0_2) target).a.invoke(); return;
            // Throws IllegalStateException if the launcher stored by ComposeEffectLambda kind 2 is
            // still null.
            case 5: { Z2.t_2 launcher = ((c.a_2) target).a; M6.m_2 marker = null; if (launcher != null) { launcher.g0(); marker = M6.m_2.a; } if (marker == null) { throw new IllegalStateException("Launcher has not been initialized"); } return; }
            // Cancels every callback in the list held by the target's b field. If b is not a
            // CopyOnWriteArrayList, the cast throws ClassCastException before any callback is
            // cancelled.
            case 6: for (androidx.activity.c_2 callback : (java.util.concurrent.CopyOnWriteArrayList<androidx.activity.c_2>) ((c.c_2) target).b) { callback.cancel(); } return;
            // Resets the state that ComposeEffectLambda's last branch set to true.
            case 7: { ((I.Y_2) target).setValue(Boolean.FALSE); return; }
            case 8: ((t.a0_2) target).e(); return;
            // Only clears the d field; nothing else on the target is touched.
            case 9: ((z.n_2) target).d = null; return;
            // count is read once, so c() runs exactly that many times even if a() would return a
            // different value later.
            default: { z.t_2 source = (z.t_2) target; int count = source.a(); for (int index = 0; index < count; index++) { source.c(); } return; }
        }
    }
}
