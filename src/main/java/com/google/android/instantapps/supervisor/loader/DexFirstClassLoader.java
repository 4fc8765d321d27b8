/*
 * Per-atom dex loader whose public class and resource lookups all go to the shared
 * WhAppClassLoader. As a result, code in one atom resolves names through the parent and every
 * atom. Only the package-private methods search this loader's own dex path. WhAppClassLoader calls
 * those rather than the public ones, which keeps the two loaders from calling each other
 * endlessly.
 */
package com.google.android.instantapps.supervisor.loader;

import android.support.annotation.Nullable;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

public class DexFirstClassLoader extends BaseDexClassLoader {
    private final WhAppClassLoader applicationClassLoader;

    DexFirstClassLoader(WhAppClassLoader applicationClassLoader, String dexPath, @Nullable String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        // A null optimized directory reaches the superclass as a null File.
        super(dexPath, optimizedDirectory != null ? new File(optimizedDirectory) : null, librarySearchPath, parent);
        this.applicationClassLoader = applicationClassLoader;
    }

    public Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        return loadClass(className);
    }

    public Class<?> loadClass(String className) throws ClassNotFoundException {
        return this.applicationClassLoader.loadClass(className);
    }

    public Enumeration<URL> getResources(String name) throws IOException {
        return this.applicationClassLoader.getResources(name);
    }

    @Nullable
    public URL getResource(String name) {
        return this.applicationClassLoader.getResource(name);
    }

    @Nullable
    URL findResourceForApp(String name) {
        return findResource(name);
    }

    Enumeration<URL> findResourcesForApp(String name) {
        return findResources(name);
    }

    /**
     * Uses findClass, which looks only in this loader's dex path; going through loadClass here
     * would route back to WhAppClassLoader.
     */
    Class<?> doLoadClass(String className) throws ClassNotFoundException {
        return findClass(className);
    }
}
