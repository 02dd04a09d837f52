package app.feature.main;

/** Re-invokes one of two composables with the captured arguments; kind selects which. */
public final class TextFieldContentLambda extends a7.j_2 implements Z6.e_2 {
    public final C0.x_2 modifier;
    public final Z6.c_2 sourceFlow;
    public final U.l_2 playerState;
    public final boolean forceRender;
    public final boolean showControls;
    public final w0.y_2 renderer;
    public final Object handler;
    public final C.f0_2 eventSink;
    public final boolean autoPlay;
    public final int widthHint;
    public final int heightHint;
    public final C0.H_2 density;
    public final Z6.c_2 onAction;
    public final w.l_2 scopeOwner;
    public final a0.m_2 bounds;
    public final Z6.f onRelease;
    public final int flagsA;
    public final int flagsB;

    /**
     * 0 when built with the C.g0_2 handler constructor and 1 with the C0.p_2 one. i() casts
     * handler to match, so kind and handler type must stay in step.
     */
    public final int kind;

    public TextFieldContentLambda(C0.x_2 modifier, Z6.c_2 sourceFlow, U.l_2 playerState, boolean forceRender, boolean showControls, w0.y_2 renderer, C.g0_2 handler, C.f0_2 eventSink, boolean autoPlay, int widthHint, int heightHint, C0.H_2 density, Z6.c_2 onAction, w.l_2 scopeOwner, a0.m_2 bounds, Z6.f onRelease, int flagsA, int flagsB) {
        super(2);
        kind = 0;
        this.modifier = modifier; this.sourceFlow = sourceFlow; this.playerState = playerState; this.forceRender = forceRender; this.showControls = showControls; this.renderer = renderer; this.handler = handler; this.eventSink = eventSink; this.autoPlay = autoPlay; this.widthHint = widthHint; this.heightHint = heightHint; this.density = density; this.onAction = onAction; this.scopeOwner = scopeOwner; this.bounds = bounds; this.onRelease = onRelease; this.flagsA = flagsA; this.flagsB = flagsB;
    }

    /**
     * Takes arguments in a different order than the first constructor but fills the same fields.
     * Swapping two arguments of the same type here still compiles.
     */
    public TextFieldContentLambda(C0.x_2 modifier, Z6.c_2 sourceFlow, U.l_2 playerState, w0.y_2 renderer, C0.H_2 density, Z6.c_2 onAction, w.l_2 scopeOwner, a0.m_2 bounds, boolean forceRender, int widthHint, int heightHint, C0.p_2 handler, C.f0_2 eventSink, boolean showControls, boolean autoPlay, Z6.f onRelease, int flagsA, int flagsB) {
        super(2);
        kind = 1;
        this.modifier = modifier; this.sourceFlow = sourceFlow; this.playerState = playerState; this.forceRender = forceRender; this.showControls = showControls; this.renderer = renderer; this.handler = handler; this.eventSink = eventSink; this.autoPlay = autoPlay; this.widthHint = widthHint; this.heightHint = heightHint; this.density = density; this.onAction = onAction; this.scopeOwner = scopeOwner; this.bounds = bounds; this.onRelease = onRelease; this.flagsA = flagsA; this.flagsB = flagsB;
    }

    @Override
    public final Object i(Object a, Object b) {
        I.o_2 composer = (I.o_2) a;
        switch (this.kind) {
        case 0: {
            ((Number) b).intValue();
            // The second argument is unboxed and its value discarded, so a non-Number throws
            // ClassCastException. flagsA always gets its low bit set before Q; flagsB is passed
            // unchanged.
            int changedA = I.p_2.Q(flagsA | 1);
            int changedB = I.p_2.Q(flagsB);
            C.e0_2.c(modifier, sourceFlow, playerState, forceRender, showControls, renderer, (C.g0_2) handler, eventSink, autoPlay, widthHint, heightHint, density, onAction, scopeOwner, bounds, onRelease, composer, changedA, changedB);
            return M6.m_2.a;
        }
        // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
        default: {
            ((Number) b).intValue();
            int changedA = I.p_2.Q(flagsA | 1);
            int changedB = I.p_2.Q(flagsB);
            // The argument order follows C.e0_2.d and differs from the branch above; keep it in
            // step with the second constructor.
            C.e0_2.d(modifier, sourceFlow, playerState, renderer, density, onAction, scopeOwner, bounds, forceRender, widthHint, heightHint, (C0.p_2) handler, eventSink, showControls, autoPlay, onRelease, composer, changedA, changedB);
            return M6.m_2.a;
        }
        }
    }
}
