/*
 * Delivers notification tasks on a background thread: a message with what 0 on the public handler
 * runs handleMessage on the HandlerThread started in the constructor. Each message goes to every
 * service answering the side-channel action whose package is an enabled notification listener, by
 * binding it, sending the task once it connects, and unbinding at once, so no binding outlives a
 * send.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

/**
 * Renamed copy of NotificationManagerCompat's SideChannelManager. Message 0 on its handler carries
 * a SideChannelNotifyTask, which goes to every side-channel service of an enabled notification
 * listener: each is bound, sent the task, and unbound.
 */
public final class SideChannelManager implements Handler.Callback {
    private static final String ACTION_BIND_SIDE_CHANNEL =
            "android.support.BIND_NOTIFICATION_SIDE_CHANNEL";

    private final Context context;
    public final Handler handler;

    public SideChannelManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        // The message object must be a SideChannelNotifyTask, or this cast throws
        // ClassCastException.
        SideChannelNotifyTask task = (SideChannelNotifyTask) msg.obj;
        // Read again for each message, so listeners enabled or disabled since the previous message
        // are honoured.
        String listeners =
                Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(
                new Intent(ACTION_BIND_SIDE_CHANNEL), 0)) {
            String pkg = info.serviceInfo.packageName;
            // The setting lists flattened component names as package/class joined by colons, so
            // "p.one/" in "p.one/p.one.L:p.two/.M" marks package p.one as enabled; a null setting
            // skips every service.
            if (listeners == null || !listeners.contains(pkg + "/")) {
                continue;
            }
            ComponentName component = new ComponentName(pkg, info.serviceInfo.name);
            context.bindService(new Intent(ACTION_BIND_SIDE_CHANNEL).setComponent(component),
                    new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            try {
                                task.send(service);
                            } catch (RemoteException e) {
                                Log.w("NotifManCompat", "RemoteException communicating with " + name, e);
                            }
                            // Unbinds in every case, also after a logged RemoteException, so each
                            // connection carries exactly one send.
                            context.unbindService(this);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {}
                    },
                    Context.BIND_AUTO_CREATE);
        }
        // Returns true even when no service matched and nothing was sent.
        return true;
    }
}
