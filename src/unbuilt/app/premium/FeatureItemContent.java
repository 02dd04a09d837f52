/*
 * Turns a two-argument call into an item render: i() casts the first argument to the composer,
 * reads the second only as a Number, sets bit 1 of the stored flags through I.p_2.Q, and passes
 * model, composer and those flags to one of two renderers.
 */
package app.premium;

import Y2.H_2;

import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel;

/**
 * caseIndex 0 forwards to H_2.e; any other index forwards to T4.a_2.b.
 */
public final class FeatureItemContent extends a7.j_2 implements Z6.e_2 {
    public final int caseIndex;
    public final AppFeaturePremiumPageItemModel model;
    public final int changedFlags;

    public FeatureItemContent(AppFeaturePremiumPageItemModel model, int changedFlags, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // obj must be an I.o_2, or the cast throws ClassCastException.
        I.o_2 composer = (I.o_2) obj;
        ((Number) obj2).intValue();
        switch (this.caseIndex) {
            case 0: {
                // Bit 1 is forced on before Q; changedFlags 6 becomes 7. obj2 is ignored.
                int updatedFlags = I.p_2.Q(changedFlags | 1);
                H_2.e(model, composer, updatedFlags);
                return M6.m_2.a;
            }
            default: {
                // The flags are derived the same way as in case 0, so both renderers get the same
                // value.
                int updatedFlags = I.p_2.Q(changedFlags | 1);
                T4.a_2.b(model, composer, updatedFlags);
                return M6.m_2.a;
            }
        }
    }
}
