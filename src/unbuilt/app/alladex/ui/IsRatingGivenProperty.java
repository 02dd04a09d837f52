/*
 * Property reference singleton that reads the isRatingGiven field of a MainActivityState; its
 * signature string declares the getter as returning com.airbnb.mvrx.Async.
 */
package app.alladex.ui;

import app.mainactivity.MainActivityState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsRatingGivenProperty extends PropertyReference1Impl {
    public static final IsRatingGivenProperty INSTANCE = new IsRatingGivenProperty(MainActivityState.class, "isRatingGiven", "isRatingGiven()Lcom/airbnb/mvrx/Async;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a MainActivityState throws ClassCastException.
        return ((MainActivityState) receiver).isRatingGiven;
    }

    public IsRatingGivenProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
