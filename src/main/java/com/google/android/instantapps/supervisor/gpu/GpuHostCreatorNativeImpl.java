/*
 * Gives synchronized Java entry points to native GPU host routines. These create and destroy a
 * host by channel name, read per-pid error counts, GL call dumps and out-of-memory call lists, and
 * fetch a GL implementation pointer. Each public method holds this object's lock for the whole
 * native call, so calls through one instance never overlap.
 */
package com.google.android.instantapps.supervisor.gpu;

import android.text.TextUtils;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class GpuHostCreatorNativeImpl extends NativeLibraryInitializer implements GpuHostCreatorNative {

    // Cached result of getGlImplPointerNative(); fetched on first use.
    private static long glImplPointer = 0;

    @Inject
    public GpuHostCreatorNativeImpl(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    private static native int createGpuHostNative(String channelname,
            GraphicsObjectGetter graphicsObjectGetter, int pid);

    private static native void destroyGpuHostNative(String channelName);

    private static native int totalGetErrorCountNative(int pid);

    private static native long getGlImplPointerNative();

    private static native String dumpGLCallForUidNative(int pid);

    private static native int[] outOfMemoryCallsNative(int pid);

    /**
     * The channel name passed here is the same key destroyGpuHost later uses.
     */
    public final synchronized int createGpuHost(String channelName,
            GraphicsObjectGetter graphicsObjectGetter, int pid) {
        return createGpuHostNative(channelName, graphicsObjectGetter, pid);
    }

    public final synchronized void destroyGpuHost(String channelName) {
        destroyGpuHostNative(channelName);
    }

    public final synchronized int getTotalGetErrorCount(int pid) {
        return totalGetErrorCountNative(pid);
    }

    public final synchronized String dumpGlCallForUid(int pid) {
        String glCallString = dumpGLCallForUidNative(pid);
        // An empty or null dump is reported as null, so callers need only check for null.
        if (TextUtils.isEmpty(glCallString)) {
            return null;
        }
        return glCallString;
    }

    public final synchronized long getGlImplPointer() {
        // Zero means not fetched yet; if the native call itself returns 0, it is asked again on
        // the next call.
        if (glImplPointer == 0) {
            glImplPointer = getGlImplPointerNative();
        }
        return glImplPointer;
    }

    public final synchronized int[] getOutOfMemoryCalls(int pid) {
        return outOfMemoryCallsNative(pid);
    }

    /**
     * GpuHost creates its host before the client process exists, so no client pid (0) goes with
     * it.
     */
    @Override
    public final int createGpuHost(String channelName, GraphicsObjectGetter graphicsObjectGetter) {
        return createGpuHost(channelName, graphicsObjectGetter, 0);
    }
}
