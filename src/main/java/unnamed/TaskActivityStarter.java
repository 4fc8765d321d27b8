package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Trace;

/**
 * Starts the sandbox intent inside a given AppTask. The options are null when the session has no
 * pre-launch view.
 */
public final class TaskActivityStarter implements Runnable {
    public final AtomLauncher launcher;
    public final ActivityManager.AppTask task;
    public final Intent intent;
    public final Bundle options;

    public TaskActivityStarter(AtomLauncher launcher, ActivityManager.AppTask task, Intent intent, Bundle options) {
        this.launcher = launcher;
        this.task = task;
        this.intent = intent;
        this.options = options;
    }

    @Override
    public final void run() {
        AtomLauncher launcher2 = this.launcher;
        ActivityManager.AppTask task2 = this.task;
        Intent intent2 = this.intent;
        Bundle options2 = this.options;
        Trace.beginSection("instantStartActivity");
        task2.startActivity(launcher2.context, intent2, options2);
        Trace.endSection();
    }
}
