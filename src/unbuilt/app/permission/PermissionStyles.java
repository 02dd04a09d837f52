package app.permission;

public abstract class PermissionStyles {
   public static final Q.a_2 primaryStyle;
   public static final Q.a_2 secondaryStyle;

   static {
      // Both styles wrap the shared singleton items, so no new content instances are built.
      PermissionItemContent titleContent = PermissionItemContent.titleItem;
      primaryStyle = new Q.a_2(862448594, titleContent, false);
      PermissionItemContent spacerContent = PermissionItemContent.spacerItem;
      secondaryStyle = new Q.a_2(-1409788791, spacerContent, false);
   }
}
