/*
 * Supplies the app's files directory. It is read from the Context provider on each get and passed
 * to FlagRegistry.requireNonNull before being returned.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class FilesDirProvider
    implements Provider
{

    public FilesDirProvider(javax.inject.Provider provider)
    {
        contextProvider = provider;
    }

    @Override
    public final File get()
    {
        File filesDir = ((Context)contextProvider.get()).getFilesDir();
        FlagRegistry.requireNonNull(filesDir);
        return filesDir;
    }

    private final javax.inject.Provider contextProvider;
}
