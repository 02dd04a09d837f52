package app.feature.main;

/** Re-invokes a composable with the captured arguments. */
public final class BasicTextLambda extends a7.j_2 implements Z6.e_2 {
    public final String sourceUri;
    public final U.l_2 playerState;
    public final w0.y_2 renderer;
    public final Z6.c_2 onAction;
    public final int index;
    public final boolean looping;
    public final int volume;
    public final int position;
    public final F.y0_2 extras;
    public final int flags;

    public BasicTextLambda(String sourceUri, U.l_2 playerState, w0.y_2 renderer, Z6.c_2 onAction, int index, boolean looping, int volume, int position, F.y0_2 extras, int flags) {
        super(2);
        this.sourceUri = sourceUri; this.playerState = playerState; this.renderer = renderer; this.onAction = onAction; this.index = index; this.looping = looping; this.volume = volume; this.position = position; this.extras = extras; this.flags = flags;
    }

    @Override
    public final Object i(Object a, Object b) {
        I.o_2 composer = (I.o_2) a;
        ((Number) b).intValue();
        // The boxed second argument is unboxed only for its type check. flags gets its low bit
        // set; unlike TextFieldContentLambda there is no second flags word.
        int changedA = I.p_2.Q(flags | 1);
        C.e0_2.b(sourceUri, playerState, renderer, onAction, index, looping, volume, position, extras, composer, changedA);
        return M6.m_2.a;
    }
}
