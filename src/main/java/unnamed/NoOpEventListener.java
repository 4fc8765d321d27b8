/*
 * ResultCallback2 whose deliver ignores every event. LoggerSelectorProvider returns it when its
 * flag is false.
 */
package unnamed;

final class NoOpEventListener implements ResultCallback2 {
    @Injectable
    public NoOpEventListener() {
    }

    @Override
    public final void deliver(LogEvent logEvent) {
    }
}
