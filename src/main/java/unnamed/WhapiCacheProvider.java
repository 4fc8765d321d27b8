/*
 * On each get, creates a FileSplitCache in the "supervisorWhapiCache" subdirectory of the
 * context's cache directory and initializes it before returning it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

/** Provides a cache kept in the app's cache directory. */
public final class WhapiCacheProvider implements Provider {

  public WhapiCacheProvider(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = (Context) contextProvider.get();
    SplitCache cache = new FileSplitCache(new File(context.getCacheDir(), "supervisorWhapiCache"));
    cache.initialize();
    return cache;
  }

  private final Provider contextProvider;
}
