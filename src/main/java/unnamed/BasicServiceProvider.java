/*
 * Supplies a new BasicService on every get call, so nothing is cached or shared.
 */
package unnamed;

import javax.inject.Provider;

public final class BasicServiceProvider
    implements Provider
{

    public BasicServiceProvider()
    {
    }

    @Override
    public final Object get()
    {
        return new BasicService();
    }
}
