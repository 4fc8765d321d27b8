/*
 * Provider that returns a new LoadingDefaults on every get call.
 */
package unnamed;

import javax.inject.Provider;

public final class GameStateProvider implements Provider {

    @Override
    public final Object get() {
        return new LoadingDefaults();
    }
}
