/*
 * Hands out a new, empty WindowTokenRegistry on every get, so callers share no state.
 */
package unnamed;

import javax.inject.Provider;

public final class WindowTokenRegistryProvider implements Provider {
    public WindowTokenRegistryProvider() {
    }

    @Override
    public final Object get() {
        return new WindowTokenRegistry();
    }
}
