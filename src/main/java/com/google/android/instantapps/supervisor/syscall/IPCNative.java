/*
 * Holds one static native call over two IBinder objects; the constructor only passes the
 * LibraryLoader to the superclass.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.os.IBinder;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class IPCNative extends NativeLibraryInitializer {

    @Inject
    public IPCNative(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public static native void swapAppThreadPointers(IBinder iBinder,
            IBinder iBinder2);
}
