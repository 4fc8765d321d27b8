/*
 * Default content-provider policy: every enforcement query returns 1, the provider is reported as
 * not instant-app aware, and the custom call handler throws.
 */
package com.google.android.instantapps.supervisor.util;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

public class ContentProviderWhitelist {
    public int getCallEnforcement(String method, String arg, Bundle extras, PackageInfo info) {
        return 1;
    }

    public int getQueryEnforcement(Uri uri) {
        return 1;
    }

    public int getOpenTypedAssetFileEnforcement(Uri uri, String mimeTypeFilter, Bundle opts, PackageInfo info) {
        return 1;
    }

    public boolean isProviderInstantAppAware() {
        return false;
    }

    /**
     * Always throws. The message ties any use of this handler to USE_HANDLER being specified.
     */
    public Bundle handleCall(String method, String arg, PackageInfo info) {
        throw new IllegalStateException("Custom handler should not be called when USE_HANDLER isn't specified");
    }
}
