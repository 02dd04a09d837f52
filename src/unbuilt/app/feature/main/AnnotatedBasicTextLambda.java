/*
 * Holds every argument of one C.e0_2.a call and repeats that call whenever i runs with a composer.
 * Text, modifier, style, callback, limits, inline content map and color are the same on every run.
 * Only the composer and the adjusted flags value come from the call.
 */
package app.feature.main;

import java.util.Map;

/** Re-invokes a composable with the captured arguments. */
public final class AnnotatedBasicTextLambda extends a7.j_2 implements Z6.e_2 {
    public final w0.e_2 text;
    public final U.l_2 modifier;
    public final w0.y_2 style;
    public final Z6.c_2 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * The map is stored by reference, so later changes to it are seen when i() re-invokes.
     */
    public final Map inlineContent;
    public final F.y0_2 color;
    public final int flags;

    public AnnotatedBasicTextLambda(w0.e_2 text, U.l_2 modifier, w0.y_2 style, Z6.c_2 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, F.y0_2 color, int flags) {
        // The 2 matches the two arguments that i takes.
        super(2);
        this.text = text; this.modifier = modifier; this.style = style; this.onTextLayout = onTextLayout; this.overflow = overflow; this.softWrap = softWrap; this.maxLines = maxLines; this.minLines = minLines; this.inlineContent = inlineContent; this.color = color; this.flags = flags;
    }

    @Override
    public final Object i(Object a, Object b) {
        I.o_2 composer = (I.o_2) a;
        ((Number) b).intValue();
        // The low bit of flags is always set before Q. The second argument is unboxed only to fail
        // on a non-Number.
        int changedA = I.p_2.Q(flags | 1);
        // Only the composer argument differs between runs. Every other argument is a captured
        // field.
        C.e0_2.a(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, color, composer, changedA);
        return M6.m_2.a;
    }
}
