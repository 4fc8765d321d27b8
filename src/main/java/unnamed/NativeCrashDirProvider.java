/*
 * Resolves the native crash directory as aia-native-crashes under the app's files directory. The
 * File is only named here and is not created.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

/**
 * Provides the directory where native crash data is stored.
 */
public final class NativeCrashDirProvider implements Provider {
  private final Provider contextProvider;

  public NativeCrashDirProvider(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The stored provider is cast to ContextProvider, so any other Provider type passes
    // construction but fails with ClassCastException here.
    Context context = ((ContextProvider) contextProvider).get();
    return new File(context.getFilesDir(),
        "aia-native-crashes");
  }
}
