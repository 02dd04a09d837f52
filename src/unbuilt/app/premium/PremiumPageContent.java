/*
 * Packs twelve two-argument lambda bodies into one class: caseIndex picks the body that i() runs,
 * and capture and data hold the two values that body uses. Nine bodies take a composer and an int
 * of flags, then either call composer.P() or compose content, several through the same
 * node-building sequence. Case 6 draws with l0.f.a and records a packed value, case 7 moves a
 * stored float by a drag through an adapter, and case 10 builds a scope and constraints and hands
 * them to data. Case 0 shows a feature item's title and message in a weighted column, followed by
 * its icon and a fixed second icon. Case 4 shows a card with texts, an image, a button and a close
 * icon whose actions use an Activity. The two narrower constructors preset caseIndex 1 or 0
 * together with their captured values.
 */
package app.premium;

import B0.z_2;

import F.C0_2;

import I.B0_2;
import I.U0_2;
import I.Y_2;
import I.k0_2;

import android.app.Activity;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.datastore.preferences.protobuf.K_2;

import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel;
import com.selritro.notinx.features.premiumPage.data.PremiumPlanDataModel;

import java.util.List;

import l5.v0_2;

import n0.I_2;
import n0.J_2;
import n0.O_2;
import n0.X_2;
import n0.b0_2;

import v.i0_2;

import w0.y_2;

import x.H_2;

import z.D_2;

public final class PremiumPageContent extends a7.j_2 implements Z6.e_2 {
    // Selects which lambda body i() runs.
    public final int caseIndex;
    /**
     * First captured value, whose type depends on caseIndex: a modifier for 0 and 1, C0_2 for 2,
     * M0.u_2 for 3, an Activity for 4, n0.w_2 for 5, l0.e_2 for 6, a7.q_2 for 7, U0_2 for 8, z.o_2
     * for 9 and 10, and D_2 for the default. i() casts it without checking, so a mismatched type
     * throws ClassCastException only when that case runs.
     */
    public final Object capture;
    /**
     * Second captured value, also cast per case: the feature item for 0, an optional Z6.e_2 for 1,
     * Q.a_2 for 2, Y_2 for 3 and 8, Z6.a_2 for 4, Z6.e_2 for 5 and 10, a7.r_2 for 6, i0_2 for 7,
     * z.n_2 for 9 and Z6.f for the default. Only case 1 checks it for null.
     */
    public final Object data;

