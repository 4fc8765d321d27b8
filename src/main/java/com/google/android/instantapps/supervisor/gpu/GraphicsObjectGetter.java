/*
 * Turns window and buffer handles owned by a child process into native pointers. A caller first
 * sets the child connection. Each lookup then asks the child over that connection for the
 * container behind a handle, reads the private mNativeObject field of its Surface or GraphicBuffer
 * by reflection, and passes that pointer to a native call. A failed remote call or an unknown
 * handle is logged and yields 0, while a failed field read throws.
 */
package com.google.android.instantapps.supervisor.gpu;

import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;

import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.Objects;

import unnamed.Inject;
import unnamed.Preconditions2;
import unnamed.ReflectionException;

/**
 * Resolves window and buffer handles of the child process into native pointers.
 */
public class GraphicsObjectGetter {

    /**
     * Returned in place of a pointer when the child has no object for the handle or the remote
     * call fails.
     */
    private static final long NULL_WINDOW = 0;

    private final WindowContainer$WindowContainerConverter windowConverter;

    private final WindowBufferContainer$WindowBufferContainerConverter bufferConverter;

    /**
     * Unset until setConnection is called, and every lookup fails its state check until then.
     */
    private IChildProcessConnection childConnection;

    @Inject
    public GraphicsObjectGetter(WindowContainer$WindowContainerConverter windowConverter,
            WindowBufferContainer$WindowBufferContainerConverter bufferConverter) {
        this.windowConverter = windowConverter;
        this.bufferConverter = bufferConverter;
    }

    /**
     * Set the connection to the child process.
     */
    public void setConnection(IChildProcessConnection childConnection) {
        this.childConnection = Objects.requireNonNull(childConnection);
    }

    /**
     * Get an ANativeWindow for use in native code from the child Window using its handle.
     */
    public long getANativeWindow(long windowHandle) {
        Preconditions2.checkState(childConnection != null, "connection not set");

        WindowContainer windowContainer = getWindowFromChild(windowHandle);
        if (windowContainer == null) {
            return NULL_WINDOW;
        }
        long nativeObjectPtr;
        try {
            // Surface keeps its native pointer in a private field, so it is read by reflection;
            // any failure here is wrapped in a RuntimeException rather than returning 0.
            Field nativeObjectField = Surface.class.getDeclaredField("mNativeObject");
            nativeObjectField.setAccessible(true);
            nativeObjectPtr = (Long) nativeObjectField.get(windowContainer.surface);
        } catch (Exception e) {
            throw new RuntimeException("Failed to get native object field from Surface", e);
        }
        WindowContainerNativeImpl nativeImpl =
                (WindowContainerNativeImpl) windowConverter.nativeImplProvider.get();
        // Passes the raw Surface pointer to native code, and the result is returned as the window
        // pointer.
        return WindowContainerNativeImpl.upCastSurfaceNative(nativeObjectPtr);
    }

    /**
     * Get an ANativeWindowBuffer for use in native code from the child WindowBuffer using its
     * handle.
     */
    public long getANativeWindowBuffer(long windowBufferHandle) {
        Preconditions2.checkState(childConnection != null, "connection not set");

        WindowBufferContainer windowBufferContainer = getBufferFromChild(windowBufferHandle);
        if (windowBufferContainer == null) {
            return NULL_WINDOW;
        }

        long nativeObjectPtr;
        try {
            // GraphicBuffer is looked up by its class name string, since it is not referenced as a
            // type here.
            nativeObjectPtr = (Long) ReflectionUtils.getFieldValueByClassName("android.view.GraphicBuffer",
                    "mNativeObject", windowBufferContainer.graphicBuffer);
        } catch (Exception e) {
            throw new RuntimeException("Unable to access native object field on java GraphicBuffer", e);
        }
        WindowBufferContainerNativeImpl nativeImpl =
                (WindowBufferContainerNativeImpl) bufferConverter.nativeImplProvider.get();
        // As with windows, the native result for the buffer's pointer is what the caller gets.
        return WindowBufferContainerNativeImpl.getANativeWindowNative(nativeObjectPtr);
    }

    private WindowBufferContainer getBufferFromChild(long handle) {
        Preconditions2.checkState(childConnection != null, "connection not set");

        WindowBufferContainer windowBufferContainer;
        try {
            // A remote call into the child; the container it returns holds the GraphicBuffer read
            // above.
            windowBufferContainer = childConnection.getWindowBuffer(handle);
        } catch (RemoteException e) {
            Log.e("Supervisor", "remote exception while getting buffer", e);
            // The failure is logged and mapped to null, which the public caller turns into 0.
            return null;
        }
        if (windowBufferContainer == null) {
            // 69 is only the starting capacity; the builder grows if the text is longer.
            StringBuilder exceptionStrBuilder = new StringBuilder(69);
            exceptionStrBuilder.append("attempted to retrieve non-existent buffer handle=");
            exceptionStrBuilder.append(handle);
            Log.e("Supervisor", exceptionStrBuilder.toString());
            return null;
        }
        return windowBufferContainer;
    }

    private WindowContainer getWindowFromChild(long handle) {
        Preconditions2.checkState(childConnection != null, "connection not set");

        WindowContainer windowContainer;
        try {
            // Follows the same pattern as getBufferFromChild: remote errors and unknown handles
            // both give null.
            windowContainer = childConnection.getWindow(handle);
        } catch (RemoteException e) {
            Log.e("Supervisor", "remote exception while getting Window", e);
            return null;
        }
        if (windowContainer == null) {
            StringBuilder exceptionStrBuilder = new StringBuilder(69);
            exceptionStrBuilder.append("attempted to retrieve non-existent window handle=");
            exceptionStrBuilder.append(handle);
            Log.e("Supervisor", exceptionStrBuilder.toString());
            return null;
        }
        return windowContainer;
    }
}
