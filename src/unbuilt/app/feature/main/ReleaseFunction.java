/*
 * Single-argument callable over player: kind 0 returns DisposeAction kind 0 for player; any other
 * kind calls player.o() and returns M6.m_2.a.
 */
package app.feature.main;

public final class ReleaseFunction extends a7.j_2 implements Z6.c_2 {
    public final E.O_2 player;
    public final int kind;

    public ReleaseFunction(E.O_2 player, int kind) {
        super(1); this.kind = kind; this.player = player;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: { I.F_2 scope = (I.F_2) value; return new DisposeAction(player, 0); }
            default: { long raw = ((Z.c_2) value).a; player.o(); return M6.m_2.a; }
        }
    }
}
