/*
 * Wraps MainActivityState's isAllRequiredPermissionGiven field as a property object: one shared
 * static instance holds the owner class, name and getter signature, and get reads the field from a
 * MainActivityState receiver.
 */
package app.alladex.ui;

import app.mainactivity.MainActivityState;

public final class AllPermissionsGrantedProperty extends a7.m_2 {
    public static final AllPermissionsGrantedProperty property = new AllPermissionsGrantedProperty(MainActivityState.class, "isAllRequiredPermissionGiven", "isAllRequiredPermissionGiven()Z", 0);

    public AllPermissionsGrantedProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MainActivityState) receiver).isAllRequiredPermissionGiven;
    }
}
