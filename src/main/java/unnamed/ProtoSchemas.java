/*
 * A single registry instance hands out one shared Schema for every message. Schema.hashCodeOf
 * returns the message's own hashCode, so a schema hash always equals message.hashCode(), and a
 * null message throws NullPointerException.
 */
package unnamed;

/**
 * The lite runtime's schema registry (javalite's Protobuf, which is not public) under its renamed
 * name: schemaFor gives a message's schema, whose hashCodeOf is the hash that the renamed runtime
 * (ProtoHelper) computes over the message's fields.
 */
public final class ProtoSchemas {
  public static final ProtoSchemas instance = new ProtoSchemas();

  /** The schema of a lite message. */
  public static final class Schema {
    static final Schema INSTANCE = new Schema();

    public int hashCodeOf(Object message) {
      return message.hashCode();
    }
  }

  private ProtoSchemas() {}

  public Schema schemaFor(Object message) {
    return Schema.INSTANCE;
  }
}
