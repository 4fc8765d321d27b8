/*
 * Routes each atom download to one of several clients chosen at call time. The constructor indexes
 * the given clients by their runtime class in a read-only map. Each downloadAtom call asks the
 * selection policy for one class from that key set, looks up the matching client and forwards all
 * arguments to it unchanged.
 */
package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.common.atom.AtomId;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.util.Preconditions;

import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

public class CompositeAtomDownloadClient implements AtomDownloadClient {

    private final AtomDownloadClientSelectionPolicy policy;
    private final Map<Class<? extends AtomDownloadClient>, AtomDownloadClient> whServiceClients;
    private final Set<Class<? extends AtomDownloadClient>> clientClasses;

    public CompositeAtomDownloadClient(
            AtomDownloadClientSelectionPolicy policy, AtomDownloadClient... clients) {
        Map<Class<? extends AtomDownloadClient>, AtomDownloadClient> clientMap =
                new HashMap<>(clients.length);

        for (AtomDownloadClient client : clients) {
            // Keys are exact runtime classes, so two clients of the same class collapse to one
            // entry, and the later one in the argument list wins.
            clientMap.put(client.getClass(), client);
        }

        whServiceClients = Collections.unmodifiableMap(clientMap);
        // This is a read-only view of the map's keys, handed to the policy so it can choose only
        // among registered classes.
        clientClasses = Collections.unmodifiableSet(whServiceClients.keySet());
        this.policy = policy;
    }

    @Override
    public Future<Void> downloadAtom(
            AtomId atomId, String downloadUrl, OutputStream out, LoggingContext loggingContext) {
        return getClient().downloadAtom(atomId, downloadUrl, out, loggingContext);
    }

    private AtomDownloadClient getClient() {
        // If the policy returns a class that is not in the map, or returns null, the lookup yields
        // null and the null check fails before any download starts.
        return Preconditions.checkNotNull(whServiceClients.get(policy.getClientClass(clientClasses)));
    }

    /** Policy for choosing which of the several clients used by a composite client to use. */
    public interface AtomDownloadClientSelectionPolicy {

        /**
         * Returns which of the provided clients to talk to.
         */
        Class<? extends AtomDownloadClient> getClientClass(
                Set<Class<? extends AtomDownloadClient>> clientClasses);
    }
}
