/*
 * Holds the description of the device that ran the tasks: three optional strings and a boxed
 * Android version. Each is written only when non-null, in ascending field-number order, before any
 * stored unknown fields. Reading dispatches on the wire tag and overwrites a field each time its
 * tag recurs, so the last occurrence wins.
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
 * A nano message of the probes' task protocol (the device that ran the tasks).
 * Its class is missing; its fields are numbered in the order they are declared: manufacturer
 * (1), device (2), androidVersion (3) and buildFingerprint (4).
 * Other fields read are kept as unknown fields and written back unchanged.
 */
public final class TaskClientMetadata extends ExtendableMessageNano<TaskClientMetadata> {
  /**
   * Shared zero-length array, built once lazily with double-checked locking on
   * InternalNano.LAZY_INIT_LOCK.
   */
  private static volatile TaskClientMetadata[] emptyArray;

  public String manufacturer;
  public String device;
  /**
   * Boxed, so null can mean absent while a version of 0 is still written.
   */
  public Integer androidVersion;
  public String buildFingerprint;

  public TaskClientMetadata() {
    cachedSize = -1;
  }

  public static TaskClientMetadata[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new TaskClientMetadata[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (manufacturer != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, manufacturer);
    }
    if (device != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, device);
    }
    if (androidVersion != null) {
      // androidVersion is unboxed here, and the null check above keeps that from throwing.
      size += CodedOutputByteBufferNano.computeInt32Size(3, androidVersion);
    }
    if (buildFingerprint != null) {
      size += CodedOutputByteBufferNano.computeStringSize(4, buildFingerprint);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (manufacturer != null) {
      output.writeString(1, manufacturer);
    }
    if (device != null) {
      output.writeString(2, device);
    }
    if (androidVersion != null) {
      output.writeInt32(3, androidVersion);
    }
    if (buildFingerprint != null) {
      output.writeString(4, buildFingerprint);
    }
    super.writeTo(output);
  }

  @Override
  public TaskClientMetadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Each tag is the field number shifted left three bits plus the wire type. Tags 10 and 18
        // are string fields 1 and 2, 24 is varint field 3, and 34 is string field 4.
        case 10:
          manufacturer = input.readString();
          break;
        case 18:
          device = input.readString();
          break;
        case 24:
          androidVersion = input.readInt32();
          break;
        case 34:
          buildFingerprint = input.readString();
          break;
        default:
          // Unrecognised tags are kept as unknown fields. A false return, as for an end-group tag,
          // ends the parse.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException on malformed input.
   */
  public static TaskClientMetadata parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskClientMetadata(), data);
  }

  /** Equal when the wire bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskClientMetadata && MessageNano.messageNanoEquals(this, (TaskClientMetadata) other);
  }

  @Override
  public int hashCode() {
    // Hashes the serialized bytes, consistent with the byte-based equals.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
