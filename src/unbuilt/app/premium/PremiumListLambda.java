/*
 * One class serves four one-argument callbacks, picked by caseId, and each reads the current value
 * of the captured state at call time. Case 0 fills a lazy column with a header, one composable
 * item per feature in the async result, and a footer. Case 1 forwards a packed point to a handler
 * held in the state. Case 2 applies a float from the state to a layer. Any other id passes a float
 * delta to a handler in the state and returns its Float result.
 */
package app.premium;

import app.ui.AsyncResult;

import composition.ValueState;

import graphics.LayerScope;

import androidx.datastore.preferences.protobuf.K_2;

import com.selritro.notinx.features.premiumPage.data.AppFeaturePremiumPageItemModel;

import java.util.List;

import functions.SuspendBlock;
import geometry.PackedPoint;
import jvmsupport.Intrinsics;
import jvmsupport.LambdaBase;
import kotlinbase.UnitValue;
import lambdas.ComposableBlock;
import lazy.ListScope;

public final class PremiumListLambda extends LambdaBase implements SuspendBlock {

    /**
     * Fixed at construction; selects the branch that invoke runs, with every id above 2 falling to
     * the default branch.
     */
    public final int caseId;
    /**
     * Read anew on each invoke, so the value used is always the one current at call time; its
     * expected type depends on caseId.
     */
    public final ValueState state;

    public PremiumListLambda(ValueState state, int index) {
        super(1);
        this.caseId = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o1) {
        switch (caseId) {
            case 0: {
                ListScope $this$LazyColumn = (ListScope) o1;
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                K_2.q($this$LazyColumn, PremiumListItems.HEADER);
                List<AppFeaturePremiumPageItemModel> features = (List) ((AsyncResult) state.getValue()).value();
                // When the async result holds no list, only the header and footer are added.
                if (features != null) {
                    for (AppFeaturePremiumPageItemModel premiumPageItemModel : features) {
                        // Each feature gets its own case-0 PremiumPageLambda capturing that model,
                        // wrapped as a composable item under one fixed key.
                        PremiumPageLambda itemContent = new PremiumPageLambda(premiumPageItemModel, 0);
                        K_2.q($this$LazyColumn, new ComposableBlock(-1885311195, itemContent, true));
                    }
                }
                K_2.q($this$LazyColumn, PremiumListItems.FOOTER);
                return UnitValue.INSTANCE;
            }
            case 1: {
                // The point arrives as a PackedPoint whose long is unwrapped and rewrapped in a
                // new PackedPoint before it reaches the handler.
                long j = ((PackedPoint) o1).packed;
                SuspendBlock handler = (SuspendBlock) state.getValue();
                handler.invoke(new PackedPoint(j));
                return UnitValue.INSTANCE;
            }
            case 2: {
                ((LayerScope) o1).applyValue(((Number) state.getValue()).floatValue());
                return UnitValue.INSTANCE;
            }
            default: {
                float delta = ((Number) o1).floatValue();
                // The handler's result is cast to Float, so it must return a Float or null.
                return (Float) ((SuspendBlock) state.getValue()).invoke(Float.valueOf(delta));
            }
        }
    }
}
