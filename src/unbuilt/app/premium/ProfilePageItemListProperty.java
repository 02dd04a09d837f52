/*
 * Kotlin property reference to ProfilePageState.profilePageItemList, shared as the single static
 * profilePageItemListRef. get reads the field directly, so passing any object other than a
 * ProfilePageState fails the cast.
 */
package app.premium;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.profile.page.ProfilePageState;

public final class ProfilePageItemListProperty extends PropertyReference1Impl {
    public static final ProfilePageItemListProperty profilePageItemListRef = new ProfilePageItemListProperty(ProfilePageState.class, "profilePageItemList", "getProfilePageItemList()Ljava/util/List;", 0);

    public ProfilePageItemListProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((ProfilePageState) obj).profilePageItemList;
    }
}
