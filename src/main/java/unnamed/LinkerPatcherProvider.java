/*
 * Hands out a new LinkerPatcher per get() call, built on the LibraryLoader returned by the loader
 * provider.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LinkerPatcher;

import javax.inject.Provider;

public final class LinkerPatcherProvider implements Provider {
    private final Provider loaderProvider;

    public LinkerPatcherProvider(Provider provider) {
        this.loaderProvider = provider;
    }

    @Override
    public final Object get() {
        return new LinkerPatcher((LibraryLoader) loaderProvider.get());
    }
}
