// Stand-in for LeakCanary's LeakCanary entry point (AAR only): install gives a RefWatcher;
// the analyzer process is the application's ":leakcanary" process.
package com.squareup.leakcanary;

import android.app.Application;

public final class LeakCanary {
    private LeakCanary() {}

    public static RefWatcher install(Application application) {
        // Watches nothing, unlike LeakCanary, which watches destroyed activities.
        return new RefWatcher();
    }

    public static boolean isInAnalyzerProcess(Application application) {
        String process = Application.getProcessName();
        return process != null && process.endsWith(":leakcanary");
    }
}
