/*
 * Callback interface that is handed a DownloadBroadcastReceiver to register.
 */
package unnamed;

import com.google.android.instantapps.supervisor.dna.download.DownloadBroadcastReceiver;

public interface DownloadReceiverListener {
    void register(DownloadBroadcastReceiver receiver);
}
