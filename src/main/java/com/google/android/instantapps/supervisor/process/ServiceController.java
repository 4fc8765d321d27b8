/*
 * Two requests: stop a service named by an Intent, or unbind one by its binder.
 */
package com.google.android.instantapps.supervisor.process;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceController {
    void requestStopService(Intent intent);
    void requestUnbindService(IBinder binder);
}
