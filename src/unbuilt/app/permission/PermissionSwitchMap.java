/*
 * Builds at class load a table indexed by PermissionIdentifier ordinal, giving POST_NOTIFICATION
 * 1, NOTIFICATION_ACCESS 2 and AUTO_START 3. Any other constant stays 0, and a constant absent at
 * run time is skipped by its NoSuchFieldError catch.
 */
package app.permission;

import app.permissiontype.PermissionIdentifier;

public abstract class PermissionSwitchMap {
   public static final int[] $SwitchMap$app$permissiontype$PermissionIdentifier;

   static {
      int[] map = new int[PermissionIdentifier.values().length];
      try {
         map[PermissionIdentifier.POST_NOTIFICATION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PermissionIdentifier.NOTIFICATION_ACCESS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PermissionIdentifier.AUTO_START.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$permissiontype$PermissionIdentifier = map;
   }
}
