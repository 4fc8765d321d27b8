// Stand-in for Play services' com.google.android.gms.instantapps.shared.DevManagerProviderConstants:
// the content URI under which a developer tool serves atoms for download URLs. When no provider
// answers, opening the URI throws FileNotFoundException and callers fall back to the network.
package com.google.android.gms.instantapps.shared;

import android.net.Uri;

public final class DevManagerProviderConstants {
    public static final String AUTHORITY = "com.google.android.instantapps.devman.iapk";

    private DevManagerProviderConstants() {
    }

    public static Uri getContentUriForAtomDownload(String downloadUrl) {
        return new Uri.Builder()
                .scheme("content")
                .authority(AUTHORITY)
                .appendPath("atom")
                .appendQueryParameter("url", downloadUrl)
                .build();
    }
}
