// Stand-in for android.support.v4.os.BuildCompat (support-compat AAR).
package android.support.v4.os;

import android.os.Build;

public class BuildCompat {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
