/*
 * Builds a new GpuClientCreatorNativeImpl on each get and passes it the LibraryLoader from the
 * injected provider. That provider must supply a LibraryLoader, or the cast fails.
 */
package unnamed;

import com.google.android.instantapps.supervisor.gpu.GpuClientCreatorNativeImpl;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import javax.inject.Provider;

public final class GpuClientCreatorFactory
    implements Provider
{

    public GpuClientCreatorFactory(javax.inject.Provider provider)
    {
        libraryLoaderProvider = provider;
    }

    @Override
    public final Object get()
    {
        LibraryLoader libraryloader = (LibraryLoader)libraryLoaderProvider.get();
        return new GpuClientCreatorNativeImpl(libraryloader);
    }

    private final javax.inject.Provider libraryLoaderProvider;
}
