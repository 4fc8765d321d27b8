/*
 * Forwards each onToken call to every listener in the owning InstallQueue's listeners collection.
 */
package unnamed;

import java.util.Iterator;

public final class TokenListenerBroadcaster implements TokenListener {
    public TokenListenerBroadcaster(InstallQueue installQueue) {
        owner=installQueue;
    }

    @Override
	public final void onToken(InstallStatus installStatus) {
        // Delivery follows iteration order, and a listener that throws stops delivery to the rest.
        for(Iterator iterator = owner.listeners.iterator(); iterator.hasNext(); ((TokenListener)iterator.next()).onToken(installStatus));
    }

    public final InstallQueue owner;
}
