package unnamed;

/**
 * Single-method callback that receives one LogEvent per delivery.
 */
public interface ResultCallback2 {
    default void deliver(LogEvent logEvent) {
        accept(logEvent);
    }

    /** The same delivery under its consumer name; an implementation overrides one of the two. */
    default void accept(Object value) {
        deliver((LogEvent) value);
    }
}
