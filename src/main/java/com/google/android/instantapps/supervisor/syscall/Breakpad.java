/*
 * Wraps native calls and is built on a LibraryLoader. installFromDescriptor unwraps a
 * ParcelFileDescriptor to its raw int fd and passes that to the native install. The other natives
 * take plain ints, a string, or nothing.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.os.ParcelFileDescriptor;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class Breakpad extends NativeLibraryInitializer {

    @Inject
    public Breakpad(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public final void installFromDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        install(parcelFileDescriptor.getFd());
    }

    public native void install(int i);

    public native void installSilentHandler(int i);

    public native boolean setPackageName(String str);

    public native void uninstall();
}
