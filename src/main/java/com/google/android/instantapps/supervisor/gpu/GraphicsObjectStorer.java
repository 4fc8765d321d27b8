/*
 * Builds Java wrappers for native window and window-buffer pointers and keeps them in two maps
 * keyed by those pointers, so a later lookup by the same pointer returns the same wrapper. A
 * window pointer is cast to a Surface pointer in native code and placed inside a Surface built by
 * reflection. A buffer pointer is wrapped by a native GraphicBuffer call. All methods are
 * synchronized on this object.
 */
package com.google.android.instantapps.supervisor.gpu;

import android.view.Surface;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import unnamed.Inject;
import unnamed.Preconditions2;

/**
 * Stores the proxy Window and WindowBuffer that can be used client side. This is the callback
 * interface for native code.
 */
public class GraphicsObjectStorer {

    /**
     * Contains the proxy Window which the client can use as if it were the actual window to which
     * it's rendering.
     */
    private final Map windows = new HashMap<>();

    /**
     * Contains the proxy WindowBuffer which the client can use as if it were the actual buffer to
     * which it's rendering.
     */
    private final Map buffers = new HashMap<>();

    private final WindowContainer$WindowContainerConverter windowConverter;

    private final WindowBufferContainer$WindowBufferContainerConverter bufferConverter;

    @Inject
    public GraphicsObjectStorer(WindowContainer$WindowContainerConverter windowConverter,
            WindowBufferContainer$WindowBufferContainerConverter bufferConverter) {
        this.windowConverter = windowConverter;
        this.bufferConverter = bufferConverter;
    }

    public synchronized void storeANativeWindow(long nativeWindowPointer) {
        // Rejects 0, and does nothing if the pointer is already stored, so repeated calls keep the
        // first wrapper.
        Preconditions2.checkArgument(nativeWindowPointer != 0, "invalid ANativeWindow pointer");
        if (windows.containsKey(nativeWindowPointer)) {
            return;
        }

        WindowContainerNativeImpl nativeImpl =
                (WindowContainerNativeImpl) windowConverter.nativeImplProvider.get();
        // The result must be nonzero, or the argument check below throws and nothing is stored.
        long surfacePointer = WindowContainerNativeImpl.downCastANativeWindowNative(nativeWindowPointer);
        Preconditions2.checkArgument(surfacePointer != 0, "invalid Surface pointer");

        Surface dummySurface;
        try {
            // Builds an empty Surface, names it and sets its native pointer field directly so Java
            // code can use it for the native surface. Any reflective failure is rethrown as a
            // RuntimeException and leaves the map unchanged.
            Constructor<Surface> constructor = Surface.class.getConstructor();
            constructor.setAccessible(true);
            dummySurface = constructor.newInstance();

            Field nameField = Surface.class.getDeclaredField("mName");
            nameField.setAccessible(true);
            nameField.set(dummySurface, "DummySurface");

            Field nativeObjectField = Surface.class.getDeclaredField("mNativeObject");
            nativeObjectField.setAccessible(true);
            nativeObjectField.set(dummySurface, surfacePointer);
        } catch (Exception e) {
            throw new RuntimeException("Failed to instantiate dummy Surface", e);
        }
        // The long key is boxed to a Long, which matches the boxing in containsKey and get.
        windows.put(nativeWindowPointer, new WindowContainer(dummySurface));
    }

    public synchronized void storeANativeWindowBuffer(long nativeWindowBufferPointer) {
        Preconditions2.checkArgument(nativeWindowBufferPointer != 0,
                "invalid ANativeWindowBuffer pointer");
        if (buffers.containsKey(nativeWindowBufferPointer)) {
            return;
        }

        WindowBufferContainerNativeImpl nativeImpl =
                (WindowBufferContainerNativeImpl) bufferConverter.nativeImplProvider.get();
        // The wrapper pointer from native code is stored as given inside a WindowBufferContainer.
        long graphicBufferPointer = WindowBufferContainerNativeImpl.createGraphicBufferWrapperNative(
                nativeWindowBufferPointer);
        buffers.put(nativeWindowBufferPointer, new WindowBufferContainer(graphicBufferPointer));
    }

    public synchronized WindowContainer getANativeWindow(long nativeWindowPointer) {
        // Returns null for a pointer that was never stored.
        return (WindowContainer) windows.get(nativeWindowPointer);
    }

    public synchronized WindowBufferContainer getANativeWindowBuffer(
            long nativeWindowBufferPointer) {
        return (WindowBufferContainer) buffers.get(nativeWindowBufferPointer);
    }
}
