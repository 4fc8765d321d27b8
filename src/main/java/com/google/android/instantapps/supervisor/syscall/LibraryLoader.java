/*
 * Loads libsyscall.so and then jni_stub, then passes runtime facts to the native side: whether
 * Binder.mObject and Parcel.mNativePtr are long or int fields, the SDK level, the library
 * directory and the manufacturer. The loaded flag is per instance. Both load methods are
 * synchronized on the instance, so concurrent callers of one loader load only once. Every failure
 * surfaces as a RuntimeException.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.app.AppGlobals;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Parcel;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.util.Objects;

import unnamed.Inject;
import unnamed.Preconditions2;
import unnamed.ReflectionException;

public class LibraryLoader {

    private boolean loaded;
    private final String nativeLibraryDir;
    private final ReflectionUtils reflectionUtils;

    /**
     * Returns true for long and false for int; any other field type fails
     * Preconditions2.checkArgument, so an unknown field width stops loading instead of being
     * guessed.
     */
    private static boolean isLongClass(Class<?> fieldType) {
        if (fieldType.equals(Long.TYPE)) {
            return true;
        }
        Preconditions2.checkArgument(fieldType.equals(Integer.TYPE));
        return false;
    }

    private static native void initNative(boolean binderObjectIsLong, boolean parcelPtrIsLong, int sdkInt, String libraryDir, String manufacturer);

    public final synchronized void ensureLoaded() {
        // loadNativeLibrary returns at once when already loaded, even if that earlier load used a
        // different directory.
        loadNativeLibrary(this.nativeLibraryDir);
        Preconditions2.checkState(this.loaded, "Trying to do a create a class that accesses JNI before loading native libraries.");
    }

    public final synchronized void loadNativeLibrary(String libraryDir) {
        if (!this.loaded) {
            Runtime runtime = Runtime.getRuntime();
            try {
                // Holds the Runtime object's monitor around the reflective nativeLoad call, whose
                // class loader comes from BootClassLoader.getInstance.
                synchronized (runtime) {
                    // With libraryDir "/data/app/x/lib" the path is "/data/app/x/lib/libsyscall.so";
                    // nativeLoad returns null on success, otherwise an error message.
                    String error = (String) ReflectionUtils.invokeMethodByName(Runtime.class, runtime, "nativeLoad", new StringBuilder(String.valueOf(libraryDir).length() + 20).append(libraryDir).append("/libsyscall.so").toString(), (ClassLoader) ReflectionUtils.invokeMethodByClassName("java.lang.BootClassLoader", null, "getInstance"), libraryDir);
                    if (error != null) {
                        throw new RuntimeException(error);
                    }
                }
            } catch (Exception e) {
                // Also catches the RuntimeException thrown for a non-null error and wraps it
                // again; either way callers see a RuntimeException.
                throw new RuntimeException(e);
            }
            System.loadLibrary("jni_stub");
            boolean binderObjectIsLong;
            try {
                binderObjectIsLong = isLongClass(
                        ReflectionUtils.getFieldType(android.os.Binder.class, "mObject"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            boolean parcelPtrIsLong;
            try {
                parcelPtrIsLong = isLongClass(
                        ReflectionUtils.getFieldType(Parcel.class, "mNativePtr"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            initNative(binderObjectIsLong, parcelPtrIsLong, Build.VERSION.SDK_INT, libraryDir, Build.MANUFACTURER);
            // Set last, so any exception above leaves loaded false and a later call retries the
            // whole sequence.
            this.loaded = true;
        }
    }

    @Inject
    public LibraryLoader(ReflectionUtils reflectionUtils, Context context) {
        this.reflectionUtils = Objects.requireNonNull(reflectionUtils);
        // Fixed at construction; ensureLoaded always loads from this directory, while direct
        // loadNativeLibrary callers may pass another.
        this.nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
    }

    /** For callers without a Context: the process's application gives the library directory. */
    public LibraryLoader(ReflectionUtils reflectionUtils) {
        this(reflectionUtils, AppGlobals.getInitialApplication());
    }
}
