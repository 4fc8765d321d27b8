/*
 * Supplies the SharedPreferences file named "downloadPreferences", opened from the injected
 * Context on each get(). A null result is rejected by NullChecks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/** Provides the "downloadPreferences" {@link android.content.SharedPreferences}. */
public final class DownloadPreferencesProvider implements Provider {

  private final Provider<Context> contextProvider;

  @Override
  public final Object get() {
    final Context context = contextProvider.get();
    // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
    SharedPreferences sharedPreferences = context.getSharedPreferences("downloadPreferences", 0);
    NullChecks.checkNotNull(sharedPreferences);
    return sharedPreferences;
  }

  public DownloadPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
