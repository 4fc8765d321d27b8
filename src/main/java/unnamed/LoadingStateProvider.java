package unnamed;

import javax.inject.Provider;

/**
 * Returns a new LoadingState on every call; nothing is cached.
 */
public final class LoadingStateProvider implements Provider {
   @Override
   public final Object get() {
      return new LoadingState();
   }
}
