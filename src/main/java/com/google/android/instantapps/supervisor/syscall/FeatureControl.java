/*
 * Reads and writes named int feature values in native code; both Java helpers end in
 * setFeatureValueNative.
 */
package com.google.android.instantapps.supervisor.syscall;

import java.util.Map;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public class FeatureControl extends NativeLibraryInitializer {

    @Inject
    public FeatureControl(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public native int getFeatureValueNative(String str);

    public final void setFeatureValues(Map<String, Integer> map) {
        // Makes one native call per entry; an empty map makes none, and a null value throws
        // NullPointerException on unboxing.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            setFeatureValueNative((String) entry.getKey(), ((Integer) entry.getValue()).intValue());
        }
    }

    public final void enableFeature(String str) {
        setFeatureValueNative(str, 1);
    }

    public native void setFeatureValueNative(String str, int i);
}
