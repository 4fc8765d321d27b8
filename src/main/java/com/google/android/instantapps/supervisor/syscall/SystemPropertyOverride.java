/*
 * Single native setProperty call taking a key and a value string; the constructor forwards the
 * LibraryLoader to the superclass.
 */
package com.google.android.instantapps.supervisor.syscall;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class SystemPropertyOverride extends NativeLibraryInitializer {

    @Inject
    public SystemPropertyOverride(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public native void setProperty(String key, String value);
}
