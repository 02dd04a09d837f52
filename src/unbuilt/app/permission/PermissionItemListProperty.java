/*
 * Singleton property reference that returns the permissionRequiredPageItemList field of a
 * PermissionPageState, so state-selection code can read the page's item list through one shared
 * INSTANCE. A receiver of another type fails the cast in get.
 */
package app.permission;

import jvm.PropertyReference1Impl;

import pagestate.PermissionPageState;

public final class PermissionItemListProperty extends PropertyReference1Impl {
    public static final PermissionItemListProperty INSTANCE = new PermissionItemListProperty(
            PermissionPageState.class, "permissionRequiredPageItemList",
            "getPermissionRequiredPageItemList()Ljava/util/List;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PermissionPageState) receiver).permissionRequiredPageItemList;
    }

    public PermissionItemListProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
