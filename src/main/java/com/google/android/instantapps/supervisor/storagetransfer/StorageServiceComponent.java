package com.google.android.instantapps.supervisor.storagetransfer;

/**
 * Dagger component for the storage transfer service.
 */
public interface StorageServiceComponent {
  interface Builder {
    StorageServiceComponent build();
  }

  /**
   * Fills the service's injected fields, as done by the members injector.
   */
  void inject(StorageTransferService storageTransferService);
}
