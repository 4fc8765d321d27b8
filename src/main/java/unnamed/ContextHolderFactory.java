/*
 * Builds a new ContextHolder on each get call, wrapping whatever Context the injected provider
 * returns at that moment.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextHolderFactory implements Provider < ContextHolder > {
  private final Provider < Context > contextProvider;

  @Override
  public final ContextHolder get() {
    return new ContextHolder((Context) this.contextProvider.get());
  }

  public ContextHolderFactory(Provider < Context > contextProvider) {
    this.contextProvider = contextProvider;
  }
}
