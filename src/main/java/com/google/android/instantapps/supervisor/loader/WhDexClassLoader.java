/*
 * Dex class loader shell whose superclass gets a placeholder dex path. Added code paths and
 * loadClass(String) calls are passed to a WhAppClassLoader, which does the actual lookup.
 */
package com.google.android.instantapps.supervisor.loader;

import dalvik.system.BaseDexClassLoader;

import javax.inject.Inject;

public class WhDexClassLoader extends BaseDexClassLoader implements AtomCodeLoader {
    private final WhAppClassLoader whAppClassLoader;

    @Inject
    public WhDexClassLoader(ClassLoader parent, String libPath) {
        // This constructor builds its own WhAppClassLoader with the same parent and library path
        // as the superclass.
        super("dex-path-dont-care", null, libPath, parent);
        this.whAppClassLoader = new WhAppClassLoader(parent, libPath);
    }

    /** Wraps the given app class loader instead of a new one. */
    public WhDexClassLoader(ClassLoader parent, String libPath, WhAppClassLoader whAppClassLoader) {
        super("dex-path-dont-care", null, libPath, parent);
        this.whAppClassLoader = whAppClassLoader;
    }

    @Override
    public void addAtomPath(String atomPath) {
        this.whAppClassLoader.addAtomPath(atomPath);
    }

    public void addCodePath(String codePath, boolean deleteOatDirectory) {
        this.whAppClassLoader.addCodePath(codePath, deleteOatDirectory);
    }

    public Class<?> loadClass(String name) throws ClassNotFoundException {
        return this.whAppClassLoader.loadClass(name);
    }
}
