/*
 * Chooses which AtomDownloadClient class serves downloads: the DevManager client when DevManager
 * is reported installed, otherwise the network client AtomDownloadClientImpl.
 */
package com.google.android.instantapps.backend.atomdownload;

import com.google.android.instantapps.backend.atomdownload.dev.WhDevManagerClientImpl;
import com.google.android.instantapps.common.DevManagerStatus;
import com.google.android.instantapps.util.Preconditions;

import java.util.Set;

import javax.inject.Inject;

/**
 * Atom download policy that picks the client class depending on whether or not DevManager is
 * installed on the device.
 */
public class AtomDownloadClientPolicy
    implements CompositeAtomDownloadClient.AtomDownloadClientSelectionPolicy {

  private final DevManagerStatus devManagerStatus;

  @Inject
  public AtomDownloadClientPolicy(DevManagerStatus devManagerStatus) {
    this.devManagerStatus = devManagerStatus;
  }

  /**
   * The chosen class must appear in availableClientClasses or the precondition check fails, so an
   * empty set fails in both branches.
   */
  @Override
  public Class<? extends AtomDownloadClient> getClientClass(
      Set<Class<? extends AtomDownloadClient>> availableClientClasses) {
    Class<? extends AtomDownloadClient> clientClass;
    if (devManagerStatus.isDevManagerInstalled()) {
      Preconditions.checkArgument(availableClientClasses.contains(WhDevManagerClientImpl.class));
      clientClass = WhDevManagerClientImpl.class;
    } else {
      Preconditions.checkArgument(availableClientClasses.contains(AtomDownloadClientImpl.class));
      clientClass = AtomDownloadClientImpl.class;
    }
    return clientClass;
  }
}
