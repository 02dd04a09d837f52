/*
 * Builds two shared entries once, when the class loads. top wraps titleItem and bottom wraps
 * spacerItem from PermissionItemContent.
 */
package app.permission;

public abstract class PermissionListItems {
   public static final Q.a_2 top;
   public static final Q.a_2 bottom;

   static {
      // The list's header and footer wrap the shared singleton items, so no new content instances are built.
      top = new Q.a_2(862448594, PermissionItemContent.titleItem, false);
      bottom = new Q.a_2(-1409788791, PermissionItemContent.spacerItem, false);
   }
}
