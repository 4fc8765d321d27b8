/*
 * Opens a file as a write-only ParcelFileDescriptor and reports any open failure as null.
 */
package com.google.android.instantapps.supervisor.util;

import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public final class FileDescriptorUtil {
    @Nullable
    public static ParcelFileDescriptor openWriteOnly(File file) {
        try {
            // Write-only, creating the file if it does not exist
            return ParcelFileDescriptor.open(file, 671088640);
        } catch (IOException e) {
            // Callers must check for null, the only failure signal.
            return null;
        }
    }
}
