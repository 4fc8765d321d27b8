/*
 * Injection provider that builds a new StreamBufferer on every get call from an executor the
 * wrapped provider supplies; create is a static shorthand for the constructor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class StreamBuffererProvider implements Provider {

  private final Provider executorProvider;

  public StreamBuffererProvider(Provider provider) {
    this.executorProvider = provider;
  }

  @Override
  public final StreamBufferer get() {
    Object provider = this.executorProvider.get();
    return new StreamBufferer((ExecutorService) provider);
  }

  public static StreamBuffererProvider create(Provider provider) {
    return new StreamBuffererProvider(provider);
  }
}
