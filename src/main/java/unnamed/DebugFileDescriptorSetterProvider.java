/*
 * Supplies a new DebugFileDescriptorSetterImpl on each get, so callers never share one instance.
 */
package unnamed;

import javax.inject.Provider;

public final class DebugFileDescriptorSetterProvider
    implements Provider
{

    public DebugFileDescriptorSetterProvider()
    {
    }

    @Override
    public final Object get()
    {
        return new DebugFileDescriptorSetterImpl();
    }
}
