/*
 * Coroutine body that starts the notification permission request through notificationLauncher and,
 * when that call throws, stores a resource string in errorState. a rebuilds the task with a new
 * continuation, and i runs that copy's q at once and returns unit.
 */
package app.permission;

import I.Y_2;

import android.content.Context;
import android.os.Build;

import kotlin.coroutines.Continuation;

public final class RequestNotificationPermission extends S6.i implements Z6.e_2 {
   public final c.g_2 notificationLauncher;
   public final c.g_2 accessLauncher;
   public final Context context;
   public final Y_2 errorState;
   public final Y_2 flagState;

   public RequestNotificationPermission(c.g_2 notificationLauncher, c.g_2 accessLauncher, Context context, Y_2 errorState, Y_2 flagState, Continuation continuation) {
      super(2, continuation);
      this.notificationLauncher = notificationLauncher;
      this.accessLauncher = accessLauncher;
      this.context = context;
      this.errorState = errorState;
      this.flagState = flagState;
   }

   @Override
   public final Continuation a(Object value, Continuation continuation) {
      return new RequestNotificationPermission(this.notificationLauncher, this.accessLauncher, this.context, errorState, flagState, continuation);
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      RequestNotificationPermission task = (RequestNotificationPermission) this.a(scope, (Continuation) continuation);
      M6.m_2 unit = M6.m_2.a;
      task.q(unit);
      return unit;
   }

   // Launches the notification permission request and shows an error message if the launch fails.
   @Override
   public final Object q(Object result) {
      c.g_2 launcher = this.notificationLauncher;
      try {
         // From API 33 on, the POST_NOTIFICATIONS permission name is passed, since that runtime
         // permission exists only from that level; on older versions an empty string is passed.
         launcher.T(Build.VERSION.SDK_INT >= 33 ? "android.permission.POST_NOTIFICATIONS" : "");
      } catch (Exception e) {
         // Any exception from the launch is caught, so the failure is reported only through
         // errorState instead of propagating out of the coroutine.
         String message = this.context.getString(2131886386);
         this.errorState.setValue(message);
      }
      return M6.m_2.a;
   }
}
