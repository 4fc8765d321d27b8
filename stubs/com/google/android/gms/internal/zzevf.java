// Stand-in for the minified Play services Gservices reader com.google.android.gms.internal.zzevf
// that ConfigurationContentLoader calls: a boolean setting read through the Gservices stand-in.
package com.google.android.gms.internal;

import android.content.ContentResolver;

import com.google.android.gsf.Gservices;

public final class zzevf {
    private zzevf() {
    }

    /** Gservices.getBoolean. */
    public static boolean zza(ContentResolver resolver, String key, boolean defaultValue) {
        return Gservices.getBoolean(resolver, key, defaultValue);
    }
}
