/*
 * A reflective property reference to PremiumState.appFeatureList: get casts its argument to
 * PremiumState and returns that field, and one shared INSTANCE carries the owner class, property
 * name and getter signature.
 */
package app.premium;

import jvmsupport.PropertyRef;

import premiumstate.PremiumState;

public final class AppFeatureListProperty extends PropertyRef {

    public static final AppFeatureListProperty INSTANCE = new AppFeatureListProperty(PremiumState.class, "appFeatureList", "getAppFeatureList()Lcom/airbnb/mvrx/Async;", 0);

    @Override
    public final Object get(Object obj) {
        // The argument must be a PremiumState, or the cast throws ClassCastException.
        return ((PremiumState) obj).appFeatureList;
    }

    public AppFeatureListProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
