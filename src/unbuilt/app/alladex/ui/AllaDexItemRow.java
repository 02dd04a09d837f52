/*
 * Draws one settings row for an AllaDexSettingsPageItemModel: a padded column holds a full-width
 * row with the title, a box with the switch and a box with a clickable icon, and, only when
 * checked is true, the item message below that row. Each of the four containers repeats one
 * sequence on the composer: open a group, get a measure policy, read composer.P and the locals,
 * create or reuse the node, write policy, locals and key hash, then emit its content. Switch
 * changes go to an AllaDexLambda of kind 0; icon taps run an ItemIconClickAction holding onToggle.
 */
package app.alladex.ui;

import F.C0_2;

import I.B0_2;
import I.Y_2;
import I.k0_2;

import androidx.compose.foundation.layout.FillElement;

import theme.TypographyDefaults;
import app.util.AppContextHolder;

import com.selritro.notinx.features.mainActivityPage.MainActivityViewModel;
import com.selritro.notinx.features.allaDexPage.AllaDexPageViewModel;
import com.selritro.notinx.features.allaDexPage.data.AllaDexSettingsPageItemModel;
import com.selritro.notinx.features.allaDexPage.services.MyNotificationListenerService;

import n0.X_2;

public final class AllaDexItemRow extends a7.j_2 implements Z6.e_2 {
    /**
     * Always U.i.b; it is also the base for the row, title and message modifiers.
     */
    public final U.l_2 modifier = U.i.b;
    /**
     * Chooses the icon tint and whether the message line is drawn.
     */
    public final boolean checked;
    public final AllaDexSettingsPageItemModel item;
    /**
     * Passed as the checked flag of the switch callback: true applies the switch change, false
     * instead sets approval state on the main view model and shows the premium toast.
     */
    public final boolean highlighted;
    public final AllaDexPageViewModel viewModel;
    /**
     * Handed to the switch callback, which sets it to true after handling a BLOCK_NOTIFICATION
     * item whose status reads false.
     */
    public final Y_2 state;
    public final MainActivityViewModel mainViewModel;
    /**
     * May be null; the switch callback then cancels no notifications.
     */
    public final MyNotificationListenerService service;
    public final S.q_2 onToggle;

