/*
 * Publishes the bound notification service into a shared state holder: on connection the binder is
 * cast to NotificationBinder and its service written to state, and on disconnection state is reset
 * to null, so readers must handle null.
 */
package app.alladex.ui;

import I.Y_2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.notification.listener.NotificationBinder;

public final class NotificationServiceConnection implements ServiceConnection {
    public final Y_2 state;

    public NotificationServiceConnection(Y_2 state) {
        this.state = state;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        a7.i.e(componentName, "className");
        a7.i.e(iBinder, "service");
        NotificationBinder notificationBinder = (NotificationBinder) iBinder;
        this.state.setValue(notificationBinder.service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        a7.i.e(componentName, "arg0");
        this.state.setValue(null);
    }
}
