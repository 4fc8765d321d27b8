/*
 * Opens a file write-only, creating it if missing, and returns null instead of throwing when it
 * cannot be opened.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public final class ParcelFileOpener {

    public static ParcelFileDescriptor openFileDescriptor(File file) {
        try {
            // Without MODE_TRUNCATE, bytes already in an existing file are not cleared.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        } catch (IOException ignored) {
            return null;
        }
    }

}
