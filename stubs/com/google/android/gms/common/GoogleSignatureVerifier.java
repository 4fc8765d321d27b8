// Stand-in for Play services' com.google.android.gms.common.GoogleSignatureVerifier. Google's
// certificates are not bundled: a package counts as Google-signed when it has the same signing
// certificate as the Play services package on the device.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleSignatureVerifier {
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private static GoogleSignatureVerifier instance;

    private GoogleSignatureVerifier() {
    }

    public static synchronized GoogleSignatureVerifier getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleSignatureVerifier();
        }
        return instance;
    }

    public boolean isPackageGoogleSigned(PackageManager packageManager, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            return packageManager.checkSignatures(packageName, GMS_PACKAGE) == PackageManager.SIGNATURE_MATCH;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
