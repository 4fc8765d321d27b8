/*
 * A static-only forwarder: deleteTree returns exactly what IoUtils2.deleteTree returns for the
 * same file.
 */
package unnamed;

import java.io.File;

/** IoUtils2's deleteTree under the class name some callers use. */
public final class IoUtils {
    private IoUtils() {}

    public static boolean deleteTree(File file) {
        return IoUtils2.deleteTree(file);
    }
}
