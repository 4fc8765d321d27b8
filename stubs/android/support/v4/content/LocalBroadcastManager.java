// Stand-in for android.support.v4.content.LocalBroadcastManager (support-core-utils AAR): one
// instance per process; a broadcast goes to the receivers registered with it whose filter matches,
// delivered on the main looper. Its state is the renamed copy unnamed.LocalBroadcastState that
// callers also read, and it is the app's unnamed.BroadcastRegistry, in which UrlHandler registers
// itself.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Set;

import unnamed.BroadcastRegistry;
import unnamed.BroadcastRecord;
import unnamed.ReceiverRecord;

public final class LocalBroadcastManager extends BroadcastRegistry {
    private static final Object lock = new Object();
    private static LocalBroadcastManager instance;

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    private LocalBroadcastManager(Context context) {
        super(context);
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (d) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> records = d.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                d.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> entries = e.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    e.put(action, entries);
                }
                entries.add(record);
            }
        }
    }

    /** Queues the intent for every matching receiver; false when none matches. */
    public boolean sendBroadcast(Intent intent) {
        // The library logs how each receiver was matched when the intent carries
        // FLAG_DEBUG_LOG_RESOLUTION; this stub never logs.
        synchronized (d) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(c.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            ArrayList<ReceiverRecord> entries = e.get(action);
            if (entries == null) {
                return false;
            }
            ArrayList<ReceiverRecord> receivers = null;
            for (ReceiverRecord record : entries) {
                if (!record.c
                        && record.a.match(action, type, scheme, data, categories, "LocalBroadcastManager") >= 0) {
                    if (receivers == null) {
                        receivers = new ArrayList<>();
                    }
                    receivers.add(record);
                    record.c = true;
                }
            }
            if (receivers == null) {
                return false;
            }
            for (ReceiverRecord record : receivers) {
                record.c = false;
            }
            f.add(new BroadcastRecord(intent, receivers));
            if (!g.hasMessages(1)) {
                g.sendEmptyMessage(1);
            }
            return true;
        }
    }
}
