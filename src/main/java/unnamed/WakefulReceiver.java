/*
 * Pairs a service start with a partial wake lock. Each start tags the intent with a fresh positive
 * id and stores the lock under that id. Completion looks the id up, then releases the lock and
 * forgets it. Both methods touch the map only while holding its monitor, and startWakefulService
 * also advances the counter under that monitor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Renamed copy of the support library's WakefulBroadcastReceiver: startWakefulService starts a
 * service while holding a wake lock registered under an id in the intent, and
 * completeWakefulIntent releases it when the service is done.
 */
public abstract class WakefulReceiver extends BroadcastReceiver {
    private static final String EXTRA_WAKE_LOCK_ID = "android.support.content.wakelockid";

    public static final SparseArray<PowerManager.WakeLock> activeWakeLocks = new SparseArray<>();
    public static int nextId = 1;

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (activeWakeLocks) {
            int id = nextId;
            nextId++;
            // Wraps back to 1 after int overflow, so 0, which completeWakefulIntent reads as no
            // id, is never handed out.
            if (nextId <= 0) {
                nextId = 1;
            }
            intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
            ComponentName comp = context.startService(intent);
            // If no service is started, no lock is taken; the intent keeps its id extra but the
            // map gets no entry.
            if (comp == null) {
                return null;
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "androidx.core:wake:" + comp.flattenToShortString());
            // Not reference counted, so a single release drops it.
            wl.setReferenceCounted(false);
            // Timed acquire: 60 * 1000 ms, so the lock lets go after one minute even if
            // completeWakefulIntent is never called.
            wl.acquire(60 * 1000);
            activeWakeLocks.put(id, wl);
            return comp;
        }
    }

    /** Releases the wake lock of an intent started by startWakefulService; false if it has none. */
    public static boolean completeWakefulIntent(Intent intent) {
        // Intents that did not go through startWakefulService have no extra and read as 0.
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return false;
        }
        synchronized (activeWakeLocks) {
            PowerManager.WakeLock wl = activeWakeLocks.get(id);
            if (wl != null) {
                wl.release();
                activeWakeLocks.remove(id);
            }
            // Returns true for any tagged intent, even when no lock was stored or it was already
            // released.
            return true;
        }
    }
}
