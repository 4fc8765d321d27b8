/*
 * Members shared by messages and builders: their default instance and their initialization check.
 */
package unnamed;

/** javalite's MessageLiteOrBuilder under its renamed name. */
public interface ProtoMessageOrBuilder {
  ProtoMessage getDefaultInstanceForType();

  boolean isInitialized();
}
