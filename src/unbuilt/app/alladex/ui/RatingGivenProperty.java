/*
 * Wraps MainActivityState's isRatingGiven field as a property object; the shared static instance
 * holds owner, name and getter signature.
 */
package app.alladex.ui;

import app.mainactivity.MainActivityState;

public final class RatingGivenProperty extends a7.m_2 {
    public static final RatingGivenProperty property = new RatingGivenProperty(MainActivityState.class, "isRatingGiven", "isRatingGiven()Lcom/airbnb/mvrx/Async;", 0);

    public RatingGivenProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Receiver must be a MainActivityState.
        return ((MainActivityState) receiver).isRatingGiven;
    }
}
