/*
 * Returns an IBinder proxy for a given type string.
 */
package com.google.android.instantapps.supervisor.process.common;

import android.os.IBinder;

public interface IsolatedAppForwarderFactory {
    IBinder proxyFor(String type);
}
