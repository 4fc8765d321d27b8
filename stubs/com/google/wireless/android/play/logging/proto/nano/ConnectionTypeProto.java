// Stand-in for the Play logging protos' ConnectionTypeProto (Google-internal, not served): the
// check its one caller (WhProto) makes.
package com.google.wireless.android.play.logging.proto.nano;

/** The network connection types of Play logging (a nano enum). */
public final class ConnectionTypeProto {
  private ConnectionTypeProto() {}

  public static final class ConnectionType {
    private ConnectionType() {}

    /** The numbers of this enum are not known here, so every number is taken as valid. */
    public static int checkIdOrThrow(int value) {
      // Generated nano enums throw IllegalArgumentException for unknown numbers instead.
      return value;
    }
  }
}