    /**
     * General constructor for callers that pick the case themselves. It does not check that
     * capture and data match the types caseIndex expects, and any caseIndex outside 0 to 10 runs
     * the default body.
     */
    public PremiumPageContent(int caseIndex, Object capture, Object data) {
        super(2);
        this.caseIndex = caseIndex;
        this.capture = capture;
        this.data = data;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Each case casts obj and obj2 to its own lambda shape. Every case except 10 returns
        // M6.m_2.a, while case 10 returns whatever data produces, cast to J_2.
        switch (this.caseIndex) {
            case 0: {
                I.o_2 composer = (I.o_2) obj;
                // Worked mask: flags 2 or 6 give 2 after "& 11", so P() runs instead of the body
                // when composer.B() also holds. Flags 0, 3 or 10 always run the body.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The outer layout gets U.a_2.C through H_2.a together with x.g_2.a. The
                    // captured modifier is extended with the fill element before padding of 24 and
                    // 16 from V5.a_2.a is applied.
                    U.c_2 alignment = U.a_2.C;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    U.l_2 modifier = (U.l_2) this.capture;
                    U.l_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier.h(fillElement), V5.a_2.a(24), V5.a_2.a(16));

                    // The sequence from here to K_2.D repeats for each layout built in this file,
                    // with only the keys, policy and modifier varying. It runs: the U key,
                    // U(-1323940314), reading P and p(), the applier check, X(), the O choice,
                    // then the policy, locals and hash setters. Keep the copies in step when
                    // changing one.
                    composer.U(693286680);
                    I_2 measurePolicy = H_2.a(x.g_2.a, alignment, composer);
                    composer.U(-1323940314);
                    // The hash is read from P before X() and the O branch, and is later compared
                    // against K() to decide whether to write it.
                    int compositeKeyHash = composer.P;
                    k0_2 localMap = composer.p();
                    p0.k_2 constructor = p0.f.b;
                    Q.a_2 rowContent = X_2.h(paddedModifier);
                    // Computed once and reused for the nested column's check below, instead of
                    // re-reading composer.a.
                    boolean applierValid = composer.a instanceof I.d_2;

                    // If E() returns, "throw null" raises NullPointerException, so nothing below
                    // runs unless composer.a is an I.d_2.
                    if (!applierValid) {
                        I.p_2.E();
                        throw null;
                    }
                    composer.X();

                    // composer.O chooses between o(constructor) and i0(). Every nested block below
                    // repeats this same choice.
                    if (composer.O) {
                        composer.o(constructor);
                    } else {
                        composer.i0();
                    }

                    p0.e_2 measurePolicySetter = p0.f.e;
                    I.p_2.P(composer, measurePolicySetter, measurePolicy);
                    p0.e_2 localMapSetter = p0.f.d;
                    I.p_2.P(composer, localMapSetter, localMap);
                    p0.e_2 keyHashSetter = p0.f.f;
                    // The key hash is written only when composer.O is set or K() differs from the
                    // current hash.
                    if (composer.O || !a7.i.a(composer.K(), compositeKeyHash)) {
                        K_2.C(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                    }

                    // rowContent comes from X_2.h applied to paddedModifier. K_2.D receives it
                    // together with a new B0_2 wrapping the same composer and the fixed value
                    // 2058660585.
                    K_2.D(0, rowContent, new B0_2(composer), composer, 2058660585);

                    // The weight is the constant 1.0, so this test always passes. With 0 or a
                    // negative weight instead, the IllegalArgumentException would be thrown here,
                    // before any column node is built.
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                    }
                    // The weight goes through c7.a_2.q with Float.MAX_VALUE as its second
                    // argument, and true is LayoutWeightElement's second argument. Of the four
                    // padding values, only the third, 24, is non-zero.
                    U.l_2 modifier2 = androidx.compose.foundation.layout.a_2.i(new LayoutWeightElement(c7.a_2.q(1.0F, Float.MAX_VALUE), true), V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(24), V5.a_2.a(0));
                    composer.U(-483455358);
                    // The inner column uses x.p_2.a with x.g_2.c and U.a_2.D instead of the row's
                    // H_2.a, but is otherwise built the same way.
                    I_2 featureLayoutPolicy = x.p_2.a(x.g_2.c, U.a_2.D, composer);
                    composer.U(-1323940314);
                    int compositeKeyHash2 = composer.P;
                    k0_2 localMap2 = composer.p();
                    Q.a_2 columnContent = X_2.h(modifier2);

                    if (!applierValid) {
                        I.p_2.E();
                        throw null;
                    }
                    composer.X();

                    if (composer.O) {
                        composer.o(constructor);
                    } else {
                        composer.i0();
                    }

                    I.p_2.P(composer, measurePolicySetter, featureLayoutPolicy);
                    I.p_2.P(composer, localMapSetter, localMap2);
                    if (composer.O || !a7.i.a(composer.K(), compositeKeyHash2)) {
                        K_2.C(compositeKeyHash2, composer, compositeKeyHash2, keyHashSetter);
                    }

                    K_2.D(0, columnContent, new B0_2(composer), composer, 2058660585);

                    // Colours are looked up by resource id through v0_2.q on every run of this
                    // body, and the title and message use different ids.
                    long textColor = v0_2.q(2131100480, composer);
                    U.l_2 modifier3 = androidx.compose.foundation.layout.a_2.i(modifier, V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(0));
                    AppFeaturePremiumPageItemModel featureData = (AppFeaturePremiumPageItemModel) this.data;
                    String title = featureData.getTitle();
                    C0_2 typography = J6.c_2.a;
                    y_2 baseStyle = typography.i_2;
                    z_2 fontBold = z_2.E;
                    // The title style starts from typography.i_2 and replaces the font size with
                    // 18 from V5.a_2.c and the weight with z_2.E. The other arguments are zero or
                    // null, and 16777209 is passed through as is.
                    y_2 titleStyle = y_2.a(baseStyle, 0L, i0.c_2.O(4294967296L, V5.a_2.c(18)), fontBold, null, 0L, 0, 0L, null, null, 16777209);

                    // Title and message both pass a line height of 22 and the same trailing
                    // arguments 0, 6, 64504; only the text, modifier, colour and style differ.
                    F.B0_2.b(title, modifier3, textColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, V5.a_2.c(22)), 0, false, 0, 0, null, titleStyle, composer, 0, 6, 64504);

                    long messageTextColor = v0_2.q(2131100464, composer);
                    // The message's modifier has 4 in the second padding position, its only
                    // non-zero value, while the title's modifier has all four at zero.
                    U.l_2 modifierB = androidx.compose.foundation.layout.a_2.i(modifier, V5.a_2.a(0), V5.a_2.a(4), V5.a_2.a(0), V5.a_2.a(0));
                    String message = featureData.getMessage();
                    z_2 messageWeight = z_2.C_3;
                    long messageFontSize = i0.c_2.O(4294967296L, V5.a_2.c(15));
                    y_2 messageStyle = y_2.a(typography.i_2, 0L, messageFontSize, messageWeight, null, 0L, 0, 0L, null, null, 16777209);

                    F.B0_2.b(message, modifierB, messageTextColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, V5.a_2.c(22)), 0, false, 0, 0, null, messageStyle, composer, 0, 6, 64504);
                    // Called after the two texts and before the icons, with the same four flags as
                    // the call at the end of this branch, so both icons are emitted after it.
                    K_2.E(composer, false, true, false, false);
                    d0.b_2 iconPainter = G3.a_2.u(featureData.getFeatureIcon(), composer);
                    // The feature icon receives android.R.color.transparent as its colour
                    // argument, while the fixed second icon below receives resource 2131100447.
                    long iconColor = v0_2.q(android.R.color.transparent, composer);
                    U.l_2 modifierC = androidx.compose.foundation.layout.a_2.i(modifier, V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(0));

