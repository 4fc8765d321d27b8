/*
 * Hands out a new DeviceStateStep on each get, wrapping whatever DeferredTask the deviceFlags
 * provider returns at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class DeviceStateStepProvider
    implements Provider
{
    private final Provider deviceFlagsProvider;

    @Override
    public final DeviceStateStep get() {
        final DeferredTask deferredTask = (DeferredTask)this.deviceFlagsProvider.get();
        final DeviceStateStep instance = new DeviceStateStep(deferredTask);
        return instance;
    }

    public DeviceStateStepProvider(final Provider deviceFlagsProvider) {
        super();
        this.deviceFlagsProvider = deviceFlagsProvider;
    }
}
