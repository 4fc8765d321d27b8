/*
 * Routes an IntentSender result back to the fragment that started it. It takes the oldest pending
 * request from the registry's queue, looks the fragment up by name, and passes it the request
 * code, result code and data.
 */
package unnamed;

import android.util.Log;

final class FragmentIntentSenderListener implements IntentSenderResultCallback {

  final ConfigRegistry fragmentManager;

  public FragmentIntentSenderListener(ConfigRegistry fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final void onResult(Object obj) {
    IntentSenderResult result = (IntentSenderResult) obj;
    // pollFirst removes the oldest entry, so results are matched to requests in the order the
    // senders were launched. An empty queue yields null, and the result is then only logged.
    NameVersionPair intentSenderState = (NameVersionPair) this.fragmentManager.launchedIntentSenders.pollFirst();
    if (intentSenderState == null) {
      String valueOf = String.valueOf(this);
      StringBuilder sb = new StringBuilder(valueOf.length() + 48);
      sb.append("No IntentSenders were started for ");
      sb.append(valueOf);
      Log.w("FragmentManager", sb.toString());
      return;
    }
    String str = intentSenderState.fragmentName;
    int i = intentSenderState.requestCode;
    BaseFragment fragment = this.fragmentManager.fragmentStore.findFragmentByName(str);
    // If no fragment with the recorded name is found any more, the result is logged and dropped
    // without being delivered.
    if (fragment == null) {
      String valueOf2 = String.valueOf(str);
      Log.w("FragmentManager", valueOf2.length() != 0 ? "Intent Sender result delivered for unknown Fragment ".concat(valueOf2) : new String("Intent Sender result delivered for unknown Fragment "));
      return;
    }
    fragment.deliverActivityResult(i, result.resultCode, result.data);
  }
}
