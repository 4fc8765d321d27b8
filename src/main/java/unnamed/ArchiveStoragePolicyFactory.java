/*
 * Provider that builds a new ArchiveStoragePolicy on every get(), taking the archive directory and
 * the LocalArchiveStorage from the two injected providers.
 */
package unnamed;

import java.io.File;

import javax.inject.Provider;

public final class ArchiveStoragePolicyFactory implements Provider {
    private final Provider fileProvider;
    private final Provider storeProvider;

    @Override
    public final ArchiveStoragePolicy get() {
        // The raw providers are cast to concrete provider types, so any other Provider
        // implementation fails here with a ClassCastException.
        File file = ((ArchiveDirectoryProvider) this.fileProvider).get();
        LocalArchiveStorage storage = ((LocalArchiveStorageProvider) this.storeProvider).get();
        return new ArchiveStoragePolicy(file, storage);
    }

    public ArchiveStoragePolicyFactory(Provider fileProvider, Provider storeProvider) {
        this.fileProvider = fileProvider;
        this.storeProvider = storeProvider;
    }

    public static ArchiveStoragePolicyFactory create(Provider fileProvider, Provider storeProvider) {
        return new ArchiveStoragePolicyFactory(fileProvider, storeProvider);
    }
}
