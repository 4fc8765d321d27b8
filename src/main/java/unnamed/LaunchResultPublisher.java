/*
 * Sends launch outcomes to registered LogEventSink listeners while tracking at most one pending
 * launch. setResult makes a launch pending, first reporting event 2515 for any launch it replaces,
 * and flushes it to every listener. publish, fail, and a clearResult with a matching token report
 * to listeners and clear the pending launch. All methods synchronize on the instance, so listener
 * calls run under its lock.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LaunchResultPublisher {
    private LaunchData2 currentResult;
    private final List listeners = new ArrayList();
    private final Logger logger = new Logger("LaunchResultPublisher");

    public final synchronized void fail(Throwable th) {
        th.getClass();
        // With no pending launch the failure is dropped, so listeners are never asked to report a
        // launch they were not flushed.
        if (this.currentResult == null) {
            return;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((LogEventSink) it.next()).logThrowable(th);
        }
        this.currentResult = null;
    }

    public final synchronized void publish(LaunchData2 launchData2, LogEvent logEvent) {
        logEvent.getClass();
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((LogEventSink) it.next()).logEventWithBuilder(launchData2, logEvent);
        }
        // Clears the pending launch even if launchData2 is not the one setResult stored; unlike
        // clearResult, no token is compared.
        this.currentResult = null;
    }

    public final synchronized void setResult(LaunchData2 launchData2) {
        LaunchData2 launchData22 = this.currentResult;
        if (launchData22 != null) {
            // A launch still pending here got no outcome, so it is reported with event 2515 before
            // it is replaced.
            this.logger.c("setResult never called for token: %s", launchData22.launchToken);
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((LogEventSink) it.next()).logEventWithType(launchData22, 2515);
            }
        }
        this.currentResult = launchData2;
        Iterator it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            ((LogEventSink) it2.next()).flush(launchData2);
        }
    }

    public final synchronized void clearResult(LaunchData2 launchData2, int i) {
        launchData2.getClass();
        LaunchData2 launchData22 = this.currentResult;
        if (launchData22 == null) {
            return;
        }
        // Only a token matching the pending launch counts; a call for an older launch is ignored
        // and the pending one stays.
        if (Strings.areEqual(launchData2.launchToken, launchData22.launchToken)) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((LogEventSink) it.next()).logEventWithType(launchData2, i);
            }
            this.currentResult = null;
        }
    }

    public final synchronized void addListener(LogEventSink logEventSink) {
        logEventSink.getClass();
        this.listeners.add(logEventSink);
    }

    /**
     * Shorthand for publish with a newly built 2504 event, which LaunchResultBroadcaster maps to
     * result code 0.
     */
    public final synchronized void publishDefault(LaunchData2 launchData2) {
        publish(launchData2, LogEvent.builderFor(2504).build());
    }
}
