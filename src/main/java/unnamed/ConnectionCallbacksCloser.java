package unnamed;

import android.util.Log;

/**
 * Closing unregisters the fragment from the data source's connection callbacks.
 */
public final class ConnectionCallbacksCloser implements ClosableResource {
   public final AbstractSettingsFragment fragment;

   @Override
   public final void close() {
      AbstractSettingsFragment fragment = this.fragment;
      bfz events = ((bdd)fragment.dataSource).c;
      // Runs under the events lock. A listener that is not found only logs a warning.
      synchronized(events.i) {
         if(!events.b.remove(fragment)) {
            String listener = String.valueOf(fragment);
            // 52 is the fixed text: 42 characters before the listener plus 10 for " not found".
            int capacity = String.valueOf(listener).length() + 52;
            StringBuilder builder = new StringBuilder(capacity);
            Log.w("GmsClientEvents", builder.append("unregisterConnectionCallbacks(): listener ").append(listener).append(" not found").toString());
         } else if(events.g) {
            events.c.add(fragment);
         }
      }
   }

   public ConnectionCallbacksCloser(AbstractSettingsFragment fragment) {
      this.fragment = fragment;
   }
}
