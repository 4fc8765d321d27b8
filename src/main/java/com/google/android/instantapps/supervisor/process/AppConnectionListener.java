package com.google.android.instantapps.supervisor.process;

import com.google.android.instantapps.common.atom.AtomReference;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;

/**
 * A listener for an application connection state change.
 */
public interface AppConnectionListener {
  /**
   * Called when the app is disconnected.
   *
   * @param atomUri the atom that caused the disconnection.
   * @param appTitleAndIcon the app title and icon.
   * @param resultReason the reason we disconnected.
   */
  void onServiceDisconnected(
      AtomReference atomUri, AppTitleAndIcon appTitleAndIcon, int resultReason);
}
