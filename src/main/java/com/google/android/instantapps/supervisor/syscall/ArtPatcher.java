/*
 * Injectable wrapper, built on a LibraryLoader, around a single native patch method that returns
 * an int.
 */
package com.google.android.instantapps.supervisor.syscall;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class ArtPatcher extends NativeLibraryInitializer {

    @Inject
    public ArtPatcher(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public native int patch();
}
