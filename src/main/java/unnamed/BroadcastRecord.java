/*
 * Pairs one Intent (in a) with the list of receiver records it goes to (in b).
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Renamed copy of the support LocalBroadcastManager's BroadcastRecord: an intent and the receiver
 * records it goes to.
 */
public class BroadcastRecord {
    public final Intent a;
    public final ArrayList b;

    public BroadcastRecord(Intent intent, ArrayList receivers) {
        this.a = intent;
        this.b = receivers;
    }
}
