package app.feature.main;

/** Reads the captured state; kind selects how the value is returned. */
public final class StateReadLambda extends a7.j_2 implements Z6.a_2 {
    /**
     * Always null: it is final and initialized to null.
     */
    public final U0_2Holder unused = null;
    public final Object state;
    public final int kind;

    public StateReadLambda(Object state, int kind) {
        super(0); this.state = state; this.kind = kind;
    }
}
