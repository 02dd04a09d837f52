/*
 * Holds the ten arguments of one C.e0_2.b call and replays that call each time i() receives a
 * composer and a boxed int. The constructor stores every argument unchanged. i() casts its first
 * argument to I.o_2, derives one flag word from flags and returns M6.m_2.a.
 */
package app.feature.main;

/** Re-invokes a composable with the captured arguments. */
public final class BasicTextLambda extends a7.j_2 implements Z6.e_2 {
    public final String text;
    public final U.l_2 modifier;
    public final w0.y_2 style;
    public final Z6.c_2 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final F.y0_2 color;
    public final int flags;

    public BasicTextLambda(String text, U.l_2 modifier, w0.y_2 style, Z6.c_2 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, F.y0_2 color, int flags) {
        super(2);
        this.text = text; this.modifier = modifier; this.style = style; this.onTextLayout = onTextLayout; this.overflow = overflow; this.softWrap = softWrap; this.maxLines = maxLines; this.minLines = minLines; this.color = color; this.flags = flags;
    }

    @Override
    public final Object i(Object a, Object b) {
        I.o_2 composer = (I.o_2) a;
        ((Number) b).intValue();
        // The boxed second argument is unboxed only for its type check. flags gets its low bit
        // set; unlike TextFieldContentLambda there is no second flags word.
        int changedA = I.p_2.Q(flags | 1);
        // All ten captured fields go to C.e0_2.b in constructor order, with the composer and the
        // derived flag word appended last.
        C.e0_2.b(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, composer, changedA);
        return M6.m_2.a;
    }
}
