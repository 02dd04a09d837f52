/*
 * Implements I.E_2 with an empty a(), so disposing it has no effect.
 */
package app.feature.main;

public final class NoOpDisposeAction implements I.E_2 {
    @Override
    public final void a() {}

    public NoOpDisposeAction() {
    }
}
