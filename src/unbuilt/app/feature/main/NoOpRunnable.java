package app.feature.main;

public final class NoOpRunnable implements I.E_2 {
    @Override
    public final void a() {}

    public NoOpRunnable() {
    }
}
