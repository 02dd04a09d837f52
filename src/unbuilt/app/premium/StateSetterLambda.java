/*
 * Supplies a one-argument callback that writes to or reads from a captured holder according to
 * caseIndex. Depending on the index, it stores a non-null String, stores a List, gates drawing on
 * a Boolean, maps focus to a colour resource id, or stores a copy of a Configuration.
 */
package app.premium;

import I.Y_2;

import android.content.res.Configuration;

import com.selritro.notinx.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p0.D_2;

public final class StateSetterLambda extends Lambda implements Function1 {
    public final int caseIndex;
    public final Y_2 state;

    public StateSetterLambda(int caseIndex, Y_2 state) {
        super(1);
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                // Case 0 rejects a null string before storing; case 1 stores its list without that
                // check.
                Intrinsics.checkNotNullParameter(str, "it");
                this.state.setValue(str);
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                this.state.setValue(list);
                return Unit.INSTANCE;
            case 2:
                D_2 drawScope = (D_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // drawScope.a() runs only while the holder's Boolean is true; when it is false,
                // nothing is called on the scope.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    drawScope.a();
                }
                return Unit.INSTANCE;
            case 3:
                Y.q_2 focusState = (Y.q_2) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                // Focused gives R.color.black and unfocused gives R.color.white; the stored value
                // is the resource id, not a resolved colour.
                if (((Y.s_2) focusState).isFocused()) {
                    this.state.setValue(Integer.valueOf(R.color.black));
                } else {
                    this.state.setValue(Integer.valueOf(R.color.white));
                }
                return Unit.INSTANCE;
            default:
                Configuration configuration = (Configuration) obj;
                // Storing a copy means later changes to the passed Configuration do not alter the
                // stored one.
                Configuration configuration2 = new Configuration(configuration);
                this.state.setValue(configuration2);
                return Unit.INSTANCE;
        }
    }
}
