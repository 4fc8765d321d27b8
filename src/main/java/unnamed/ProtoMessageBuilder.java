/*
 * A builder contract that merges another message's fields or parses bytes against an extension
 * registry. It declares Cloneable so builders can be copied.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** javalite's MessageLite.Builder under its renamed name. */
public interface ProtoMessageBuilder extends ProtoMessageOrBuilder, Cloneable {
  ProtoMessageBuilder mergeFrom(ProtoMessage message);

  ProtoMessageBuilder parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry);
}
