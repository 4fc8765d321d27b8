// Stand-in for com.google.android.gsf.Gservices (Google services framework settings): reads
// key/value settings from the Gservices content provider, when the device has one, with a
// per-process cache that is dropped when the provider reports a change. Without the provider
// every lookup gives its default.
package com.google.android.gsf;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.regex.Pattern;

public class Gservices {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);

    public static final HashMap<String, String> stringCache = new HashMap<String, String>();
    public static final HashMap<String, Boolean> booleanCache = new HashMap<String, Boolean>();
    public static final HashMap<String, Integer> integerCache = new HashMap<String, Integer>();
    public static final HashMap<String, Long> longCache = new HashMap<String, Long>();

    private static Object versionToken;
    private static boolean observing;

    protected Gservices() {
    }

    /**
     * Starts caching for the resolver and returns the current cache version; a value put with an
     * older version is not cached.
     */
    public static synchronized Object getVersionToken(ContentResolver resolver) {
        if (!observing) {
            observing = true;
            versionToken = new Object();
            try {
                resolver.registerContentObserver(CONTENT_URI, true, new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        clearCaches();
                    }
                });
            } catch (RuntimeException e) {
                // No provider to observe: the caches stay valid.
            }
        }
        return versionToken;
    }

    private static synchronized void clearCaches() {
        stringCache.clear();
        booleanCache.clear();
        integerCache.clear();
        longCache.clear();
        versionToken = new Object();
    }

    /**
     * The cached value for the key: the value, or the default when null was cached; null when the
     * key is not cached.
     */
    public static synchronized Object getCached(HashMap cache, String key, Object defaultValue) {
        if (!cache.containsKey(key)) {
            return null;
        }
        Object value = cache.get(key);
        return value != null ? value : defaultValue;
    }

    /** Caches the value, unless the cache changed since the version was read. */
    @SuppressWarnings("unchecked")
    public static synchronized void putCached(Object version, HashMap cache, String key, Object value) {
        if (version == versionToken) {
            cache.put(key, value);
        }
    }

    /** The provider's value for the key, or null. */
    public static String getRawString(ContentResolver resolver, String key) {
        Object version = getVersionToken(resolver);
        synchronized (Gservices.class) {
            if (stringCache.containsKey(key)) {
                return stringCache.get(key);
            }
        }
        String value = null;
        try (Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(1);
            }
        } catch (RuntimeException e) {
            value = null;
        }
        putCached(version, stringCache, key, value);
        return value;
    }

    public static String getString(ContentResolver resolver, String key) {
        return getRawString(resolver, key);
    }

    public static String getString(ContentResolver resolver, String key, String defaultValue) {
        String value = getRawString(resolver, key);
        return value != null ? value : defaultValue;
    }

    public static boolean getBoolean(ContentResolver resolver, String key, boolean defaultValue) {
        Object version = getVersionToken(resolver);
        Boolean cached = (Boolean) getCached(booleanCache, key, defaultValue);
        if (cached != null) {
            return cached;
        }
        String raw = getRawString(resolver, key);
        Boolean value = null;
        if (raw != null && !raw.isEmpty()) {
            if (TRUE_PATTERN.matcher(raw).matches()) {
                value = true;
            } else if (FALSE_PATTERN.matcher(raw).matches()) {
                value = false;
            }
        }
        putCached(version, booleanCache, key, value);
        return value != null ? value : defaultValue;
    }

    public static int getInt(ContentResolver resolver, String key, int defaultValue) {
        Object version = getVersionToken(resolver);
        Integer cached = (Integer) getCached(integerCache, key, defaultValue);
        if (cached != null) {
            return cached;
        }
        Integer value = null;
        String raw = getRawString(resolver, key);
        if (raw != null) {
            try {
                value = Integer.parseInt(raw);
            } catch (NumberFormatException e) {
                value = null;
            }
        }
        putCached(version, integerCache, key, value);
        return value != null ? value : defaultValue;
    }

    public static long getLong(ContentResolver resolver, String key, long defaultValue) {
        Object version = getVersionToken(resolver);
        Long cached = (Long) getCached(longCache, key, defaultValue);
        if (cached != null) {
            return cached;
        }
        Long value = null;
        String raw = getRawString(resolver, key);
        if (raw != null) {
            try {
                value = Long.parseLong(raw);
            } catch (NumberFormatException e) {
                value = null;
            }
        }
        putCached(version, longCache, key, value);
        return value != null ? value : defaultValue;
    }
}
