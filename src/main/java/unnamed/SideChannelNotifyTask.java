/*
 * Writes one notify call by hand into a Parcel and sends it one-way to a side-channel binder;
 * SideChannelManager calls send once for each connected service.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Renamed copy of NotificationManagerCompat's NotifyTask: posts one notification (id 1) through a
 * listener's side-channel binder, android.support.v4.app.INotificationSideChannel.notify.
 */
public final class SideChannelNotifyTask {
    private static final String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";

    final String packageName;
    final String tag;
    final Notification notification;

    public SideChannelNotifyTask(String packageName, String tag, Notification notification) {
        this.packageName = packageName;
        this.tag = tag;
        this.notification = notification;
    }

    final void send(IBinder sideChannel) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            data.writeInt(1);
            data.writeString(tag);
            // This 1 marks the following parcelable as present; notification must be non-null,
            // since writeToParcel is called on it directly.
            data.writeInt(1);
            notification.writeToParcel(data, 0);
            // One-way with a null reply parcel, so transact returns without waiting for the
            // listener to handle the call.
            sideChannel.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the obtained Parcel is released even when transact throws
            // RemoteException.
            data.recycle();
        }
    }
}
