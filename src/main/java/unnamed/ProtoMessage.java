/*
 * A message contract covering size, serialization (to a CodedOutputStream, a ByteString, an array
 * or a stream) and dispatch of numbered dynamic methods. It also has static helpers that forward
 * list copying, empty lists and parsing to ProtoHelper.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.io.OutputStream;

/**
 * javalite's MessageLite under its renamed name. (The nano messages use the same name for
 * MessageNano; those callers name MessageNano itself.)
 */
public interface ProtoMessage extends ProtoMessageOrBuilder {
  int getSerializedSize();

  void writeTo(CodedOutputStream output) throws IOException;

  ByteString toByteSource();

  byte[] toByteArray();

  void writeToStream(OutputStream output) throws IOException;

  /** The message's dynamic method by number (MethodToInvoke's ordinal + 1). */
  Object dynamicMethod(int method);

  /** dynamicMethod(int) under another name. */
  Object newBuilderForType(int method);

  /**
   * Returns whatever ProtoHelper.mutableCopy gives, and the caller's context chooses the result
   * type L.
   */
  static <L extends ProtoList> L mutableCopy(ProtoList list) {
    return ProtoHelper.mutableCopy(list);
  }

  /**
   * Gives ProtoHelper's empty list, typed by the caller's context.
   */
  static <L extends ProtoList> L emptyList() {
    return ProtoHelper.emptyProtoList();
  }

  static ProtoHelper parseFrom(
      ProtoHelper defaultInstance, byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return ProtoHelper.parseFrom(defaultInstance, data, extensionRegistry);
  }

  /**
   * Makes the same call as parseFrom, so the two names behave identically.
   */
  static ProtoHelper parseMessage(
      ProtoHelper defaultInstance, byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return ProtoHelper.parseFrom(defaultInstance, data, extensionRegistry);
  }
}
