/*
 * Immutable pair of the call's Status and the built PackageInfo, returned as the
 * PackageInfoResult.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;

/** The result of InstantAppsApi.setApplicationManifest: the status and the package info built from the manifest. */
public final class ManifestResult implements InstantAppsApi.PackageInfoResult {
    public final Status status;
    public final PackageInfo packageInfo;

    public ManifestResult(Status status, PackageInfo packageInfo) {
        this.status = status;
        this.packageInfo = packageInfo;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
