/*
 * Creates a new StagedFileInstaller on each get from three dependencies, each taken from a
 * provider that is cast to a concrete provider class. The providers must be a
 * CleanupServiceFactory, a FileStoreProvider and a TaskLogProvider, in that order, or the casts
 * throw ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

public final class DepsProviderFactory
    implements Provider
{
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    @Override
    public final StagedFileInstaller get() {
        final UninstalledPackageCleanup step = ((CleanupServiceFactory)firstProvider).get();
        final ExpiringEntryPolicy installer = ((FileStoreProvider)secondProvider).get();
        final LowStorageCleanup storage = ((TaskLogProvider)thirdProvider).get();
        final StagedFileInstaller instance = new StagedFileInstaller(step, installer, storage);
        return instance;
    }

    public DepsProviderFactory(final Provider firstProvider, final Provider secondProvider, final Provider thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
