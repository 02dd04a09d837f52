/*
 * Singleton whose two properties, mOpenFrom and mNotificationId, are delegated to Preference
 * objects with defaults of BLOCK_NOTIFICATION_HIDE and 0.
 */
package transparent.page;

import identifiers.TransparentPageOpenIdentifiers;

import prefs.Preference;

import internal.Intrinsics;
import internal.MutablePropertyReference1Impl;
import internal.Reflection;

import reflect.KProperty;

import observable.ObservableBase;

public final class TransparentPageSettings extends ObservableBase {
    public static final KProperty[] $$delegatedProperties;
    public static final TransparentPageSettings INSTANCE;
    public static final Preference mOpenFrom$delegate;
    public static final Preference mNotificationId$delegate;

    static {
        // Property references in declaration order, with mOpenFrom at index 0 of
        // $$delegatedProperties and mNotificationId at index 1.
        MutablePropertyReference1Impl openFromProperty = new MutablePropertyReference1Impl(TransparentPageSettings.class, "mOpenFrom", "getMOpenFrom()Lcom/selritro/notinx/features/transparentPage/identifiers/TransparentPageOpenIdentifiers;", 0);
        Reflection.factory.getClass();
        $$delegatedProperties = new KProperty[]{openFromProperty, new MutablePropertyReference1Impl(TransparentPageSettings.class, "mNotificationId", "getMNotificationId()I", 0)};
        // INSTANCE is created before either delegate is assigned, so anything the constructor runs
        // still sees both delegate fields as null.
        INSTANCE = new TransparentPageSettings();
        TransparentPageOpenIdentifiers transparentPageOpenIdentifiers = TransparentPageOpenIdentifiers.BLOCK_NOTIFICATION_HIDE;
        // Null check on the default value of the open-from preference.
        Intrinsics.checkNotNullParameter(transparentPageOpenIdentifiers, "defaultValue");
        mOpenFrom$delegate = new Preference(transparentPageOpenIdentifiers);
        Integer defaultNotificationId = 0;
        mNotificationId$delegate = new Preference(defaultNotificationId);
    }
}
