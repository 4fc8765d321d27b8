/*
 * A second holder with the same four values as MapEntryInfo, created only through
 * newDefaultInstance.
 */
package unnamed;

import com.google.protobuf.WireFormat;

/**
 * The key and value types and defaults of a map field's entries (javalite's MapEntryLite, whose
 * constructor is private). It is part of the message info, which nothing here decodes.
 */
public final class MapEntryPrototype {
  public final WireFormat.FieldType keyType;
  public final Object defaultKey;
  public final WireFormat.FieldType valueType;
  public final Object defaultValue;

  private MapEntryPrototype(WireFormat.FieldType keyType, Object defaultKey, WireFormat.FieldType valueType, Object defaultValue) {
    this.keyType = keyType;
    this.defaultKey = defaultKey;
    this.valueType = valueType;
    this.defaultValue = defaultValue;
  }

  /**
   * Arguments are stored unchecked. Each call builds a new object, so equal arguments never yield
   * a shared instance.
   */
  public static MapEntryPrototype newDefaultInstance(WireFormat.FieldType keyType, Object defaultKey, WireFormat.FieldType valueType, Object defaultValue) {
    return new MapEntryPrototype(keyType, defaultKey, valueType, defaultValue);
  }
}
