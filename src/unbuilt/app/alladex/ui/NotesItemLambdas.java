/*
 * A single three-argument class provides ten list-item bodies, chosen by the id stored at
 * construction; g takes an item scope, a composer and a changed-flags int, and its switch draws
 * one fixed element per id. Ids 0, 1, 6, 7, 8 and the default branch call v0_2.g with a modifier
 * built from c_2.a and a size, ids 2 and 4 call b_2.m with differing offsets, id 3 shows a string
 * resource through G3.a_2.d, and id 5 emits a node holding a.a_2.a. Every case uses the same skip
 * test and returns M6.m_2.a.
 */
package app.alladex.ui;

import I.B0_2;
import I.k0_2;

import l5.v0_2;

import n0.X_2;

public final class NotesItemLambdas extends a7.j_2 implements Z6.f {
    public static final NotesItemLambdas spacer16Item = new NotesItemLambdas(3, 0);
    public static final NotesItemLambdas spacer8Item = new NotesItemLambdas(3, 1);
    public static final NotesItemLambdas dividerRowItem = new NotesItemLambdas(3, 2);
    public static final NotesItemLambdas titleTextItem = new NotesItemLambdas(3, 3);
    public static final NotesItemLambdas topDividerItem = new NotesItemLambdas(3, 4);
    public static final NotesItemLambdas boxSectionItem = new NotesItemLambdas(3, 5);
    public static final NotesItemLambdas spacer100Item = new NotesItemLambdas(3, 6);
    public static final NotesItemLambdas spacer0Item = new NotesItemLambdas(3, 7);
    public static final NotesItemLambdas settingsSpacer16Item = new NotesItemLambdas(3, 8);
    public static final NotesItemLambdas settingsSpacer100Item = new NotesItemLambdas(3, 9);
    /**
     * Selects the case in g; values 0 to 8 have their own case, and anything else, such as 9 for
     * settingsSpacer100Item, runs default.
     */
    public final int id;

    public NotesItemLambdas(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                // 81 masks the values 1, 16 and 64: changed 16 gives 16, so composer.P() runs
                // instead when composer.B() is true; changed 17 gives 17 and the element is always
                // drawn. Every case repeats this test.
                if ((changed & 81) != 16 || !composer.B()) {
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(16)));
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 1: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(8)));
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 2: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    // Offsets 0, 20, 0 and 16 are applied to U.i.b rather than to c_2.a, unlike id
                    // 4.
                    android.support.v4.media.session.b_2.m(androidx.compose.foundation.layout.a_2.i(U.i.b, V5.a_2.a(0), V5.a_2.a(20), V5.a_2.a(0), V5.a_2.a(16)), composer, 6);
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 3: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    // The string resource is looked up through T4.a_2.U with the composer, then
                    // passed to G3.a_2.d.
                    G3.a_2.d(T4.a_2.U(2131886382, composer), composer, 0);
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 4: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    // Same call as id 2 but starting from c_2.a, with offsets 0, 24, 0 and 0.
                    android.support.v4.media.session.b_2.m(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(0), V5.a_2.a(24), V5.a_2.a(0), V5.a_2.a(0)), composer, 6);
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 5: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    // Built from c_2.a with 16 and 0 as the two layout.a_2.h arguments.
                    U.l_2 boxModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(16), 0);
                    composer.U(733328855);
                    n0.I_2 measurePolicy = x.l_2.c(U.a_2.w, false, composer);
                    // Node emission follows the same order as in NotesHistoryItemContent: key,
                    // measure policy, key hash, local map, applier check, create or reuse,
                    // setters, then content.
                    composer.U(-1323940314);
                    int compositeKeyHash = composer.P;
                    k0_2 localMap = composer.p();
                    p0.g_2.t.getClass();
                    p0.k_2 nodeFactory = p0.f.b;
                    Q.a_2 skippableUpdate = X_2.h(boxModifier);
                    // A composer whose field a is not an I.d_2 ends the call with an exception
                    // before any node is emitted.
                    if (!(composer.a instanceof I.d_2)) {
                        I.p_2.E();
                        throw null;
                    }
                    composer.X();
                    // composer.O true creates a node from nodeFactory; false calls composer.i0().
                    if (composer.O) {
                        composer.o(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    I.p_2.P(composer, p0.f.e, measurePolicy);
                    I.p_2.P(composer, p0.f.d, localMap);
                    p0.e_2 setCompositeKeyHash = p0.f.f;
                    // Written only when composer.O is true or the stored K() value differs from
                    // the boxed hash.
                    if (composer.O || !a7.i.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                        androidx.datastore.preferences.protobuf.K_2.C(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    androidx.datastore.preferences.protobuf.K_2.D(0, skippableUpdate, new B0_2(composer), composer, 2058660585);
                    // The node's content is a.a_2.a with 0, 0.0f, false and flag 3072; the K_2.E
                    // call after it ends the node.
                    a.a_2.a(0, 0.0f, false, composer, 3072);
                    androidx.datastore.preferences.protobuf.K_2.E(composer, false, true, false, false);
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 6: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(100)));
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 7: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    // Same modifier shape as ids 0 and 8 but with size 0.
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(0)));
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            case 8: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    // Identical to id 0, both using 16.
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(16)));
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
            default: {
                y.b_2 itemScope = (y.b_2) obj;
                I.o_2 composer = (I.o_2) obj2;
                int changed = ((Number) obj3).intValue();
                a7.i.e(itemScope, "$this$item");
                if ((changed & 81) != 16 || !composer.B()) {
                    // Identical to id 6, both using 100; reached for id 9 and for any value above
                    // 8 or below 0.
                    v0_2.g(composer, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, V5.a_2.a(100)));
                } else {
                    composer.P();
                }
                return M6.m_2.a;
            }
        }
    }
}
