/*
 * Answers whether the device runs Android O or later by asking BuildCompat.isAtLeastO.
 */
package unnamed;

import android.support.v4.os.BuildCompat;

/**
 * Renamed copy of the support library's BuildCompat: isRecent is isAtLeastO.
 */
public final class PlatformVersion {
    private PlatformVersion() {}

    public static boolean isRecent() {
        return BuildCompat.isAtLeastO();
    }
}
