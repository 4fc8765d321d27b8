/*
 * javax.inject Provider that returns a new EventSink on every call.
 */
package unnamed;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        return new EventSink();
    }
}
