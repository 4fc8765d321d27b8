/*
 * Handles incoming broadcasts by first running ActivityInjector2.initialize with the context, then
 * killing its own process when the action equals one specific string and a feature flag reads
 * false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class ConfigChangeReceiver extends BroadcastReceiver {
    @Override
	public final void onReceive(Context context, Intent intent) {
        // Runs for every broadcast, before the action is examined.
        ActivityInjector2.initialize(context);
        String valueOf=String.valueOf(intent.getAction());
        // The message is built but never used.
        if(valueOf.length()!=0) { "GServicesChangeListener:Received broadcast with action = ".concat(valueOf); } else new String("GServicesChangeListener:Received broadcast with action = ");
        // A null action never reaches the kill, and with the flag true the process stays alive.
        if(intent.getAction()!=null && "com.google.gservices.intent.action.GSERVICES_CHANGED".equals(intent.getAction()) && !((Boolean) FeatureFlags.WESTINGHOUSE_FLAG.get()).booleanValue()) {
            Process.killProcess(Process.myPid());
        }
    }
}
