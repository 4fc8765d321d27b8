package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/** The archive store that the APK assembler reads base archives from; it forwards to the store it wraps. */
public final class StorageWrapper implements ArchiveStore {
  public final ArchiveStore storage;

  public StorageWrapper(ArchiveStore storage) {
    this.storage = storage;
  }

  @Override
  public ParcelFileDescriptor openArchive(String archiveId) throws FileNotFoundException {
    return storage.openArchive(archiveId);
  }

  @Override
  public String getSuffix() {
    return storage.getSuffix();
  }
}
