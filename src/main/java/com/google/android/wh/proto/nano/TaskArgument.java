/*
 * Holds one optional string argument, written only when non-null, and places any other fields read
 * in ExtendableMessageNano's unknown-field store. Because super.writeTo runs last, those stored
 * fields follow the known one on output.
 */
package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the probes' task protocol (one argument of a task).
 * Its class is missing; its fields are numbered in the order they are declared: stringValue
 * (1).
 * Other fields read are kept as unknown fields and written back unchanged.
 */
public final class TaskArgument extends ExtendableMessageNano<TaskArgument> {
  /**
   * One zero-length array shared by all callers, created lazily under the library's lock with a
   * second check, so only one is ever stored.
   */
  private static volatile TaskArgument[] emptyArray;

  /**
   * Null means absent. An empty string is still written, as a zero-length field.
   */
  public String stringValue;

  public TaskArgument() {
    cachedSize = -1;
  }

  public static TaskArgument[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new TaskArgument[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (stringValue != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, stringValue);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (stringValue != null) {
      output.writeString(1, stringValue);
    }
    super.writeTo(output);
  }

  @Override
  public TaskArgument mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2).
        case 10:
          stringValue = input.readString();
          break;
        default:
          // A false return, as for an end-group tag, ends the parse with what has been read so
          // far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException when the bytes do not parse.
   */
  public static TaskArgument parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskArgument(), data);
  }

  /** Equal when the wire bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskArgument && MessageNano.messageNanoEquals(this, (TaskArgument) other);
  }

  @Override
  public int hashCode() {
    // Hashes the serialized bytes, which matches equals. It serializes the whole message on every
    // call.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
