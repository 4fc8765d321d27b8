/*
 * Starts an intent inside a given AppTask, using the launcher's context and optional options, and
 * wraps the start in a trace section. InstantAppLauncher2 queues it on its task runner.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Trace;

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
        Trace.beginSection("instantStartActivity");
        // options may be null when no pre-launch view supplied extras.
        this.task.startActivity(this.launcher.context, this.intent, this.options);
        Trace.endSection();
    }
}
