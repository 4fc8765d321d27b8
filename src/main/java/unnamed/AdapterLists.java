/*
 * Static helpers that append an adapter to a list the caller supplies; add only forwards to
 * addAdapter.
 */
package unnamed;

import java.util.List;

public final class AdapterLists {
   /** addAdapter under the name AccountSettingsFragment calls. */
   public static final void add(SingleTypeAdapter adapter, List list) {
      addAdapter(adapter, list);
   }

   public static final void addAdapter(SingleTypeAdapter adapter, List list) {
      list.add(adapter);
   }
}
