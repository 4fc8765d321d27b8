/*
 * Records the outcome of one task: an int result code, the specification that ran, log lines, and
 * an optional stack trace. Writing skips a zero code and every null value, so a code of 0 and an
 * absent code look the same once parsed. Parsing appends runs of log lines and merges repeated
 * specification entries into one object.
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
 * A nano message of the probes' task protocol (the outcome of one task).
 * Its class is missing; its fields are numbered in the order they are declared: resultCode (1),
 * specification (2), log (3) and stackTrace (4).
 * Other fields read are kept as unknown fields and written back unchanged.
 */
public final class TaskResult extends ExtendableMessageNano<TaskResult> {
  /**
   * Lazily created shared zero-length array, guarded by a second null check under the library
   * lock.
   */
  private static volatile TaskResult[] emptyArray;

  public int resultCode;
  public TaskSpecification specification;
  /**
   * Each instance gets its own empty array. Null elements, or a null array, write nothing.
   */
  public String[] log = new String[0];
  public String stackTrace;

  public TaskResult() {
    cachedSize = -1;
  }

  public static TaskResult[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new TaskResult[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Zero acts as the unset value, since resultCode is a primitive int.
    if (resultCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, resultCode);
    }
    if (specification != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, specification);
    }
    if (log != null) {
      for (String element : log) {
        if (element != null) {
          size += CodedOutputByteBufferNano.computeStringSize(3, element);
        }
      }
    }
    if (stackTrace != null) {
      size += CodedOutputByteBufferNano.computeStringSize(4, stackTrace);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (resultCode != 0) {
      output.writeInt32(1, resultCode);
    }
    if (specification != null) {
      output.writeMessage(2, specification);
    }
    if (log != null) {
      for (String element : log) {
        if (element != null) {
          output.writeString(3, element);
        }
      }
    }
    if (stackTrace != null) {
      output.writeString(4, stackTrace);
    }
    super.writeTo(output);
  }

  @Override
  public TaskResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is varint field 1. Tags 18, 26 and 34 are length-delimited fields 2, 3 and 4.
        case 8:
          resultCode = input.readInt32();
          break;
        case 18:
          // Repeated specification entries merge into one object rather than the last replacing
          // the first.
          if (specification == null) {
            specification = new TaskSpecification();
          }
          input.readMessage(specification);
          break;
        case 26: {
          // Counts the run of consecutive tag-26 strings. Every string but the last is followed by
          // readTag to consume the next entry's tag. Example: with one log line held and a run of
          // two, the array has length 3, index 1 is read in the loop, and index 2 after it.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = log == null ? 0 : log.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(log, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[i] = input.readString();
          log = newArray;
          break;
        }
        case 34:
          // A repeated stack-trace entry overwrites the earlier one.
          stackTrace = input.readString();
          break;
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
  public static TaskResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskResult(), data);
  }

  /** Equal when the wire bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskResult && MessageNano.messageNanoEquals(this, (TaskResult) other);
  }

  @Override
  public int hashCode() {
    // Hashes the serialized bytes, matching equals.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
