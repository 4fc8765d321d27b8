package unnamed;

/**
 * Renamed copy of WorkManager's Operation: what an enqueue returns.
 */
public interface WorkInfoListener {
}
