/*
 * Provider that returns the shared ProvidedDefaults.instance on every get call.
 */
package unnamed;

import javax.inject.Provider;

public final class ProvidedDefaultsProvider implements Provider {
    @Override
    public final Object get() {
        return ProvidedDefaults.instance;
    }
}
