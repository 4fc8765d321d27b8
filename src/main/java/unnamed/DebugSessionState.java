/*
 * Pairs the injected debug preferences with a session set that starts empty.
 */
package unnamed;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

/** Holds debug session state. */
final class DebugSessionState {

    public final Set sessions;
    public final DebugPreferences preferences;

    @Inject
    public DebugSessionState(DebugPreferences preferences) {
        // synchronizedSet makes single calls thread-safe, but iterating the set still needs a lock
        // on it.
        this.sessions = Collections.synchronizedSet(new CompactSet());
        this.preferences = preferences;
    }
}
