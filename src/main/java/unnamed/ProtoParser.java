/*
 * A parser contract that turns a byte array, a CodedInputStream or an InputStream into a message.
 * The result is returned as Object, so callers cast it. The input and stream forms also take an
 * extension registry.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.InputStream;

/** javalite's Parser under its renamed name. */
public interface ProtoParser {
  Object parseFrom(byte[] data) throws InvalidProtocolBufferException;

  Object parseFromBytes(byte[] data);

  Object parseFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry);

  Object parseFromStream(InputStream input, ExtensionRegistryLite extensionRegistry);

  Object parsePartialFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
