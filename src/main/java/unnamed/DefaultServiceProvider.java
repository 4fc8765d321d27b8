/*
 * Supplies a new DefaultService on every get call, so nothing is cached or shared.
 */
package unnamed;

import javax.inject.Provider;

public final class DefaultServiceProvider
    implements Provider
{

    public DefaultServiceProvider()
    {
    }

    @Override
    public final Object get()
    {
        return new DefaultService();
    }
}
