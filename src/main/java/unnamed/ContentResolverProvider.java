/*
 * Supplies the app's ContentResolver, taken from whichever Context the injected provider returns
 * on each get() call. A null resolver is rejected by NullChecks before it is handed out.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import javax.inject.Provider;

/**
 * A {@link Provider} that provides Android's {@link android.content.ContentResolver}.
 */
public final class ContentResolverProvider implements Provider<ContentResolver> {

  private final Provider<Context> contextProvider;

  @Override
  public final ContentResolver get() {
    final Context context = contextProvider.get();
    ContentResolver contentResolver = context.getContentResolver();
    // A null resolver fails here rather than reaching the handlers that open download URIs with
    // it.
    NullChecks.checkNotNull(contentResolver);
    return contentResolver;
  }

  public ContentResolverProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