    public AllaDexItemRow(boolean checked, AllaDexSettingsPageItemModel allaDexSettingsPageItemModel, boolean highlighted, AllaDexPageViewModel allaDexPageViewModel, Y_2 state, MainActivityViewModel mainActivityViewModel, MyNotificationListenerService myNotificationListenerService, S.q_2 onToggle) {
        super(2);
        this.checked = checked;
        this.item = allaDexSettingsPageItemModel;
        this.highlighted = highlighted;
        this.viewModel = allaDexPageViewModel;
        this.state = state;
        this.mainViewModel = mainActivityViewModel;
        this.service = myNotificationListenerService;
        this.onToggle = onToggle;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        I.o_2 composer = (I.o_2) composerObj;
        // When changedObj & 11 equals 2 and composer.B() is true, only composer.P() runs and
        // nothing is redrawn; a mask of 3, for example, gives 3 and always redraws.
        if ((((Number) changedObj).intValue() & 11) != 2 || !composer.B()) {
            U.i emptyModifier = U.i.b;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // The column fills the available space and gets the four padding values 24, 16, 24,
            // 16.
            U.l_2 columnModifier = androidx.compose.foundation.layout.a_2.i(fillElement, V5.a_2.a(24), V5.a_2.a(16), V5.a_2.a(24), V5.a_2.a(16));
            composer.U(-483455358);
            n0.I_2 columnPolicy = x.p_2.a(x.g_2.c, U.a_2.D, composer);
            composer.U(-1323940314);
            int columnKeyHash = composer.P;
            k0_2 columnLocals = composer.p();
            p0.g_2.t.getClass();
            p0.k_2 nodeFactory = p0.f.b;
            Q.a_2 columnContent = X_2.h(columnModifier);
            // Checked once and reused by all four containers; if composer.a is not an I.d_2,
            // I.p_2.E() runs and null is thrown.
            boolean hasApplier = composer.a instanceof I.d_2;
            if (!hasApplier) {
                I.p_2.E();
                throw null;
            }
            composer.X();
            // When composer.O is true a node is made from nodeFactory; otherwise composer.i0()
            // runs instead.
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.i0();
            }
            p0.e_2 setPolicy = p0.f.e;
            I.p_2.P(composer, setPolicy, columnPolicy);
            p0.e_2 setLocals = p0.f.d;
            I.p_2.P(composer, setLocals, columnLocals);
            p0.e_2 setKeyHash = p0.f.f;
            // The key hash is written only when composer.O is true or the value from composer.K()
            // differs from columnKeyHash.
            if (composer.O || !a7.i.a(composer.K(), columnKeyHash)) {
                androidx.datastore.preferences.protobuf.K_2.C(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.datastore.preferences.protobuf.K_2.D(0, columnContent, new B0_2(composer), composer, 2058660585);
            U.c_2 rowAlignment = U.a_2.C;
            U.l_2 rowBase = this.modifier;
            // The row takes the base modifier plus the shared fill element and is passed x.y_2.Min
            // for its height.
            U.l_2 rowModifier = androidx.compose.foundation.layout.a_2.d(rowBase.h(fillElement), x.y_2.Min);
            composer.U(693286680);
            n0.I_2 rowPolicy = x.H_2.a(x.g_2.a, rowAlignment, composer);
            composer.U(-1323940314);
            int rowKeyHash = composer.P;
            k0_2 rowLocals = composer.p();
            Q.a_2 rowContent = X_2.h(rowModifier);
            if (!hasApplier) {
                I.p_2.E();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.i0();
            }
            I.p_2.P(composer, setPolicy, rowPolicy);
            I.p_2.P(composer, setLocals, rowLocals);
            if (composer.O || !a7.i.a(composer.K(), rowKeyHash)) {
                androidx.datastore.preferences.protobuf.K_2.C(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            androidx.datastore.preferences.protobuf.K_2.D(0, rowContent, new B0_2(composer), composer, 2058660585);
            // Title text uses the primaryColor resource as its colour.
            long titleColor = AppContextHolder.colorFromResource(com.selritro.notinx.R.color.primaryColor, composer);
            U.l_2 titleModifier = androidx.datastore.preferences.protobuf.K_2.K(rowBase);
            AllaDexSettingsPageItemModel settingItem = this.item;
            String title = settingItem.getTitle();
            C0_2 typography = TypographyDefaults.typography;
            w0.y_2 baseStyle = typography.i_2;
            B0.z_2 titleWeight = B0.z_2.E;
            // The title style copies typography.i_2 with size 18 and weight B0.z_2.E; the text
            // call below also passes a further value of 22 built the same way.
            w0.y_2 titleStyle = w0.y_2.a(baseStyle, 0L, i0.c_2.O(4294967296L, V5.a_2.c(18)), titleWeight, null, 0L, 0, 0L, null, null, 16777209);
            F.B0_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, V5.a_2.c(22)), 0, false, 0, 0, null, titleStyle, composer, 0, 6, 64504);
            // Only the first of the four padding values is non-zero: 8.
            U.l_2 switchBoxModifier = androidx.compose.foundation.layout.a_2.i(emptyModifier, V5.a_2.a(8), V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(0));
            composer.U(733328855);
            U.d_2 boxAlignment = U.a_2.w;
            n0.I_2 switchBoxPolicy = x.l_2.c(boxAlignment, false, composer);
            composer.U(-1323940314);
            int switchBoxKeyHash = composer.P;
            k0_2 switchBoxLocals = composer.p();
            Q.a_2 switchBoxContent = X_2.h(switchBoxModifier);
            if (!hasApplier) {
                I.p_2.E();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.i0();
            }
            I.p_2.P(composer, setPolicy, switchBoxPolicy);
            I.p_2.P(composer, setLocals, switchBoxLocals);
            if (composer.O || !a7.i.a(composer.K(), switchBoxKeyHash)) {
                androidx.datastore.preferences.protobuf.K_2.C(switchBoxKeyHash, composer, switchBoxKeyHash, setKeyHash);
            }
            androidx.datastore.preferences.protobuf.K_2.D(0, switchBoxContent, new B0_2(composer), composer, 2058660585);
            // The switch shows the item's own switch status, not the checked field.
            boolean switchStatus = settingItem.getSwitchStatus();
            // Changing the switch invokes a kind 0 AllaDexLambda built from this row's fields.
            i0.c_2.a(switchStatus, 0L, 0L, 0L, 0L, 0L, new AllaDexLambda(this.highlighted, this.viewModel, settingItem, this.state, this.mainViewModel, this.service), composer, 6);
            androidx.datastore.preferences.protobuf.K_2.E(composer, false, true, false, false);
            U.l_2 iconBoxModifier = androidx.compose.foundation.layout.a_2.i(emptyModifier, V5.a_2.a(8), V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(0));
            composer.U(733328855);
            n0.I_2 iconBoxPolicy = x.l_2.c(boxAlignment, false, composer);
            composer.U(-1323940314);
            int iconBoxKeyHash = composer.P;
            k0_2 iconBoxLocals = composer.p();
            Q.a_2 iconBoxContent = X_2.h(iconBoxModifier);
            if (!hasApplier) {
                I.p_2.E();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.i0();
            }
            I.p_2.P(composer, setPolicy, iconBoxPolicy);
            I.p_2.P(composer, setLocals, iconBoxLocals);
            if (composer.O || !a7.i.a(composer.K(), iconBoxKeyHash)) {
                androidx.datastore.preferences.protobuf.K_2.C(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash);
            }
            androidx.datastore.preferences.protobuf.K_2.D(0, iconBoxContent, new B0_2(composer), composer, 2058660585);
            d0.b_2 iconPainter = G3.a_2.u(2131230983, composer);
            boolean isChecked = this.checked;
            long iconTint;
            // Each branch opens its own group key with composer.U before reading its colour
            // resource, and one composer.t(false) follows both.
            if (isChecked) {
                composer.U(109702614);
                iconTint = AppContextHolder.colorFromResource(2131099674, composer);
            } else {
                composer.U(109704098);
                iconTint = AppContextHolder.colorFromResource(2131099778, composer);
            }
            composer.t(false);
            // The icon is sized 26 after a padding of 0.
            U.l_2 iconModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.g(emptyModifier, V5.a_2.a(0)), V5.a_2.a(26));
            composer.U(109713114);
            // The click action is remembered and only recreated when its inputs change
            boolean inputsChanged = composer.h(isChecked) | composer.g(settingItem);
            Object clickAction = composer.K();
            // A new ItemIconClickAction is also stored when composer.K() returns I.k_2.a;
            // otherwise the stored one is reused.
            if (inputsChanged || clickAction == I.k_2.a) {
                clickAction = new ItemIconClickAction(isChecked, this.onToggle, settingItem, 1);
                composer.f0(clickAction);
            }
            Z6.a_2 onClick = (Z6.a_2) clickAction;
            composer.t(false);
            // The icon is made clickable with onClick through androidx.compose.foundation.a_2.e.
            F.u_2.a(iconPainter, androidx.compose.foundation.a_2.e(iconModifier, onClick), iconTint, composer, 56);
            androidx.datastore.preferences.protobuf.K_2.E(composer, false, true, false, false);
            androidx.datastore.preferences.protobuf.K_2.E(composer, false, true, false, false);
            composer.U(-17039413);
            // The message line is drawn only for a checked row, under the title row, with 8 as its
            // second padding value.
            if (isChecked) {
                long messageColor = AppContextHolder.colorFromResource(2131100464, composer);
                U.l_2 messageModifier = androidx.compose.foundation.layout.a_2.i(rowBase, V5.a_2.a(0), V5.a_2.a(8), V5.a_2.a(0), V5.a_2.a(0));
                String message = settingItem.getMessage();
                B0.z_2 messageWeight = B0.z_2.C_3;
                long messageSize = i0.c_2.O(4294967296L, V5.a_2.c(15));
                // Message text uses size 15 and weight B0.z_2.C_3 on the same base typography as
                // the title.
                w0.y_2 messageStyle = w0.y_2.a(typography.i_2, 0L, messageSize, messageWeight, null, 0L, 0, 0L, null, null, 16777209);
                F.B0_2.b(message, messageModifier, messageColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, V5.a_2.c(22)), 0, false, 0, 0, null, messageStyle, composer, 0, 6, 64504);
            }
            androidx.datastore.preferences.protobuf.K_2.E(composer, false, false, true, false);
            composer.t(false);
        } else {
            composer.P();
        }
        // Both paths return the same M6.m_2.a value.
        return M6.m_2.a;
    }
}
