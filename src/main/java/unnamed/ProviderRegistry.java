/*
 * Holds one shared InstanceProvider, which yields a new EventSink per call.
 */
package unnamed;

public final class ProviderRegistry {
    public static final InstanceProvider FACTORY = new InstanceProvider();
}
