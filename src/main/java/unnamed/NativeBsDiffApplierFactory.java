/*
 * Builds a new NativeBsDiffApplier on each get and passes it the LibraryLoader from the injected
 * provider. That provider must supply a LibraryLoader, or the cast fails.
 */
package unnamed;

import com.google.android.instantapps.supervisor.dna.bsdiff.NativeBsDiffApplier;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class NativeBsDiffApplierFactory
    implements Provider
{

    public NativeBsDiffApplierFactory(javax.inject.Provider provider)
    {
        libraryLoaderProvider = provider;
    }

    @Override
    public final Object get()
    {
        LibraryLoader libraryloader = (LibraryLoader)libraryLoaderProvider.get();
        return new NativeBsDiffApplier(libraryloader);
    }

    private final javax.inject.Provider libraryLoaderProvider;
}
