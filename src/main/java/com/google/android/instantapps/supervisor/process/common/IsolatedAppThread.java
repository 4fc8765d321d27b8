/*
 * An IBinder that also takes bindApplication calls carrying a PackageInfo, a Configuration and an
 * untyped data object.
 */
package com.google.android.instantapps.supervisor.process.common;

import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.IBinder;

public interface IsolatedAppThread extends IBinder {
    void bindApplication(PackageInfo packageInfo, Configuration configuration, Object data);
}
