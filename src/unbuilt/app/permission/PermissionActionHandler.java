/*
 * Single-argument callback that acts on a permission item according to its identifier's ordinal.
 * When stateHolder.w is false, ordinal 0 sets grantedState to true, while ordinals 1 and 2 launch
 * PermissionActionHandlers or LaunchPermissionRequest on the scope with I_2.b, handing them the
 * shared states, launchers and context. When w is true, only AUTO_START sets grantedState to true.
 * The argument is never read, and the result is always unit.
 */
package app.permission;

import I.Y_2;

import android.content.Context;

import app.permissiontype.PermissionIdentifier;

import com.selritro.notinx.features.permissionPage.data.PermissionRequiredPageItemModel;

import k7.C_2;
import k7.I_2;
import k7.z_2;

public final class PermissionActionHandler extends a7.j_2 implements Z6.c_2 {
   public final a7.p_2 stateHolder;
   public final PermissionRequiredPageItemModel model;
   public final z_2 scope;
   public final Y_2 grantedState;
   public final Y_2 notificationState;
   public final Y_2 accessState;
   public final c.g_2 launcher;
   public final c.g_2 autoStartLauncher;
   public final Context context;
   public final Y_2 stateC;
   public final Y_2 stateD;
   public final c.g_2 launcher2;

   public PermissionActionHandler(Y_2 grantedState, Y_2 notificationState, Y_2 accessState, Y_2 stateC, Y_2 stateD, a7.p_2 stateHolder, Context context, c.g_2 launcher, c.g_2 autoStartLauncher, c.g_2 launcher2, PermissionRequiredPageItemModel model, z_2 scope) {
      super(1);
      this.stateHolder = stateHolder;
      this.model = model;
      this.scope = scope;
      this.grantedState = grantedState;
      this.notificationState = notificationState;
      this.accessState = accessState;
      this.stateC = stateC;
      this.stateD = stateD;
      this.launcher = launcher;
      this.autoStartLauncher = autoStartLauncher;
      this.context = context;
      this.launcher2 = launcher2;
   }

   @Override
   public final Object invoke(Object checked) {
      // w is read once at the start and decides which of the two paths runs.
      boolean handled = this.stateHolder.w;
      Y_2 granted = this.grantedState;
      PermissionRequiredPageItemModel model = this.model;
      if (!handled) {
         PermissionIdentifier identifier = model.getIdentifiers();
         // Branching is on declaration position, not on named constants, so reordering the enum
         // constants changes which branch each identifier takes.
         int ordinal = identifier.ordinal();
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 0) {
                  granted.setValue(Boolean.TRUE);
               }
            } else {
               r7.e_2 dispatcher = I_2.b;
               C_2.s(this.scope, dispatcher, null, new LaunchPermissionRequest(notificationState, accessState, stateD, this.model, launcher2, context, null), 2);
            }
         } else {
            r7.e_2 dispatcher = I_2.b;
            C_2.s(this.scope, dispatcher, null, new PermissionActionHandlers(notificationState, accessState, launcher, autoStartLauncher, context, stateC, null), 2);
         }
      } else if (model.getIdentifiers() == PermissionIdentifier.AUTO_START) {
         granted.setValue(Boolean.TRUE);
      }

      return M6.m_2.a;
   }
}
