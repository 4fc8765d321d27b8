/*
 * Result callback that casts its argument to a LoggingResult. It wraps that result, with the
 * stored session and cache flag, in a ResultRunnable and runs it on the executor taken from the
 * session's flushDispatcher.
 */
package unnamed;

public final class ClientCallback implements ResultCallback {
    public final LoggingSession session;
    public final boolean useCache;

    public ClientCallback(LoggingSession session, boolean useCache) {
        this.session = session;
        this.useCache = useCache;
    }

    @Override
    public final void onResult(Object callback) {
        LoggingSession session = this.session;
        boolean useCache = this.useCache;
        LoggingResult result = (LoggingResult) callback;
        ((LoggingExecutor) session.flushDispatcher.get())
                .execute(new ResultRunnable(session, useCache, result));
    }
}
