/*
 * Delivers an activity result to the fragment that asked for it. It takes the oldest pending
 * request from the registry's queue, finds the fragment by the request's name, and passes the
 * request's version along with the result code and data. If there is no pending request or the
 * fragment is unknown, it logs a warning and drops the result.
 */
package unnamed;

import android.util.Log;

final class ActivityResultDispatcher implements ActivityResultListener {
   final ConfigRegistry fragmentManager;

   public ActivityResultDispatcher(ConfigRegistry fragmentManager) {
      this.fragmentManager = fragmentManager;
   }

   @Override
   public final void onActivityResult(Object o) {
      ActivityResultData result = (ActivityResultData)o;
      // Each result consumes one queued request, in the order the requests were queued.
      NameVersionPair request = (NameVersionPair)this.fragmentManager.pendingRequests.pollFirst();
      if (request == null) {
         Log.w("FragmentManager", "No Activities were started for result for " + this);
         return;
      }
      String name = request.name;
      int version = request.version;
      BaseFragment fragment = this.fragmentManager.fragmentStore.findFragment(name);
      if (fragment == null) {
         Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + name);
         return;
      }
      fragment.handleActivityResult(version, result.resultCode, result.data);
   }
}
