/*
 * Provider that builds a new NoArgInjectable on each get, so no instance is ever shared.
 */
package unnamed;

import javax.inject.Provider;

public final class NoArgInjectableProvider implements Provider {


    @Override
    public final Object get() {
        NoArgInjectable instance = new NoArgInjectable();
        return instance;
    }
}
