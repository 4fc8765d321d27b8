// Stand-in for the minified Play services observer com.google.android.gms.phenotype.zzb that
// ConfigurationContentLoader registers on its content URI: a change drops the loader's cached
// values, so the next read queries the provider again.
package com.google.android.gms.phenotype;

import android.database.ContentObserver;
import android.os.Handler;

final class zzb extends ContentObserver {
    private final ConfigurationContentLoader loader;

    zzb(ConfigurationContentLoader loader, Handler handler) {
        super(handler);
        this.loader = loader;
    }

    @Override
    public final void onChange(boolean selfChange) {
        synchronized (loader.cacheLock) {
            loader.cachedValues = null;
        }
    }
}
