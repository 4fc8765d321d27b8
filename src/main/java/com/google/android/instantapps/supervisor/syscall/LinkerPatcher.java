/*
 * Native calls: patch returns an int, and updateLDLibraryPath takes a string and returns a
 * boolean.
 */
package com.google.android.instantapps.supervisor.syscall;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class LinkerPatcher extends NativeLibraryInitializer {

    @Inject
    public LinkerPatcher(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public native int patch();

    public native boolean updateLDLibraryPath(String str);
}
