/*
 * Holds one ArchiveStore in a public final field, fixed at construction, and adds no behaviour.
 */
package unnamed;

/**
 * The local DNA archive store that ApkAssembler is handed (from LocalArchiveStorage through
 * WrappedStorageProvider): the stored archives whose components patches are applied to.
 */
public final class StorageWrapper {
  public final ArchiveStore store;

  public StorageWrapper(ArchiveStore store) {
    this.store = store;
  }
}
