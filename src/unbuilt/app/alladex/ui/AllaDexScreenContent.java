/*
 * Replays a stored call: the constructor keeps two view models, a flag, a list, a callback and an
 * int, and i passes all of them, with the composer it receives, to T4.b_2.c and returns M6.m_2.a.
 */
package app.alladex.ui;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;

import java.util.List;

public final class AllaDexScreenContent extends a7.j_2 implements Z6.e_2 {
    public final AllaDexPageViewModel viewModel;
    public final MainActivityViewModel mainViewModel;
    public final boolean enabled;
    public final List items;
    public final Z6.a_2 callback;
    public final int changedFlags;

    public AllaDexScreenContent(AllaDexPageViewModel allaDexPageViewModel, MainActivityViewModel mainActivityViewModel, boolean enabled, List list, Z6.a_2 callback, int changedFlags) {
        super(2);
        this.viewModel = allaDexPageViewModel;
        this.mainViewModel = mainActivityViewModel;
        this.enabled = enabled;
        this.items = list;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        I.o_2 composer = (I.o_2) composerArg;
        ((Number) changedArg).intValue();
        // The incoming second argument is read but ignored; the stored flags with bit 1 forced on
        // (for example 4 becomes 5) are what go through I.p_2.Q, so every replay starts from the
        // same captured value.
        int updatedFlags = I.p_2.Q(this.changedFlags | 1);
        T4.b_2.c(this.viewModel, this.mainViewModel, this.enabled, this.items, this.callback, composer, updatedFlags);
        return M6.m_2.a;
    }
}
