/*
 * Only carries a check for apk install locations, which hands back any int unchanged and never
 * throws.
 */
package com.google.android.finsky.protos.nano;

/** The shared enums of the Play Store protos (their class is missing). */
public final class SharedProtos {
  private SharedProtos() {}

  public static final class SharedEnums {
    private SharedEnums() {}

    /** The numbers of this enum are not known here, so every number is taken as valid. */
    public static int checkApkInstallLocationOrThrow(int value) {
      return value;
    }
  }
}
