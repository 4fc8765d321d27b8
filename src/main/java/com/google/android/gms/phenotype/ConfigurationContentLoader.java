/*
 * Keeps one cached map of string keys to string values for each content-provider Uri, read from
 * that provider's key and value columns. getOrCreate hands out the single shared loader for a Uri
 * and registers a content observer for it. getValue loads the whole table on first use through
 * readAllValues and keeps it in the volatile cachedValues, with cacheLock making sure only one
 * thread runs the query. invalidateAllCaches sets every loader's map to null, so the next lookup
 * queries the provider again.
 */
package com.google.android.gms.phenotype;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.internal.zzevf;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigurationContentLoader {
    /**
     * Keyed by Uri, so two requests for the same Uri share one loader; the concurrent map lets
     * getOrCreate run from several threads, with putIfAbsent choosing a single winner.
     */
    private static final ConcurrentHashMap<Uri, ConfigurationContentLoader> LOADERS;
    public static final String[] COLUMNS;
    private final ContentObserver observer;
    private final ContentResolver contentResolver;
    private final Uri uri;
    final Object cacheLock;
    /**
     * Null means not loaded yet or invalidated; volatile lets getValue read it without the lock
     * and still see the whole map.
     */
    volatile Map<String, String> cachedValues;

    public static void invalidateAllCaches() {
        for (ConfigurationContentLoader configurationContentLoader : LOADERS.values()) {
            synchronized (configurationContentLoader.cacheLock) {
                configurationContentLoader.cachedValues = null;
            }
        }
    }

    // Only the instance that ends up in the map registers its content observer.
    static ConfigurationContentLoader getOrCreate(ContentResolver contentResolver, Uri uri) {
        ConfigurationContentLoader loader = LOADERS.get(uri);
        if (loader == null) {
            loader = new ConfigurationContentLoader(contentResolver, uri);
            ConfigurationContentLoader existing = LOADERS.putIfAbsent(uri, loader);
            if (existing == null) {
                loader.contentResolver.registerContentObserver(loader.uri, false, loader.observer);
            } else {
                loader = existing;
            }
        }
        return loader;
    }

    private final Map<String, String> readAllValues() {
        Map<String, String> hashMap = new HashMap();
        // A null cursor gives an empty map, and getValue caches that too, so every key returns
        // null until the cache is invalidated.
        Cursor query = this.contentResolver.query(this.uri, COLUMNS, null, null, null);
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    // Index 0 is key and 1 is value, following the COLUMNS order; if a key appears
                    // twice, the later row wins.
                    hashMap.put(query.getString(0), query.getString(1));
                }
            } finally {
                query.close();
            }
        }
        return hashMap;
    }

    final String getValue(String key) {
        // With caching disabled by the debug flag, values are read fresh and not stored.
        Map map = ((Boolean) PhenotypeFlag.zza(() -> zzevf.zza(this.contentResolver,
                "gms:phenotype:phenotype_flag:debug_disable_caching", false))).booleanValue() ? readAllValues() : this.cachedValues;
        if (map == null) {
            // Reads the field again under the lock, so when several threads miss at once only the
            // first runs the query and the rest reuse its map.
            synchronized (this.cacheLock) {
                map = this.cachedValues;
                if (map == null) {
                    map = readAllValues();
                    this.cachedValues = map;
                }
            }
        }
        // Returns null for any key the provider did not return.
        return (String) map.get(key);
    }

    static {
        LOADERS = new ConcurrentHashMap();
        COLUMNS = new String[]{"key", "value"};
    }

    private ConfigurationContentLoader(ContentResolver contentResolver, Uri uri) {
        this.cacheLock = new Object();
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.observer = new zzb(this, null);
    }
}
