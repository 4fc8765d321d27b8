/*
 * Supplies the UrlHandler Class object itself on every get, not an instance of that class.
 */
package unnamed;

import com.google.android.instantapps.supervisor.UrlHandler;

import javax.inject.Provider;

public final class UrlHandlerClassProvider
    implements Provider
{

    public UrlHandlerClassProvider()
    {
    }

    @Override
    public final Object get()
    {
        return UrlHandler.class;
    }
}
