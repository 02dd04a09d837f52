/*
 * A two-argument Compose callback that keeps every input of one profile item and, when invoked,
 * passes them with the caller's composer to ProfileScreens.ProfilePageItem. The integer it
 * receives is read but not used. The flags come from changedBits, which is stored at construction,
 * so each instance must be built with the bits of the call it repeats.
 */
package app.premium;

import I.Y_2;

import android.content.Context;

import androidx.compose.ui.platform.X_2;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.profilePage.ProfilePageViewModel;
import com.selritro.notinx.features.profilePage.data.ProfilePageItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import screens.ProfileScreens;

/**
 * Recomposes one profile item. Both caseIndex branches make the same ProfilePageItem call with the
 * same arguments.
 */
public final class ProfileItemContentLambda extends Lambda implements Function2 {
    public final int caseIndex;
    public final Context context;
    public final X_2 hostView;
    public final ProfilePageItemModel item;
    public final MainActivityViewModel mainViewModel;
    public final ProfilePageViewModel profileViewModel;
    public final Y_2 state;
    public final Y_2 state2;
    /**
     * The changed flags from the creating call, reused by invoke in place of the integer it is
     * given.
     */
    public final int changedBits;

    /**
     * caseIndex is the last parameter even though it is stored first, so callers pass it after
     * changedBits.
     */
    public ProfileItemContentLambda(ProfilePageItemModel item, Y_2 state, MainActivityViewModel mainViewModel, Context context, X_2 hostView, ProfilePageViewModel profileViewModel, Y_2 state2, int changedBits, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.item = item;
        this.state = state;
        this.mainViewModel = mainViewModel;
        this.context = context;
        this.hostView = hostView;
        this.profileViewModel = profileViewModel;
        this.state2 = state2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any caseIndex other than 0 goes through the default branch, which ends in the same call.
        switch (this.caseIndex) {
            case 0:
                I.o_2 composer = (I.o_2) obj;
                ((Number) obj2).intValue();
                // The low bit is set before the value passes through I.p_2.Q, whatever changedBits
                // held.
                int changed = I.p_2.Q(this.changedBits | 1);
                // state2 goes after profileViewModel, not next to state. Keep this order when
                // editing the call.
                ProfileScreens.ProfilePageItem(this.item, this.state, this.mainViewModel, this.context, this.hostView, this.profileViewModel, this.state2, composer, changed);
                return Unit.INSTANCE;
            default:
                I.o_2 composer2 = (I.o_2) obj;
                ((Number) obj2).intValue();
                // For example, changedBits 6 gives 6 | 1 = 7 before I.p_2.Q, and changedBits 7
                // stays 7.
                int changed2 = I.p_2.Q(this.changedBits | 1);
                ProfileScreens.ProfilePageItem(this.item, this.state, this.mainViewModel, this.context, this.hostView, this.profileViewModel, this.state2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
