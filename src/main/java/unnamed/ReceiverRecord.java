/*
 * Pairs an intent filter (a) with a receiver (b), both fixed at construction; c is the only
 * mutable field and starts false until some caller sets it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Renamed copy of the support LocalBroadcastManager's ReceiverRecord: a filter, its receiver, and
 * the flag c that marks it as already picked for the broadcast being matched.
 */
public class ReceiverRecord {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean c;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.a = filter;
        this.b = receiver;
    }
}