                    // Both icons are sized through c_2.d with 16 and pass 56 as the last argument.
                    // The feature icon's drawable id comes from featureData.getFeatureIcon(); the
                    // second icon uses a fixed resource id.
                    F.u_2.a(iconPainter,
                            androidx.compose.foundation.layout.c_2.d(modifierC,
                                    V5.a_2.a(16)), iconColor, composer, 56);
                    d0.b_2 iconPainter2 = G3.a_2.u(2131230971, composer);
                    long iconColor2 = v0_2.q(2131100447, composer);
                    // For the second icon only the first padding value, 24, is non-zero, unlike
                    // the all-zero padding on the feature icon.
                    U.l_2 modifierD = androidx.compose.foundation.layout.a_2.i(modifier, V5.a_2.a(24), V5.a_2.a(0), V5.a_2.a(0), V5.a_2.a(0));

                    F.u_2.a(iconPainter2, androidx.compose.foundation.layout.c_2.d(modifierD, V5.a_2.a(16)), iconColor2, composer, 56);
                    K_2.E(composer, false, true, false, false);
                }
                return M6.m_2.a;
            }
            case 1: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Z6.e_2 content = (Z6.e_2) this.data;
                    // With no content supplied, the body falls back to C.g_2.b with the captured
                    // modifier. The two branches start with different U keys and each ends with
                    // its own t(false). The modifier-only constructor below always lands in this
                    // branch.
                    if (content == null) {
                        composer.U(1275643845);

                        C.g_2.b((U.l_2) this.capture, composer, 0);
                        composer.t(false);
                    } else {
                        composer.U(1275643915);

                        content.i(composer, 0);
                        composer.t(false);
                    }
                }
                return M6.m_2.a;
            }
            case 2: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The text style is read from field i_2 of the captured C0_2. F.B0_2.a
                    // receives it along with data, wrapped by F.y_2 with 0 and then by Q.f.b under
                    // key 181426554.
                    y_2 textStyle = ((C0_2) this.capture).i_2;

                    F.B0_2.a(textStyle,
                            Q.f.b(composer, 181426554, new F.y_2(
                                    (Q.a_2) this.data,
                                    0)),
                            composer, 48);
                }
                return M6.m_2.a;
            }
            case 3: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    M0.c_2 semantics = M0.c_2.A;
                    // Semantics element M0.c_2.A is appended with false, followed by an O_2
                    // holding an M0.i built from the captured text control.
                    U.l_2 semanticsModifier = new AppendedSemanticsElement(semantics, false);
                    M0.u_2 textControl = (M0.u_2) this.capture;
                    M0.i positionUpdater = new M0.i(textControl, 1);
                    U.l_2 modifierA = semanticsModifier.h(new O_2(positionUpdater));
                    // Alpha is 1.0 when textControl.getCanCalculatePosition() is true and 0.0
                    // otherwise. For example, a control that cannot yet calculate its position
                    // gives 0.0 to a.a_2.e, and the layout below is still built.
                    float alpha = textControl.getCanCalculatePosition() ? 1.0f : 0.0f;

                    U.l_2 modifierB = a.a_2.e(modifierA, alpha);
                    // data must be a Y_2 here; it is wrapped with M0.d_2 kind 2 and Q.f.b under
                    // key 606497925.
                    Q.a_2 content = Q.f.b(composer, 606497925, new M0.d_2(2, (Y_2) this.data));

                    composer.U(1406149896);
                    // This layout uses the fixed M0.f.c as its measure policy rather than
                    // computing one from the composer.
                    M0.f measurePolicy = M0.f.c;
                    composer.U(-1323940314);
                    int compositeKeyHash = composer.P;
                    k0_2 localMap = composer.p();
                    p0.k_2 constructor = p0.f.b;
                    Q.a_2 layoutContent = X_2.h(modifierB);
                    if (!(composer.a instanceof I.d_2)) {
                        I.p_2.E();
                        throw null;
                    }
                    composer.X();

                    if (composer.O) {
                        composer.o(constructor);
                    } else {
                        composer.i0();
                    }

                    I.p_2.P(composer, p0.f.e, measurePolicy);
                    I.p_2.P(composer, p0.f.d, localMap);
                    p0.e_2 keyHashSetter = p0.f.f;
                    if (composer.O || !a7.i.a(composer.K(), compositeKeyHash)) {
                        K_2.C(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                    }

                    K_2.D(0, layoutContent, new B0_2(composer), composer, 2058660585);

                    // The content runs only after the measure policy, locals and key hash are set
                    // on composer.
                    content.i(composer, 6);
                    // Four t calls follow the content in the order false, true, false, false,
                    // after the two U calls and the K_2.D call made before it.
                    composer.t(false);
                    composer.t(true);
                    composer.t(false);
                    composer.t(false);
                }
                return M6.m_2.a;
            }
            case 4: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    U.i modifier = U.i.b;
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    // The card fills its parent and is padded by 24. It then gets
                    // androidx.compose.foundation.a_2.b with J6.a_2.d and B.f.a(12).
                    U.l_2 cardModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.g(fillElement,
                            V5.a_2.a(24)), J6.a_2.d, B.f.a(V5.a_2.a(12)));

                    composer.U(733328855);
                    // The outer box uses x.l_2.c with U.a_2.w and false. A column with U.a_2.E is
                    // nested inside it, and the close icon comes after the column's content.
                    I_2 boxLayoutPolicy = x.l_2.c(U.a_2.w, false, composer);
                    composer.U(-1323940314);

                    int compositeKeyHash = composer.P;
                    k0_2 localMap = composer.p();
                    p0.k_2 constructor = p0.f.b;
                    Q.a_2 boxContent = X_2.h(cardModifier);
                    boolean applierValid = composer.a instanceof I.d_2;

                    if (!applierValid) {
                        I.p_2.E();
                        throw null;
                    }
                    composer.X();

                    if (composer.O) {
                        composer.o(constructor);
                    } else {
                        composer.i0();
                    }

                    p0.e_2 measurePolicySetter = p0.f.e;
                    I.p_2.P(composer, measurePolicySetter, boxLayoutPolicy);
                    p0.e_2 localMapSetter = p0.f.d;
                    I.p_2.P(composer, localMapSetter, localMap);
                    p0.e_2 keyHashSetter = p0.f.f;
                    if (composer.O || !a7.i.a(composer.K(), compositeKeyHash)) {
                        K_2.C(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
                    }

                    K_2.D(0, boxContent, new B0_2(composer), composer, 2058660585);

                    // boxScope is kept for the close icon at the end, which is positioned through
                    // boxScope.a with U.a_2.x rather than by the column's alignment.
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    U.b_2 columnAlignment = U.a_2.E;
                    composer.U(-483455358);
                    I_2 columnLayoutPolicy = x.p_2.a(x.g_2.c, columnAlignment, composer);
                    composer.U(-1323940314);

                    int compositeKeyHash2 = composer.P;
                    k0_2 localMap2 = composer.p();
                    // The column's modifier is the plain U.i.b; the card modifier goes only to the
                    // outer box.
                    Q.a_2 columnContent = X_2.h(modifier);

                    if (!applierValid) {
                        I.p_2.E();
                        throw null;
                    }
                    composer.X();

                    if (composer.O) {
                        composer.o(constructor);
                    } else {
                        composer.i0();
                    }

                    I.p_2.P(composer, measurePolicySetter, columnLayoutPolicy);
                    I.p_2.P(composer, localMapSetter, localMap2);
                    if (composer.O || !a7.i.a(composer.K(), compositeKeyHash2)) {
                        K_2.C(compositeKeyHash2, composer, compositeKeyHash2, keyHashSetter);
                    }

                    K_2.D(0, columnContent, new B0_2(composer), composer, 2058660585);

                    // v0_2.g calls insert fixed-height fill elements between the pieces: 60 before
                    // the title, 50 before the image, 16 after it and 36 before the button.
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(fillElement, V5.a_2.a(60)));

                    U.l_2 modifierE = androidx.compose.foundation.layout.a_2.h(fillElement, V5.a_2.a(16), V5.a_2.a(0));

                    // Strings are read by resource id with T4.a_2.U on each run.
                    String titleText = T4.a_2.U(2131886244, composer);
                    C0_2 textStyles = J6.c_2.a;
                    y_2 baseStyle = textStyles.e;
                    z_2 fontWeight = z_2.C_3;
                    // Unlike case 0, these styles start from textStyles.e, pass 3 in the seventh
                    // position and use mask 16744441. The title is size 16 and the second text
                    // size 20, both with weight z_2.C_3 and a line height of 24.
                    y_2 titleStyle = y_2.a(baseStyle, 0L, i0.c_2.O(4294967296L, V5.a_2.c(16)), fontWeight, null, 0L, 3, 0L, null, null, 16744441);
                    long lineHeight = i0.c_2.O(4294967296L, V5.a_2.c(24));
                    long textColor = a0.q_2.d;

                    // Passes 432 where case 0 passes 0 in the same argument position.
                    F.B0_2.b(titleText, modifierE, textColor, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, titleStyle, composer, 432, 6, 64504);
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(fillElement, V5.a_2.a(50)));
                    // The same Activity feeds three actions: g6.b_2 kind 0 on the 100-high image,
                    // g6.b_2 kind 1 on the button, and g6.a_2 kind 1 together with data on the
                    // close icon.
                    Activity activity = (Activity) this.capture;

                    android.support.v4.media.session.b_2.l(G3.a_2.u(2131230980, composer),
                            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.b(fillElement,
                                    V5.a_2.a(100)), new g6.b_2(activity, 0)), V5.a_2.a(0)), null, null,
                            0.0f, null, composer, 56, 120);

                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(fillElement, V5.a_2.a(16)));

                    U.l_2 modifierH = androidx.compose.foundation.layout.a_2.h(fillElement, V5.a_2.a(16), V5.a_2.a(0));

                    String shareFeaturesText = T4.a_2.U(2131886243, composer);
                    long featureFontSize = i0.c_2.O(4294967296L, V5.a_2.c(20));
                    y_2 featureStyle = y_2.a(textStyles.e, 0L, featureFontSize, fontWeight, null, 0L, 3, 0L, null, null, 16744441);

                    F.B0_2.b(shareFeaturesText, modifierH, textColor, 0L, null, null, null, 0L, null, null, i0.c_2.O(4294967296L, V5.a_2.c(24)), 0, false, 0, 0, null, featureStyle, composer, 432, 6, 64504);
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(fillElement, V5.a_2.a(36)));
                    String shareButtonText = T4.a_2.U(2131886183, composer);

                    Y2.H_2.b(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.g(modifier,
                            V5.a_2.a(26)), new g6.b_2(activity, 1)), shareButtonText, 0L, 0.0f, 0, 0, composer, 0, 60);
                    // The close icon is emitted after this call and is positioned with boxScope.a,
                    // not by the column's alignment.
                    K_2.E(composer, false, true, false, false);

                    U.l_2 modifierJ = androidx.compose.foundation.layout.a_2.i(boxScope.a(modifier, U.a_2.x), V5.a_2.a(0), V5.a_2.a(8), V5.a_2.a(16), V5.a_2.a(8));
                    // data must be a Z6.a_2 in this case; it is passed with the Activity into
                    // g6.a_2.
                    g6.a_2 cancelClickAction = new g6.a_2(activity, (Z6.a_2) this.data, 1);

                    // The close icon is 28 in size, gets the same a0.q_2.d colour as the texts,
                    // and passes 3128 as the last argument.
                    F.u_2.a(G3.a_2.u(2131230976, composer),
                            androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(modifierJ, V5.a_2.a(28)),
                                    cancelClickAction), textColor, composer, 3128);
                    K_2.E(composer, false, true, false, false);
                }
                return M6.m_2.a;
            }
            case 5: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    n0.w_2 state = (n0.w_2) this.capture;
                    // The Boolean is read from state.f once and unboxed on the next line, so a
                    // null value there throws NullPointerException. For true, W and h receive true
                    // and data's content is composed; for false, the content is skipped and q
                    // receives the result of h. w() runs after either branch.
                    Boolean boolVal = (Boolean) state.f.getValue();
                    boolean boolVal2 = boolVal;
                    composer.W(boolVal);

                    boolean changed = composer.h(boolVal2);
                    if (boolVal2) {
                        Z6.e_2 content = (Z6.e_2) this.data;
                        content.i(composer, 0);
                    } else {
                        composer.q(changed);
                    }
                    composer.w();
                }
                return M6.m_2.a;
            }
            case 6: {
                k0.q_2 $this$drawWithContent = (k0.q_2) obj;
                // obj2's packed long is read before drawing, but it is stored into data's field w
                // only after l0.f.a and a() have both run. As a result, state.w holds the value
                // from the latest draw.
                long packedValue = ((Z.c_2) obj2).a;
                l0.f.a((l0.e_2) this.capture, $this$drawWithContent);
                $this$drawWithContent.a();
                a7.r_2 state = (a7.r_2) this.data;
                state.w = packedValue;
                return M6.m_2.a;
            }
            case 7: {
                float drag = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                a7.q_2 collapseState = (a7.q_2) this.capture;
                float previous = collapseState.w;
                i0_2 adapter = (i0_2) this.data;

                // The adapter sees only the difference from the stored value, and the stored value
                // advances by whatever it returns. For example, with w at 10 and a drag of 25, the
                // adapter gets 15. If it returns 15, w becomes 25; if it returns 5, w becomes 15.
                float delta = adapter.a(drag - previous);
                collapseState.w = delta + previous;
                return M6.m_2.a;
            }
            case 8: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    @SuppressWarnings("unchecked")
                    List<PremiumPlanDataModel> list = (List<PremiumPlanDataModel>) ((U0_2) this.capture).getValue();

                    for (PremiumPlanDataModel item : list) {
                        T4.a_2.p(item, (Y_2) this.data, composer, 56);
                    }
                }
                return M6.m_2.a;
            }
            case 9: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    z.o_2 state = (z.o_2) this.capture;
                    // The item provider is fetched fresh from state.b on every run, so the cached
                    // index is always checked against the current items.
                    y.j_2 itemProvider = (y.j_2) state.b.invoke();
                    z.n_2 pinnedItemKey = (z.n_2) this.data;

                    // pinnedItemKey.c caches the last index. The range check runs first, so d(index)
                    // is never asked for an index at or past itemCount; for example, a cached 5
                    // with 5 items goes straight to the lookup.
                    int index = pinnedItemKey.c;
                    int itemCount = itemProvider.c();
                    Object key = pinnedItemKey.a;
                    // Re-resolve the index when the cached one no longer points at this key.
                    if (index >= itemCount || !itemProvider.d(index).equals(key)) {
                        // A lookup result of -1 is treated as not found and leaves the cache
                        // alone. Example: a cached 5 with 3 items fails the range check; a lookup
                        // result of 1 overwrites the cache, while -1 keeps 5 and marks the item
                        // absent.
                        index = itemProvider.d.b(key);
                        if (index != -1) {
                            pinnedItemKey.c = index;
                        }
                    }
                    boolean present = index != -1;

                    // W, h and w bracket the choice the same way as in case 5. A present item goes
                    // to c7.a_2.e with state.a, the resolved index and the key; otherwise q gets
                    // h's result.
                    composer.W(present);
                    boolean changed = composer.h(present);
                    if (present) {
                        c7.a_2.e(itemProvider, state.a, index, pinnedItemKey.a, composer, 0);
                    } else {
                        composer.q(changed);
                    }
                    composer.w();

                    // This call comes after the branch, so it runs whether or not the key was
                    // found, with the key and an s1.p_2 holding pinnedItemKey.
                    I.p_2.c(key, new s1.p_2(pinnedItemKey, 10), composer);
                }
                return M6.m_2.a;
            }
            case 10: {
                b0_2 $this$LazyColumn = (b0_2) obj;
                long measure = ((I0.a_2) obj2).a;
                // The captured z.o_2 and the measure scope are combined into a z.r_2, and the
                // constraints long is rewrapped in a new I0.a_2 with the same value. data's result
                // must be a J_2, or the cast throws ClassCastException.
                z.r_2 scopeSafe = new z.r_2((z.o_2) this.capture, $this$LazyColumn);
                I0.a_2 childConstraints = new I0.a_2(measure);
                return (J_2) ((Z6.e_2) this.data).i(scopeSafe, childConstraints);
            }
            default: {
                I.o_2 composer = (I.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(15454635);
                    Object[] keys = new Object[0];
                    R.h_2 saver = R.h_2.d;
                    R.i stateSaver = R.i.x;

                    // T4.a_2.N receives an empty keys array, R.h_2.d, R.i.x and flag 4, and its
                    // result is cast to R.h_2.
                    R.h_2 registry = (R.h_2) T4.a_2.N(keys, saver, stateSaver, composer, 4);

                    // The owner from composer.m(R.m_2.a) is assigned to registry.c on every run,
                    // before the t(false) that follows U(15454635).
                    R.k_2 owner = (R.k_2) composer.m(R.m_2.a);
                    registry.c = owner;
                    composer.t(false);
                    D_2 listState = (D_2) this.capture;
                    // The registry is stored into listState.b before pageContent.g runs, so g
                    // receives a list state that already holds it.
                    listState.b.setValue(registry);
                    Z6.f pageContent = (Z6.f) this.data;
                    pageContent.g(listState, composer, 8);
                }
                return M6.m_2.a;
            }
        }
    }

    /**
     * Fixes caseIndex to 1 with null data, so i() always takes the C.g_2.b fallback with this
     * modifier.
     */
    public PremiumPageContent(U.l_2 modifier) {
        super(2);
        this.caseIndex = 1;
        this.data = null;
        this.capture = modifier;
    }

    /**
     * Fixes caseIndex to 0 with capture set to U.i.b, so the feature row's modifiers all start
     * from the plain modifier; featureData becomes data.
     */
    public PremiumPageContent(AppFeaturePremiumPageItemModel featureData) {
        super(2);
        this.caseIndex = 0;
        this.capture = U.i.b;
        this.data = featureData;
    }
}
