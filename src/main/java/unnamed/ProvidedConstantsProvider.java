/*
 * Provider that returns the shared ProvidedConstants.instance on every get call.
 */
package unnamed;

import javax.inject.Provider;

public final class ProvidedConstantsProvider implements Provider {
    @Override
    public final Object get() {
        return ProvidedConstants.instance;
    }
}
