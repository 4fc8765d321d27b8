/*
 * Re-exports three protobuf WireFormat.FieldType constants as the same enum values, so ==
 * comparisons against protobuf's own constants hold.
 */
package unnamed;

import com.google.protobuf.WireFormat;

/** javalite's WireFormat.FieldType (an enum) under its renamed name: the constants its callers use. */
public final class FieldType {
  public static final WireFormat.FieldType STRING = WireFormat.FieldType.STRING;
  public static final WireFormat.FieldType INT64 = WireFormat.FieldType.INT64;
  public static final WireFormat.FieldType MESSAGE = WireFormat.FieldType.MESSAGE;

  private FieldType() {}
}
