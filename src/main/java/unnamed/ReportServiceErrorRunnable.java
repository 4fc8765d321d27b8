/*
 * Runnable posted by ServiceConnectionCallback when the isolated service connection fails. It
 * shows event 2505 on the current view with crash info built from the stored throwable. With no
 * view attached, the error appears only in the log entry the callback wrote.
 */
package unnamed;

import android.app.ApplicationErrorReport;

public final class ReportServiceErrorRunnable implements Runnable {
    public final ServiceConnectionCallback handler;
    public final Throwable error;

    public ReportServiceErrorRunnable(ServiceConnectionCallback handler, Throwable error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        ServiceConnectionCallback handler = this.handler;
        Throwable error = this.error;
        PreLaunchView view = handler.supervisor.getCurrentActivity();
        if (view != null) {
            LogEventBuilder builder = LogEvent.builderFor(2505);
            builder.crashInfo = new ApplicationErrorReport.CrashInfo(error);
            view.showFailure(builder.build());}
    }
}
