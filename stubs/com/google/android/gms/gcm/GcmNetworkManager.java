// Stand-in for Play services' com.google.android.gms.gcm.GcmNetworkManager: one instance per
// application. With no Play services process, each task is an alarm of the AlarmManager that
// starts its GcmTaskService with SERVICE_ACTION_EXECUTE_TASK (one-off: at the window's start;
// periodic: once in every period). Alarms do not survive a reboot; network requirements are not
// enforced.
package com.google.android.gms.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = GcmTaskService.RESULT_SUCCESS;
    public static final int RESULT_RESCHEDULE = GcmTaskService.RESULT_RESCHEDULE;
    public static final int RESULT_FAILURE = GcmTaskService.RESULT_FAILURE;

    private static final String TAG_SCHEME = "gcmtask";
    private static GcmNetworkManager instance;

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GcmNetworkManager(app != null ? app : context);
        }
        return instance;
    }

    /**
     * Schedules the task. A task of the same service and tag that is pending is kept unless the
     * new one is set to update the current one.
     */
    public synchronized void schedule(Task task) {
        ComponentName service = new ComponentName(context, task.getServiceName());
        if (!task.isUpdateCurrent() && pendingIntent(service, task.getTag(), PendingIntent.FLAG_NO_CREATE) != null) {
            return;
        }
        Intent intent = intent(service, task.getTag());
        PendingIntent operation = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long now = SystemClock.elapsedRealtime();
        if (task instanceof PeriodicTask) {
            long periodMs = ((PeriodicTask) task).getPeriod() * 1000L;
            alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, now + periodMs, periodMs, operation);
        } else {
            OneoffTask oneoff = (OneoffTask) task;
            long startMs = oneoff.getWindowStart() * 1000L;
            long lengthMs = (oneoff.getWindowEnd() - oneoff.getWindowStart()) * 1000L;
            alarms.setWindow(AlarmManager.ELAPSED_REALTIME, now + startMs, lengthMs, operation);
        }
    }

    /** Cancels the pending task of the service with the tag. */
    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> gcmTaskService) {
        PendingIntent operation =
                pendingIntent(new ComponentName(context, gcmTaskService), tag, PendingIntent.FLAG_NO_CREATE);
        if (operation != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(operation);
            operation.cancel();
        }
    }

    private PendingIntent pendingIntent(ComponentName service, String tag, int flags) {
        return PendingIntent.getService(context, 0, intent(service, tag), flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The tag is the intent's data, so tasks of one service differ as pending intents. */
    private static Intent intent(ComponentName service, String tag) {
        return new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                .setComponent(service)
                .setData(Uri.fromParts(TAG_SCHEME, tag, null));
    }

    static String tagOf(Intent intent) {
        Uri data = intent.getData();
        return data == null ? null : data.getSchemeSpecificPart();
    }
}
