// Stand-in for Play services' com.google.android.gms.instantapps.InstantAppsClient. It keeps the
// data handed over for an instant app's package (the zip that the installed app takes over) in
// this app's files as instant_app_data/<package>.zip and succeeds; data that gives no bytes has
// nothing to keep, and the task fails with API_NOT_CONNECTED.
package com.google.android.gms.instantapps;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class InstantAppsClient {
    /** CommonStatusCodes.API_NOT_CONNECTED. */
    private static final int API_NOT_CONNECTED = 17;

    private final Context context;

    InstantAppsClient(Context context) {
        this.context = context;
    }

    public Task<Void> setInstantAppData(PackageInfo packageInfo, ParcelFileDescriptor data) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        File dir = new File(context.getFilesDir(), "instant_app_data");
        try (InputStream in = new FileInputStream(data.getFileDescriptor())) {
            byte[] bytes = in.readAllBytes();
            if (bytes.length > 0) {
                dir.mkdirs();
                Files.write(new File(dir, packageInfo.packageName + ".zip").toPath(), bytes);
                source.setResult(null);
                return source.getTask();
            }
        } catch (IOException e) {
            // Data that cannot be read or kept is no data to keep.
        }
        source.setException(new ApiException(new Status(API_NOT_CONNECTED,
                "No data to keep for " + packageInfo.packageName)));
        return source.getTask();
    }
}
