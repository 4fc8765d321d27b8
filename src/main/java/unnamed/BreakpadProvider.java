/*
 * Builds a Breakpad on each get() call from the LibraryLoader that the wrapped provider returns.
 * Because get() is declared to return Breakpad, callers need no cast, unlike the Object-typed
 * providers beside it.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.Breakpad;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class BreakpadProvider implements Provider {
    private final Provider loaderProvider;

    public BreakpadProvider(Provider provider) {
        this.loaderProvider = provider;
    }

    @Override
    public final Breakpad get() {
        return new Breakpad((LibraryLoader) loaderProvider.get());
    }

    /**
     * Static factory that only forwards to the constructor.
     */
    public static BreakpadProvider create(Provider provider) {
        return new BreakpadProvider(provider);
    }
}
