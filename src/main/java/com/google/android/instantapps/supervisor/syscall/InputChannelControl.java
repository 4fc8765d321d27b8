/*
 * Native bindings that register an input channel fd with a uid, unregister it by fd, and poll for
 * an unresponsive channel, returning an int.
 */
package com.google.android.instantapps.supervisor.syscall;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class InputChannelControl extends NativeLibraryInitializer {

    @Inject
    public InputChannelControl(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public native int nativePollUnresponsiveInputChannel();

    public native int nativeRegisterInputChannel(int inputFd, int uid);

    public native void nativeUnregisterInputChannel(int inputFd);
}
