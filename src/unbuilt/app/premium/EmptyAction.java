/*
 * A single reusable no-argument action whose invoke() does nothing but return M6.m_2.a.
 */
package app.premium;

public final class EmptyAction extends a7.j_2 implements Z6.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction(0);

    @Override
    public final Object invoke() {
        return M6.m_2.a;
    }

    public EmptyAction(int i) {
        super(i);
    }
}
