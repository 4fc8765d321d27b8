package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility functions for getting a {@link SharedPreferences.Editor} into the commonly used
 * preferences file.
 */
public final class InstallerPrefs {
    public static SharedPreferences.Editor edit2(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Each call returns a new editor that the caller must
        // commit or apply.
        return context.getSharedPreferences("com.google.android.instantapps.installer.prefs", 0).edit();
    }
}
