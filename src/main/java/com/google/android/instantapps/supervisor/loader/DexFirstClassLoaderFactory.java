/*
 * Builds a DexFirstClassLoader from its arguments unchanged. WhAppClassLoader receives an instance
 * of this factory, so the way loaders are constructed can be replaced.
 */
package com.google.android.instantapps.supervisor.loader;

import android.support.annotation.Nullable;

public class DexFirstClassLoaderFactory {
    public DexFirstClassLoaderFactory() {
    }

    DexFirstClassLoader create(WhAppClassLoader applicationClassLoader, String atomUri, @Nullable String optimizedDirectory, String libraryPath, @Nullable ClassLoader parent) {
        return new DexFirstClassLoader(applicationClassLoader, atomUri, optimizedDirectory, libraryPath, parent);
    }
}
