package unnamed;

/** LogEventBuilder under the name the opt-in callbacks and ProbeConfigStore use. */
public final class ClearcutEventBuilder extends LogEventBuilder {
}
