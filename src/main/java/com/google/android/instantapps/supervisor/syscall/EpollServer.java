/*
 * Registers and unregisters file descriptors with native code, each paired with an
 * EpollServer$Callback. The ParcelFileDescriptor overloads only call getFd and forward to the int
 * natives. They return the natives' boolean result unchanged.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.os.ParcelFileDescriptor;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class EpollServer extends NativeLibraryInitializer {

    @Inject
    public EpollServer(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public native boolean registerFd(int i, EpollServer$Callback callback);

    public boolean registerFd(ParcelFileDescriptor parcelFileDescriptor, EpollServer$Callback callback) {
        return registerFd(parcelFileDescriptor.getFd(), callback);
    }

    public native boolean unregisterFd(int i);

    public boolean unregisterFd(ParcelFileDescriptor parcelFileDescriptor) {
        return unregisterFd(parcelFileDescriptor.getFd());
    }
}
