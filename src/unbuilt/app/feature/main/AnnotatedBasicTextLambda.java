package app.feature.main;

import java.util.Map;

/** Re-invokes a composable with the captured arguments. */
public final class AnnotatedBasicTextLambda extends a7.j_2 implements Z6.e_2 {
    public final w0.e_2 player;
    public final U.l_2 playerState;
    public final w0.y_2 renderer;
    public final Z6.c_2 onAction;
    public final int index;
    public final boolean looping;
    public final int volume;
    public final int position;
    /**
     * The map is stored by reference, so later changes to it are seen when i() re-invokes.
     */
    public final Map metadata;
    public final F.y0_2 extras;
    public final int flags;

    public AnnotatedBasicTextLambda(w0.e_2 player, U.l_2 playerState, w0.y_2 renderer, Z6.c_2 onAction, int index, boolean looping, int volume, int position, Map metadata, F.y0_2 extras, int flags) {
        super(2);
        this.player = player; this.playerState = playerState; this.renderer = renderer; this.onAction = onAction; this.index = index; this.looping = looping; this.volume = volume; this.position = position; this.metadata = metadata; this.extras = extras; this.flags = flags;
    }

    @Override
    public final Object i(Object a, Object b) {
        I.o_2 composer = (I.o_2) a;
        ((Number) b).intValue();
        // The low bit of flags is always set before Q. The second argument is unboxed only to fail
        // on a non-Number.
        int changedA = I.p_2.Q(flags | 1);
        C.e0_2.a(player, playerState, renderer, onAction, index, looping, volume, position, metadata, extras, composer, changedA);
        return M6.m_2.a;
    }
}
