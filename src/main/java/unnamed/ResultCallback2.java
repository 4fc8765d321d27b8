package unnamed;

/**
 * Single-method callback that receives one LogEvent per delivery.
 */
public interface ResultCallback2 {
    void deliver(LogEvent logEvent);
}
