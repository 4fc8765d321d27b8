/*
 * Immutable holder for a single LoggingSession reference.
 */
package unnamed;

public final class SessionHolder {
    public final LoggingSession session;

    public SessionHolder(LoggingSession session) {
        this.session = session;
    }
}
