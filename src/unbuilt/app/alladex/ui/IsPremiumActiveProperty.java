/*
 * Property reference singleton that reads the isPremiumActive field of a MainActivityState; its
 * signature string declares the getter as returning com.airbnb.mvrx.Async.
 */
package app.alladex.ui;

import app.mainactivity.MainActivityState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsPremiumActiveProperty extends PropertyReference1Impl {
    public static final IsPremiumActiveProperty INSTANCE = new IsPremiumActiveProperty(MainActivityState.class, "isPremiumActive", "isPremiumActive()Lcom/airbnb/mvrx/Async;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a MainActivityState throws ClassCastException.
        return ((MainActivityState) receiver).isPremiumActive;
    }

    public IsPremiumActiveProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
