/*
 * Wraps two static native calls behind the GpuClientCreatorNative methods. create opens a GPU
 * client on a named channel using a host file descriptor and a storer, and clearGlImpl passes a GL
 * implementation pointer to native code.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class GpuClientCreatorNativeImpl extends NativeLibraryInitializer implements GpuClientCreatorNative {

    @Inject
    public GpuClientCreatorNativeImpl(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public static native boolean createNative(String channelName,
            int gpuHostFileDescriptorInt, GraphicsObjectStorer clientCallback);

    public static native void clearGlImplNative(long glImplPointer);

    @Override
    public void clearGlImpl(long glImplPointer) {
        clearGlImplNative(glImplPointer);
    }

    /**
     * Returns the native call's boolean result unchanged.
     */
    @Override
    public boolean create(String channelName, int socketHostFileDescriptor,
            GraphicsObjectStorer storer) {
        return createNative(channelName, socketHostFileDescriptor, storer);
    }
}
