/*
 * Built once from a package name, an AtomInfo and dimensions, then read-only; the arrays are kept
 * and returned as the very objects passed in, not copies.
 */
package com.google.android.instantapps.common.atom;

import com.google.android.gms.instantapps.internal.AtomInfo;

/**
 * An atom of an instant app as a download names it: its id, the URL it is fetched from, the
 * SHA-256 hash of its file (may be null) and the device dimensions the download is for.
 */
public final class AtomReference {
  /**
   * No equals override, so two references to the same atom compare by identity.
   */
  private final AtomId atomId;
  private final String downloadUrl;
  private final byte[] sha256Hash;
  private final byte[] dimensions;

  public AtomReference(String packageName, AtomInfo atomInfo, byte[] dimensions) {
    // atomInfo must be non-null; the id combines the package name with atomInfo.atomId.
    this.atomId = new AtomId(packageName, atomInfo.atomId);
    this.downloadUrl = atomInfo.url;
    this.sha256Hash = atomInfo.digest;
    this.dimensions = dimensions;
  }

  public AtomId getAtomId() {
    return atomId;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public byte[] getSha256Hash() {
    return sha256Hash;
  }

  /** The atom's size: AtomInfo carries none, so 0 (unknown; size checks are skipped for 0). */
  public long getAtomSizeBytes() {
    return 0L;
  }

  public byte[] getDimensions() {
    return dimensions;
  }

  @Override
  public String toString() {
    return atomId.toString();
  }
}
