/*
 * Parses messages of one type, starting from its default instance, and every entry point ends in
 * ProtoHelper. A whole array goes through parseFrom, and partial parses go through parsePartial
 * over a byte range. A CodedInputStream is first drained into a byte array. Checked failures on
 * the partial paths are rethrown unchanged through sneakyThrow, because those overrides declare no
 * checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The parser each lite message keeps: javalite's GeneratedMessageLite.DefaultInstanceBasedParser
 * under its renamed names (ProtoRawMessageInfo, DefaultInstanceParser, DefaultParser, LiteParser).
 * It reads through ProtoHelper.
 */
public class ProtoRawMessageInfo extends AbstractParser {
  /**
   * The template for the parsed type; every parse starts from it.
   */
  private final ProtoHelper defaultInstance;

  public ProtoRawMessageInfo(ProtoHelper defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  public Object parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return ProtoHelper.parseFrom(defaultInstance, data);
  }

  @Override
  public ProtoMessage parsePartialFrom(byte[] data, int length, ExtensionRegistryLite extensionRegistry) {
    try {
      // Parses only data[0, length), so any bytes past length are ignored.
      return ProtoHelper.parsePartial(defaultInstance, data, 0, length);
    } catch (InvalidProtocolBufferException e) {
      // The throw lets the compiler see that this branch ends; sneakyThrow itself never returns.
      throw sneakyThrow(e);
    }
  }

  @Override
  public Object parsePartialFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      // Copies one byte at a time until isAtEnd, so everything left up to the stream's limit
      // becomes one array. An already-finished stream yields an empty array.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      while (!input.isAtEnd()) {
        bytes.write(input.readRawByte());
      }
      byte[] data = bytes.toByteArray();
      return ProtoHelper.parsePartial(defaultInstance, data, 0, data.length);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception that the parser methods do not declare.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so the erased cast lets a checked
    // exception escape undeclared. The original exception object is thrown as it is.
    throw (T) thrown;
  }
}
