/*
 * Describes one task as an optional id, an optional sub id and a list of TaskArgument messages.
 * The ids are boxed, so null marks absence while 0 is still written. Parsing appends each run of
 * arguments to those already held, and unrecognised fields are stored and emitted after the known
 * ones.
 */
package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the probes' task protocol (one task: probe id, optional sub id, arguments).
 * Its class is missing; its fields are numbered in the order they are declared: id (1), subId (2)
 * and arg (3).
 * Other fields read are kept as unknown fields and written back unchanged.
 */
public final class TaskSpecification extends ExtendableMessageNano<TaskSpecification> {
  /**
   * Shared zero-length array, set once under InternalNano.LAZY_INIT_LOCK with a recheck inside the
   * lock.
   */
  private static volatile TaskSpecification[] emptyArray;

  public Integer id;
  public Integer subId;
  /**
   * Defaults to TaskArgument's shared empty array, which has no slots and so is never written
   * into.
   */
  public TaskArgument[] arg = TaskArgument.emptyArray();

  public TaskSpecification() {
    cachedSize = -1;
  }

  public static TaskSpecification[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new TaskSpecification[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (id != null) {
      // id is auto-unboxed here, and the null check above keeps that from throwing.
      size += CodedOutputByteBufferNano.computeInt32Size(1, id);
    }
    if (subId != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, subId);
    }
    if (arg != null) {
      for (TaskArgument element : arg) {
        // Null arguments are skipped both in the size and in the output, so the two agree.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (id != null) {
      output.writeInt32(1, id);
    }
    if (subId != null) {
      output.writeInt32(2, subId);
    }
    if (arg != null) {
      for (TaskArgument element : arg) {
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public TaskSpecification mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags 8 and 16 are varint fields 1 and 2. Tag 26 is length-delimited field 3.
        case 8:
          id = input.readInt32();
          break;
        case 16:
          subId = input.readInt32();
          break;
        case 26: {
          // Sizes the new array for the existing arguments plus the run of tag-26 entries ahead.
          // Every read except the last is followed by readTag, which consumes the next entry's
          // tag; the tag after the run is left to the outer loop.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = arg == null ? 0 : arg.length;
          TaskArgument[] newArray = new TaskArgument[i + arrayLength];
          if (i != 0) {
            System.arraycopy(arg, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new TaskArgument();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new TaskArgument();
          input.readMessage(newArray[i]);
          arg = newArray;
          break;
        }
        default:
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException on malformed bytes.
   */
  public static TaskSpecification parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskSpecification(), data);
  }

  /** Equal when the wire bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskSpecification && MessageNano.messageNanoEquals(this, (TaskSpecification) other);
  }

  @Override
  public int hashCode() {
    // Hashes the serialized bytes, consistent with equals.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
