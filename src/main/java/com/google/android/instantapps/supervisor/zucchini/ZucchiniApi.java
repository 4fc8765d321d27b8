/*
 * JNI binding whose native method takes an old-file path, a patch path and an output path and
 * returns an int.
 */
package com.google.android.instantapps.supervisor.zucchini;

import unnamed.NativeLibraryInitializer;

public final class ZucchiniApi extends NativeLibraryInitializer {
    protected ZucchiniApi() {
        super(null);
    }

    public native int nativeApplyPatch(String oldPath, String patchPath, String newPath);
}
