/*
 * Coroutine body that writes the name of the model's permission identifier into statusState and
 * then calls ComposeUtils.openNotificationSettings with the launcher, context and resultState. a
 * builds a fresh copy bound to a new continuation, and i creates that copy and runs its q step at
 * once with the unit value, returning unit.
 */
package app.permission;

import I.Y_2;

import android.content.Context;

import app.ui.compose2.ComposeUtils;

import com.selritro.notinx.features.permissionPage.data.PermissionRequiredPageItemModel;

import kotlin.coroutines.Continuation;

public final class LoadIdentifierName extends S6.i implements Z6.e_2 {
   public final Y_2 statusState;
   public final PermissionRequiredPageItemModel model;
   public final c.g_2 launcher;
   public final Context context;
   public final Y_2 resultState;

   public LoadIdentifierName(Y_2 statusState, PermissionRequiredPageItemModel model, c.g_2 launcher, Context context, Y_2 resultState, Continuation continuation) {
      super(2, continuation);
      this.statusState = statusState;
      this.model = model;
      this.launcher = launcher;
      this.context = context;
      this.resultState = resultState;
   }

   @Override
   public final Continuation a(Object value, Continuation continuation) {
      return new LoadIdentifierName(this.statusState, this.model, this.launcher, context, resultState, continuation);
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      LoadIdentifierName task = (LoadIdentifierName) this.a(scope, (Continuation) continuation);
      M6.m_2 unit = M6.m_2.a;
      task.q(unit);
      return unit;
   }

   @Override
   public final Object q(Object result) {
      // name() of the enum gives the constant's declared name, for example AUTO_START, and it is
      // stored before the settings call so the state is already set when that call runs.
      String name = this.model.getIdentifiers().name();
      this.statusState.setValue(name);
      ComposeUtils.openNotificationSettings(this.launcher, context, resultState);
      return M6.m_2.a;
   }
}
