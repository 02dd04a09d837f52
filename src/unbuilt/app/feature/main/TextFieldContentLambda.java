/*
 * Captures the arguments of one of two text field calls, C.e0_2.c or C.e0_2.d, and replays the
 * chosen call when i() receives a composer and a boxed int. Each constructor fixes kind itself and
 * stores its options argument in the shared untyped options field, so one class serves both call
 * shapes. i() switches on kind, derives two flag words from flagsA and flagsB, passes the fields
 * in the order the chosen target expects, and returns M6.m_2.a either way.
 */
package app.feature.main;

/** Re-invokes one of two composables with the captured arguments; kind selects which. */
public final class TextFieldContentLambda extends a7.j_2 implements Z6.e_2 {
    public final C0.x_2 value;
    public final Z6.c_2 onValueChange;
    public final U.l_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final w0.y_2 textStyle;
    /**
     * Typed as Object because the two constructors store different option types here.
     */
    public final Object options;
    public final C.f0_2 keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final C0.H_2 visualTransformation;
    public final Z6.c_2 onTextLayout;
    public final w.l_2 interactionSource;
    public final a0.m_2 cursorBrush;
    public final Z6.f decorationBox;
    public final int flagsA;
    public final int flagsB;

    /**
     * 0 when built with the C.g0_2 keyboard options constructor and 1 with the C0.p_2 IME options
     * one. i() casts options to match, so kind and options type must stay in step.
     */
    public final int kind;

    /**
     * Every argument lands in the field of the same name, except keyboardOptions, which goes to
     * options.
     */
    public TextFieldContentLambda(C0.x_2 value, Z6.c_2 onValueChange, U.l_2 modifier, boolean enabled, boolean readOnly, w0.y_2 textStyle, C.g0_2 keyboardOptions, C.f0_2 keyboardActions, boolean singleLine, int maxLines, int minLines, C0.H_2 visualTransformation, Z6.c_2 onTextLayout, w.l_2 interactionSource, a0.m_2 cursorBrush, Z6.f decorationBox, int flagsA, int flagsB) {
        super(2);
        kind = 0;
        this.value = value; this.onValueChange = onValueChange; this.modifier = modifier; this.enabled = enabled; this.readOnly = readOnly; this.textStyle = textStyle; this.options = keyboardOptions; this.keyboardActions = keyboardActions; this.singleLine = singleLine; this.maxLines = maxLines; this.minLines = minLines; this.visualTransformation = visualTransformation; this.onTextLayout = onTextLayout; this.interactionSource = interactionSource; this.cursorBrush = cursorBrush; this.decorationBox = decorationBox; this.flagsA = flagsA; this.flagsB = flagsB;
    }

    /**
     * Takes arguments in a different order than the first constructor but fills the same fields:
     * softWrap goes to enabled, enabled to readOnly and readOnly to singleLine, which the kind 1
     * call passes back in that order. Swapping two arguments of the same type here still compiles.
     */
    public TextFieldContentLambda(C0.x_2 value, Z6.c_2 onValueChange, U.l_2 modifier, w0.y_2 textStyle, C0.H_2 visualTransformation, Z6.c_2 onTextLayout, w.l_2 interactionSource, a0.m_2 cursorBrush, boolean softWrap, int maxLines, int minLines, C0.p_2 imeOptions, C.f0_2 keyboardActions, boolean enabled, boolean readOnly, Z6.f decorationBox, int flagsA, int flagsB) {
        super(2);
        kind = 1;
        this.value = value; this.onValueChange = onValueChange; this.modifier = modifier; this.enabled = softWrap; this.readOnly = enabled; this.textStyle = textStyle; this.options = imeOptions; this.keyboardActions = keyboardActions; this.singleLine = readOnly; this.maxLines = maxLines; this.minLines = minLines; this.visualTransformation = visualTransformation; this.onTextLayout = onTextLayout; this.interactionSource = interactionSource; this.cursorBrush = cursorBrush; this.decorationBox = decorationBox; this.flagsA = flagsA; this.flagsB = flagsB;
    }

    @Override
    public final Object i(Object a, Object b) {
        I.o_2 composer = (I.o_2) a;
        // kind is final and set only by the constructor, so a given instance always takes the same
        // branch.
        switch (this.kind) {
        case 0: {
            ((Number) b).intValue();
            // The second argument is unboxed and its value discarded, so a non-Number throws
            // ClassCastException. flagsA always gets its low bit set before Q; flagsB is passed
            // unchanged.
            int changedA = I.p_2.Q(flagsA | 1);
            int changedB = I.p_2.Q(flagsB);
            // enabled, readOnly and singleLine go out in the same order the first constructor
            // stored them. options is cast back to C.g0_2, and the composer and both flag words
            // come last.
            C.e0_2.c(value, onValueChange, modifier, enabled, readOnly, textStyle, (C.g0_2) options, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changedA, changedB);
            return M6.m_2.a;
        }
        // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
        default: {
            ((Number) b).intValue();
            int changedA = I.p_2.Q(flagsA | 1);
            int changedB = I.p_2.Q(flagsB);
            // The argument order follows C.e0_2.d and differs from the branch above; keep it in
            // step with the second constructor.
            C.e0_2.d(value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout, interactionSource, cursorBrush, enabled, maxLines, minLines, (C0.p_2) options, keyboardActions, readOnly, singleLine, decorationBox, composer, changedA, changedB);
            return M6.m_2.a;
        }
        }
    }
}
