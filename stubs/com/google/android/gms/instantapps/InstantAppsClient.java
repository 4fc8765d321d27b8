// Stand-in for Play services' com.google.android.gms.instantapps.InstantAppsClient. Handing an
// instant app's data to Play services (for the installed app to take over) cannot be done without
// Play services, so the task fails with an API-unavailable status.
package com.google.android.gms.instantapps;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class InstantAppsClient {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    private static final int API_NOT_CONNECTED = 17;

    InstantAppsClient(Context context) {
    }

    public Task<Void> setInstantAppData(PackageInfo packageInfo, ParcelFileDescriptor data) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        source.setException(new ApiException(new Status(API_NOT_CONNECTED,
                "Play services is not available to take the data of " + packageInfo.packageName)));
        return source.getTask();
    }
}
