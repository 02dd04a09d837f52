/*
 * Composable content of arity 2 (composer and change bits). It lays out a padded column holding a
 * title, a subtitle, a 24 scaled dp spacer and a box with a text field tied to headerState, then
 * one settings row per item unless hideItems is set. The box is opened by the same run of composer
 * calls as the column, so any change to that run should be made in both places. pageState,
 * mainViewModel and context pass unchanged into every settings row.
 */
package app.alladex.ui;

import F.C0_2;

import I.B0_2;
import I.Y_2;
import I.k0_2;
import I.o_2;

import android.content.Context;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.c_2;
import androidx.datastore.preferences.protobuf.K_2;

import app.ui.dimens.Dimens;
import app.ui.input.InputFields;
import app.ui.utils.UiHelpersKt;
import app.util.AppContextHolder;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import n0.X_2;

import theme.TypographyDefaults;

public final class NotificationSettingsContent extends Lambda implements Z6.e_2 {
    public final U.l_2 contentModifier;
    public final boolean hideItems;
    public final List items;
    public final Y_2 headerState;
    public final MainActivityViewModel mainViewModel;
    public final Y_2 pageState;
    public final Context context;

    public NotificationSettingsContent(Y_2 headerState, Y_2 pageState, Context context, MainActivityViewModel mainViewModel, List items, boolean hideItems) {
        super(2);
        // Always U.i.b, never a caller value; it is the base modifier for the title and subtitle
        // padding.
        this.contentModifier = U.i.b;
        this.hideItems = hideItems;
        this.items = items;
        this.headerState = headerState;
        this.mainViewModel = mainViewModel;
        this.pageState = pageState;
        this.context = context;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // The early return needs both (changed & 11) == 2 and composer.B() true, and calls
        // composer.P() first. For example, 2 & 11 = 2 may return, while 3 & 11 = 3 always draws.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        U.i modifier = U.i.b;
        // Column holding the title, the subtitle and the input box
        U.l_2 columnModifier = a_2.h(c_2.a, Dimens.scaledDp(24), Dimens.scaledDp(16));
        composer.U(-483455358);
        n0.I_2 columnPolicy = x.p_2.a(x.g_2.c, U.a_2.D, composer);
        composer.U(-1323940314);
        int compositeKeyHash = composer.P;
        k0_2 localMap = composer.p();
        p0.g_2.t.getClass();
        p0.k_2 nodeFactory = p0.f.b;
        Q.a_2 columnContent = X_2.h(columnModifier);
        // Computed once here and reused for the box. If composer.a is not an I.d_2, I.p_2.E() runs
        // and the method throws before anything is drawn.
        boolean validApplier = composer.a instanceof I.d_2;
        if (!validApplier) {
            I.p_2.E();
            throw null;
        }
        composer.X();
        // composer.O picks composer.o(nodeFactory) over composer.i0(); the box repeats this choice
        // with the same nodeFactory.
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.i0();
        }
        I.p_2.P(composer, p0.f.e, columnPolicy);
        I.p_2.P(composer, p0.f.d, localMap);
        p0.e_2 setKeyHash = p0.f.f;
        // K_2.C runs when composer.O is true or composer.K() does not equal the boxed hash; an
        // equal stored hash skips it.
        if (composer.O || !a7.i.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
            K_2.C(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        K_2.D(0, columnContent, new B0_2(composer), composer, 2058660585);
        long titleColor = AppContextHolder.colorRes(2131100480, composer);
        // Only the second padding slot is non-zero: 4 scaled dp for the title here, 8 for the
        // subtitle below.
        U.l_2 titleModifier = a_2.i(this.contentModifier, Dimens.scaledDp(0), Dimens.scaledDp(4), Dimens.scaledDp(0), Dimens.scaledDp(0));
        String title = UiHelpersKt.getStringResource(2131886389, composer);
        C0_2 typography = TypographyDefaults.typography;
        w0.y_2 baseStyle = typography.i_2;
        B0.z_2 titleWeight = B0.z_2.E;
        // Copies typography.i_2 with an 18 scaled sp size and weight B0.z_2.E. The subtitle uses
        // 15 sp and B0.z_2.C_3, and both texts pass 22 sp in the same later argument slot.
        w0.y_2 titleStyle = w0.y_2.a(baseStyle, 0L, i0.c_2.O(4294967296L, Dimens.scaledSp(18)), titleWeight, null, 0L, 0, 0L, null, null, 16777209);
        F.B0_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, Dimens.scaledSp(22)), 0, false, 0, 0, null, titleStyle, composer, 0, 6, 64504);
        long subtitleColor = AppContextHolder.colorRes(2131100464, composer);
        U.l_2 subtitleModifier = a_2.i(this.contentModifier, Dimens.scaledDp(0), Dimens.scaledDp(8), Dimens.scaledDp(0), Dimens.scaledDp(0));
        String subtitle = UiHelpersKt.getStringResource(2131886388, composer);
        long subtitleSize = i0.c_2.O(4294967296L, Dimens.scaledSp(15));
        w0.y_2 subtitleStyle = w0.y_2.a(typography.i_2, 0L, subtitleSize, B0.z_2.C_3, null, 0L, 0, 0L, null, null, 16777209);
        F.B0_2.b(subtitle, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, Dimens.scaledSp(22)), 0, false, 0, 0, null, subtitleStyle, composer, 0, 6, 64504);
        // The spacer is built from the plain U.i.b modifier, not from contentModifier.
        AppContextHolder.spacer(composer, c_2.d(modifier, Dimens.scaledDp(24)));
        U.d_2 boxAlignment = U.a_2.z;
        U.l_2 boxModifier = a_2.i(c_2.a, Dimens.scaledDp(0), Dimens.scaledDp(0), Dimens.scaledDp(0), Dimens.scaledDp(0));
        composer.U(733328855);
        n0.I_2 boxPolicy = x.l_2.c(boxAlignment, false, composer);
        composer.U(-1323940314);
        int boxKeyHash = composer.P;
        k0_2 boxLocalMap = composer.p();
        Q.a_2 boxContent = X_2.h(boxModifier);
        // Reuses validApplier from the column rather than testing composer.a again.
        if (!validApplier) {
            I.p_2.E();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.o(nodeFactory);
        } else {
            composer.i0();
        }
        I.p_2.P(composer, p0.f.e, boxPolicy);
        I.p_2.P(composer, p0.f.d, boxLocalMap);
        if (composer.O || !a7.i.a(composer.K(), Integer.valueOf(boxKeyHash))) {
            K_2.C(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        K_2.D(0, boxContent, new B0_2(composer), composer, 2058660585);
        long fieldColor = AppContextHolder.colorRes(2131099692, composer);
        // The field label comes from a string resource, and headerState is passed as the field's
        // state; the other literals pass through unchanged.
        InputFields.textField(UiHelpersKt.getStringResource(2131886110, composer), this.headerState, 1, 0L, 5, 0, false, 0.0F, fieldColor, null, composer, 384);
        K_2.E(composer, false, true, false, false);
        // When hideItems is true the items list is never iterated, so no cast on its elements ever
        // happens.
        composer.U(947663626);
        if (!this.hideItems) {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                // Rows follow list order and an empty list draws none; an element that is not a
                // AllaDexSettingsPageItemModel throws ClassCastException.
                UiHelpersKt.settingsItem((AllaDexSettingsPageItemModel) iterator.next(), this.mainViewModel, this.pageState, this.context, composer, 33286);
            }
        }
        // Runs after every settings row, so all the rows are added before it.
        K_2.E(composer, false, false, true, false);
        composer.t(false);
        return Unit.INSTANCE;
    }
}
