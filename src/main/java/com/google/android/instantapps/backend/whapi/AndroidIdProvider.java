package com.google.android.instantapps.backend.whapi;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gsf.Gservices;

import javax.inject.Inject;

/**
 * Class for providing the AndroidId to gRPC request contexts.
 */
class AndroidIdProvider {
    private final ContentResolver contentResolver;

    @Inject
    AndroidIdProvider(Context context) {
        // Only the resolver is kept, so both lookups read the current value on every call and
        // nothing is cached.
        this.contentResolver = context.getContentResolver();
    }

    /**
     * Get the AndroidId from the secure settings.
     *
     * @return the AndroidId as a string or null if unavailable.
     */
    String getAndroidIdString() {
        return Settings.Secure.getString(contentResolver, "android_id");
    }

    /**
     * Get the GSF AndroidId.
     *
     * @return the GSF AndroidId as a long or 0 if unavailable.
     */
    long getAndroidIdLong() {
        // A missing GSF id comes back as 0, and callers pass that 0 through unchanged.
        return Gservices.getLong(contentResolver, "android_id", 0);
    }
}
