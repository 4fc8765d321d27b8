/*
 * Holds the receiver and pending-broadcast tables and delivers queued broadcasts on the main
 * thread. A message with what == 1 sent to g makes deliverPending run. That method takes the queue
 * under the d lock and calls each receiver outside it, so a receiver can queue further broadcasts
 * without deadlocking.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Renamed copy of the support LocalBroadcastManager's state: the context c, the receiver records by
 * receiver d (also the lock), the records by action e, the queued broadcasts f, and the main-looper
 * handler g that delivers the queue on message 1.
 */
public class LocalBroadcastState {
    public final Context c;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> d = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> e = new HashMap<>();
    public final ArrayList<BroadcastRecord> f = new ArrayList<>();
    public final Handler g;

    public LocalBroadcastState(Context context) {
        this.c = context;
        this.g = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    deliverPending();
                } else {
                    // Any other message code falls through to the default Handler handling.
                    super.handleMessage(msg);
                }
            }
        };
    }

    /** Delivers every queued broadcast, on the main looper. */
    final void deliverPending() {
        // The loop repeats until the queue is found empty, so broadcasts queued by a receiver
        // during delivery are sent in the same run.
        while (true) {
            BroadcastRecord[] broadcasts;
            synchronized (d) {
                if (f.isEmpty()) {
                    return;
                }
                // The queue is copied and cleared while holding the lock, so each queued broadcast
                // is delivered once.
                broadcasts = f.toArray(new BroadcastRecord[0]);
                f.clear();
            }
            for (BroadcastRecord broadcast : broadcasts) {
                for (Object record : broadcast.b) {
                    ((ReceiverRecord) record).b.onReceive(c, broadcast.a);
                }
            }
        }
    }
}
