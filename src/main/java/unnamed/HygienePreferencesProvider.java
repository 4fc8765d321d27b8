/*
 * Opens the "hygienePreferences" shared preferences file in private mode (0) for the supplied
 * context, passes it through DaggerPreconditions.b and returns it. Each get asks the context
 * again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class HygienePreferencesProvider
    implements Provider
{
    private final Provider contextProvider;

    @Override
    public final Object get() {
        final SharedPreferences sharedPreferences = ((Context)this.contextProvider.get()).getSharedPreferences("hygienePreferences", 0);
        DaggerPreconditions.b(sharedPreferences);
        return sharedPreferences;
    }

    public HygienePreferencesProvider(final Provider contextProvider) {
        super();
        this.contextProvider = contextProvider;
    }
}
