/*
 * Application class loader that combines a parent loader with one DexFirstClassLoader per added
 * code path. Classes are looked up in the parent first, then in each atom loader in the order the
 * paths were added, and the first hit wins. Resources follow the same order, and getResources
 * merges the results from all loaders. Each atom loader points back at this one, so a class
 * referenced by one atom is resolved across every atom. At least one path must be added before
 * loadClass is called.
 */
package com.google.android.instantapps.supervisor.loader;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.util.Preconditions;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class WhAppClassLoader extends ClassLoader implements AtomCodeLoader {
    /**
     * Copy-on-write list, so lookups iterate over a snapshot while paths are being added.
     */
    private final CopyOnWriteArrayList<DexFirstClassLoader> atomClassLoaders;
    private final DexFirstClassLoaderFactory dexFirstClassLoaderFactory;
    /**
     * Code paths that already have a loader; adding the same path again does nothing.
     */
    private final Set<String> loadedPaths;
    private final String nativeLibDir;

    public WhAppClassLoader(ClassLoader parent, String nativeLibDir) {
        this(parent, nativeLibDir, new DexFirstClassLoaderFactory());
    }

    @VisibleForTesting
    WhAppClassLoader(ClassLoader parent, String nativeLibDir, DexFirstClassLoaderFactory dexFirstClassLoaderFactory) {
        super(parent);
        this.nativeLibDir = nativeLibDir;
        this.dexFirstClassLoaderFactory = dexFirstClassLoaderFactory;
        this.atomClassLoaders = new CopyOnWriteArrayList();
        this.loadedPaths = new HashSet();
    }

    public void addCodePath(String codePath, boolean deleteOatDirectory) {
        if (!this.loadedPaths.contains(codePath)) {
            String optimizedDirectory;
            // With deleteOatDirectory set, the dex loader gets no optimized directory. Otherwise
            // it uses the directory that holds the code file, and a path with no parent directory
            // fails the null check.
            if (deleteOatDirectory) {
                optimizedDirectory = null;
            } else {
                optimizedDirectory = ((File) Preconditions.checkNotNull(new File(codePath).getParentFile())).getAbsolutePath();
            }
            this.atomClassLoaders.add(this.dexFirstClassLoaderFactory.create(this, codePath, optimizedDirectory, this.nativeLibDir, getParent()));
            this.loadedPaths.add(codePath);
        }
    }

    /** The atom's optimized code sits beside it, as addCodePath keeps it by default. */
    @Override
    public void addAtomPath(String atomPath) {
        addCodePath(atomPath, false);
    }

    public Class<?> loadClass(String name) throws ClassNotFoundException {
        Class<?> cls;
        List<ClassNotFoundException> classNotFoundExceptions = new ArrayList();
        // This check runs before any lookup, so while no atom loader exists, even classes the
        // parent could supply fail.
        Preconditions.checkState(!this.atomClassLoaders.isEmpty(), "no atom loaders");
        // This one class name is loaded with Class.forName, which uses the loader that defined
        // WhAppClassLoader rather than the parent given here.
        if ("com.google.android.instantapps.supervisor.InstantAppsRuntime".contentEquals(name)) {
            cls = Class.forName(name);
            return cls;
        }
        try {
            cls = ((ClassLoader) Preconditions.checkNotNull(getParent())).loadClass(name);
            return cls;
        } catch (ClassNotFoundException e) {
            classNotFoundExceptions.add(e);
            Iterator iterator = this.atomClassLoaders.iterator();
            while (iterator.hasNext()) {
                DexFirstClassLoader softLoader = (DexFirstClassLoader) iterator.next();
                try {
                    // doLoadClass searches only that atom's own dex, so the lookup does not come
                    // back into this method.
                    cls = softLoader.doLoadClass(name);
                    return cls;
                } catch (ClassNotFoundException e2) {
                    classNotFoundExceptions.add(e2);
                }
            }
            int length = String.valueOf(name).length();
            // 63 is the combined length of the two fixed message parts, 15 plus 48 characters.
            StringBuilder stringBuilder = new StringBuilder(length + 63);
            stringBuilder.append("could not find ");
            stringBuilder.append(name);
            stringBuilder.append(" in any atom class loader or parent class loader");
            ClassNotFoundException re = new ClassNotFoundException(stringBuilder.toString());
            // Every lookup failure, the parent's first, is attached as suppressed, so each
            // loader's cause is kept.
            for (ClassNotFoundException toSuppress : classNotFoundExceptions) {
                ThrowableExtension.addSuppressed(re, toSuppress);
            }
            throw re;
        }
    }

    @Nullable
    public URL getResource(String name) {
        URL result = ((ClassLoader) Preconditions.checkNotNull(getParent())).getResource(name);
        // Atom loaders are consulted only when the parent has no such resource, and the first atom
        // that has it wins.
        if (result == null) {
            Iterator iterator = this.atomClassLoaders.iterator();
            while (iterator.hasNext()) {
                result = ((DexFirstClassLoader) iterator.next()).findResourceForApp(name);
                if (result != null) {
                    return result;
                }
            }
        }
        return result;
    }

    public Enumeration<URL> getResources(String name) throws IOException {
        List<URL> allResources = new ArrayList();
        // Parent URLs come first, then each atom's URLs in the order the paths were added;
        // duplicates are not removed.
        allResources.addAll(Collections.list(((ClassLoader) Preconditions.checkNotNull(getParent())).getResources(name)));
        Iterator iterator = this.atomClassLoaders.iterator();
        while (iterator.hasNext()) {
            allResources.addAll(Collections.list(((DexFirstClassLoader) iterator.next()).findResourcesForApp(name)));
        }
        return Collections.enumeration(allResources);
    }
}
