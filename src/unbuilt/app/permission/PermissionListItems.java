package app.permission;

public abstract class PermissionListItems {
   public static final Q.a_2 top;
   public static final Q.a_2 bottom;

   static {
      // Both styles wrap the shared singleton items, so no new content instances are built.
      PermissionItemContent titleContent = PermissionItemContent.titleItem;
      top = new Q.a_2(862448594, titleContent, false);
      PermissionItemContent spacerContent = PermissionItemContent.spacerItem;
      bottom = new Q.a_2(-1409788791, spacerContent, false);
   }
}
