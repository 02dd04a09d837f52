/*
 * Singleton property reference that reads the isAllRequiredPermissionGiven field straight off a
 * PermissionPageState. get casts its receiver, so a receiver of any other type throws
 * ClassCastException.
 */
package app.permission;

import jvm.PropertyReference1Impl;

import pagestate.PermissionPageState;

public final class AllPermissionsGivenProperty extends PropertyReference1Impl {
    public static final AllPermissionsGivenProperty INSTANCE = new AllPermissionsGivenProperty(
            PermissionPageState.class, "isAllRequiredPermissionGiven", "isAllRequiredPermissionGiven()Z", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PermissionPageState) receiver).isAllRequiredPermissionGiven;
    }

    public AllPermissionsGivenProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
