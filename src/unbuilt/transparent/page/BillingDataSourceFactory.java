/*
 * Two-argument function object that builds the billing data source from a scope. It resolves the
 * Application and a CoroutineScope from the scope and adds the three product lists from
 * BillingDefaults. It then asks BillingDataSource.sharedLock.getInstance for the result. The
 * parameters holder is null-checked but not otherwise read.
 */
package transparent.page;

import app.billing.BillingDefaults;

import app.ui.compose.ComposeHelpers;

import internal.Intrinsics;
import internal.Lambda;
import internal.Reflection;

import functions.Function2;

import com.selritro.notinx.commons.utils.googleBillingUtils.BillingDataSource;

import coroutines.CoroutineScope;

import scope.Scope;
import parameter.ParametersHolder;

public final class BillingDataSourceFactory extends Lambda implements Function2 {
    /**
     * Shared instance with no state; its arity of 2 matches invoke's two parameters.
     */
    public static final BillingDataSourceFactory INSTANCE = new BillingDataSourceFactory(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return BillingDataSource.sharedLock.getInstance(ComposeHelpers.resolveApplication(scope), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class)), BillingDefaults.inAppProducts, BillingDefaults.subscriptionProducts, BillingDefaults.consumableProducts);
    }

    public BillingDataSourceFactory(int arity) {
        super(arity);
    }
}
