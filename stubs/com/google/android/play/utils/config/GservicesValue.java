// Stand-in for com.google.android.play.utils.config.GservicesValue (Play's Gservices-backed
// settings): init keeps the content resolver that values are read with, and reads the settings
// under the given prefixes into the Gservices cache.
package com.google.android.play.utils.config;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.google.android.gsf.Gservices;

public final class GservicesValue {
    private static ContentResolver resolver;

    private GservicesValue() {
    }

    public static synchronized void init(Context context, String[] prefixes) {
        resolver = context.getContentResolver();
        Object version = Gservices.getVersionToken(resolver);
        for (String prefix : prefixes) {
            try (Cursor cursor = resolver.query(Gservices.CONTENT_URI.buildUpon().appendPath("prefix").build(),
                    null, null, new String[] {prefix}, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    Gservices.putCached(version, Gservices.stringCache, cursor.getString(0), cursor.getString(1));
                }
            } catch (RuntimeException e) {
                // No provider: values keep their defaults.
            }
        }
    }

    public static synchronized ContentResolver getResolver() {
        return resolver;
    }
}
