package unnamed;

import android.content.Context;

import javax.inject.Provider;

/** A {@link Provider} that creates a {@link PackageContext} from a {@link Context}. */
public final class PackageContextProvider implements Provider<PackageContext> {

  private final Provider<Context> contextProvider;

  @Override
  public final PackageContext get() {
    final Context context = contextProvider.get();
    // A new PackageContext is built on every get(); nothing is cached between calls.
    return new PackageContext(context);
  }

  public PackageContextProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
