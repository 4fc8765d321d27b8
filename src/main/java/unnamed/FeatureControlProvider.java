/*
 * Creates a new FeatureControl on each get() call, wrapping the LibraryLoader currently supplied
 * by the loader provider. The cast fails with ClassCastException if that provider yields another
 * type.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class FeatureControlProvider implements Provider {
    private final Provider loaderProvider;

    public FeatureControlProvider(Provider provider) {
        this.loaderProvider = provider;
    }

    @Override
    public final Object get() {
        return new FeatureControl((LibraryLoader) this.loaderProvider.get());
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static FeatureControlProvider create(Provider provider) {
        return new FeatureControlProvider(provider);
    }
}
