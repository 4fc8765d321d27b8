/*
 * Builds a new EventReceiver on each get, giving every receiver its own new ResourceLoadLogger and
 * so its own per-uid seen sets and log streams.
 */
package unnamed;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.supervisor.event.EventReceiver;

import javax.inject.Provider;

public final class EventReceiverFactory
    implements Provider
{

    public EventReceiverFactory(javax.inject.Provider provider)
    {
        clockProvider = provider;
    }

    @Override
    public final Object get()
    {
        Clock clock = (Clock)clockProvider.get();
        ResourceLoadLogger resourceloadlogger = new ResourceLoadLogger();
        return new EventReceiver(resourceloadlogger);
    }

    private final javax.inject.Provider clockProvider;
}
