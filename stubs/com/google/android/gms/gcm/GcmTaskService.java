// Stand-in for Play services' com.google.android.gms.gcm.GcmTaskService. With no Play services
// process, the tasks that GcmNetworkManager scheduled arrive as start commands with
// SERVICE_ACTION_EXECUTE_TASK (from its alarms); each runs onRunTask on a worker thread, after
// which the service stops itself when no other task is pending.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";
    public static final String SERVICE_PERMISSION = "com.google.android.gms.permission.BIND_NETWORK_TASK_SERVICE";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private ExecutorService executor;
    private int lastStartId;
    private int running;

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
        }
        if (intent != null && SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            String tag = GcmNetworkManager.tagOf(intent);
            synchronized (this) {
                running++;
            }
            executor.execute(() -> {
                try {
                    // The returned code is ignored in this stub, so RESULT_RESCHEDULE and
                    // RESULT_FAILURE lead to no retry, unlike Play services, which reschedules the
                    // task with backoff on RESULT_RESCHEDULE.
                    onRunTask(new TaskParams(tag, intent.getExtras()));
                } finally {
                    finished();
                }
            });
        } else {
            if (intent != null && SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
                onInitializeTasks();
            }
            finished0();
        }
        return START_NOT_STICKY;
    }

    private void finished() {
        synchronized (this) {
            running--;
        }
        finished0();
    }

    private synchronized void finished0() {
        if (running == 0) {
            stopSelf(lastStartId);
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
