/*
 * Holds the arguments for one call to ComposeUtils.PermissionItem and repeats that call each time
 * i() runs. The constructor captures the model, context, states, launchers and scope. i() casts
 * its first argument to the composer, passes the two stored integers through I.p_2.Q and makes the
 * call. No state changes between calls, so repeated calls pass the same arguments.
 */
package app.permission;

import I.Y_2;

import app.ui.compose2.ComposeUtils;

import android.content.Context;

import com.selritro.notinx.features.permissionPage.data.PermissionRequiredPageItemModel;

import k7.z_2;

/**
 * Stores every argument ComposeUtils.PermissionItem needs. i() forwards them unchanged except for
 * the two flag integers.
 */
public final class PermissionPageContent extends a7.j_2 implements Z6.e_2 {
   /**
    * This only picks a switch branch in i(). Any value is accepted, including values other than 0
    * and 1.
    */
   public final int variant;
   public final PermissionRequiredPageItemModel model;
   public final Context context;
   public final Y_2 statusState;
   public final c.g_2 notificationLauncher;
   public final c.g_2 accessLauncher;
   public final c.g_2 autoStartLauncher;
   public final c.g_2 settingsLauncher;
   public final Y_2 titleState;
   public final Y_2 descriptionState;
   public final Y_2 buttonState;
   public final Y_2 iconState;
   public final Y_2 extraState;
   public final z_2 scope;
   /**
    * These are final and never modified, so the OR with 1 in i() changes only a local copy. Every
    * call therefore starts from the same stored value.
    */
   public final int $changed;
   public final int $changed1;

   /**
    * The variant comes last in the parameter list, after changed and changed1. Callers must keep
    * that order, because all three are plain ints and a swap would not fail to compile.
    */
   public PermissionPageContent(PermissionRequiredPageItemModel model, Context context, Y_2 statusState, c.g_2 notificationLauncher, c.g_2 accessLauncher, c.g_2 autoStartLauncher, c.g_2 settingsLauncher, Y_2 titleState, Y_2 descriptionState, Y_2 buttonState, Y_2 iconState, Y_2 extraState, z_2 scope, int changed, int changed1, int variant) {
      // The arity of 2 matches i(composer, changed).
      super(2);
      this.variant = variant;
      this.model = model;
      this.context = context;
      this.statusState = statusState;
      this.notificationLauncher = notificationLauncher;
      this.accessLauncher = accessLauncher;
      this.autoStartLauncher = autoStartLauncher;
      this.settingsLauncher = settingsLauncher;
      this.titleState = titleState;
      this.descriptionState = descriptionState;
      this.buttonState = buttonState;
      this.iconState = iconState;
      this.extraState = extraState;
      this.scope = scope;
      this.$changed = changed;
      this.$changed1 = changed1;
   }

   /**
    * The composer argument must be an I.o_2, or the cast throws ClassCastException. changedArg is
    * never read; the integers come from the stored fields instead.
    */
   @Override
   public final Object i(Object composerArg, Object changedArg) {
      I.o_2 composer = (I.o_2) composerArg;
      // All three branches make the same call with the same arguments, so the variant value does
      // not change the behaviour here.
      switch (this.variant) {
         case 0:
            {
               // The lowest bit is set on $changed before conversion. $changed1 is converted
               // without it, so the two flags must not be swapped.
               int changed = I.p_2.Q(this.$changed | 1);
               int changed1 = I.p_2.Q(this.$changed1);
               ComposeUtils.PermissionItem(this.model, this.context, this.statusState, this.notificationLauncher, this.accessLauncher, this.autoStartLauncher, this.settingsLauncher, this.titleState, this.descriptionState, this.buttonState, this.iconState, this.extraState, this.scope, composer, changed, changed1);
               break;
            }
         case 1:
            {
               int changed = I.p_2.Q(this.$changed | 1);
               int changed1 = I.p_2.Q(this.$changed1);
               ComposeUtils.PermissionItem(this.model, this.context, this.statusState, this.notificationLauncher, this.accessLauncher, this.autoStartLauncher, this.settingsLauncher, this.titleState, this.descriptionState, this.buttonState, this.iconState, this.extraState, this.scope, composer, changed, changed1);
               break;
            }
         // Every variant other than 0 and 1 ends up here, negative ones included.
         default:
            {
               int changed = I.p_2.Q(this.$changed | 1);
               int changed1 = I.p_2.Q(this.$changed1);
               ComposeUtils.PermissionItem(this.model, this.context, this.statusState, this.notificationLauncher, this.accessLauncher, this.autoStartLauncher, this.settingsLauncher, this.titleState, this.descriptionState, this.buttonState, this.iconState, this.extraState, this.scope, composer, changed, changed1);
            }
      }

      // The result is M6.m_2.a whichever branch ran.
      return M6.m_2.a;
   }
}
