/*
 * Turns a permission result map into the permissions array and grant codes that
 * onRequestPermissionsResult takes. It delivers them to the fragment whose request is oldest in
 * the registry's pending queue. The queue entry supplies the fragment's who string and the version
 * value passed as the first argument.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

final class FragmentPermissionResultCallback implements ResultListener {

    final ConfigRegistry registry;

    public FragmentPermissionResultCallback(ConfigRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onPermissionsResult(Object obj) {
        Map<String, Boolean> result = (Map) obj;
        // Keys and values come from the same map, so index i of permissions lines up with index i
        // of grantResults.
        String[] permissions = (String[]) result.keySet().toArray(new String[0]);
        ArrayList<Boolean> resultValues = new ArrayList<>(result.values());
        int[] grantResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); i++) {
            // true maps to 0 and false maps to -1. For example, {CAMERA=true, RECORD_AUDIO=false}
            // gives grant codes [0, -1].
            grantResults[i] = true != ((Boolean) resultValues.get(i)) ? -1 : 0;
        }
        // pollFirst removes the oldest request, so each result uses up one pending entry even when
        // the fragment is no longer found.
        NameVersionPair pendingRequester = (NameVersionPair) this.registry.pendingPermissionRequests.pollFirst();
        if (pendingRequester == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = pendingRequester.name;
        Fragment fragment = this.registry.fragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(pendingRequester.version, permissions, grantResults);
    }
}
