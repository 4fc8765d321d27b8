/*
 * Carries a server token and a list of task specifications, with one length-delimited entry
 * written per non-null task. Parsing appends each run of consecutive task entries to the array
 * already held rather than replacing it, so merging twice accumulates tasks.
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
 * A nano message of the probes' task protocol (a token set by the server and the tasks to run).
 * Its class is missing; its fields are numbered in the order they are declared: token (1) and
 * task (2). Other fields read are kept as unknown fields and written back unchanged.
 */
public final class TaskList extends ExtendableMessageNano<TaskList> {
  private static volatile TaskList[] emptyArray;

  /** Opaque token; a probe reruns when it changes. */
  public String token;
  /**
   * Starts as the shared empty array rather than null. A caller may still set null, and writing
   * then emits no tasks.
   */
  public TaskSpecification[] task = TaskSpecification.emptyArray();

  public TaskList() {
    cachedSize = -1;
  }

  public static TaskList[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new TaskList[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (token != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, token);
    }
    if (task != null) {
      for (TaskSpecification element : task) {
        // Null entries are skipped, so they neither count toward the size nor appear on the wire,
        // and the size stays in step with writeTo.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (token != null) {
      output.writeString(1, token);
    }
    if (task != null) {
      for (TaskSpecification element : task) {
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public TaskList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          token = input.readString();
          break;
        case 18: {
          // Counts how many tag-18 entries follow in a row, starting with this one, so the array
          // is grown once per run rather than once per entry.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = task == null ? 0 : task.length;
          TaskSpecification[] newArray = new TaskSpecification[i + arrayLength];
          if (i != 0) {
            System.arraycopy(task, 0, newArray, 0, i);
          }
          // Every message except the last is followed by readTag, which consumes the tag of the
          // next entry in the run; the tag after the run is left for the outer loop. Example: with
          // two tasks held and a run of three, the array has length 5, indices 2 and 3 are read
          // here, and index 4 below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new TaskSpecification();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new TaskSpecification();
          input.readMessage(newArray[i]);
          task = newArray;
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
  public static TaskList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskList(), data);
  }

  /** Equal when the wire bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskList && MessageNano.messageNanoEquals(this, (TaskList) other);
  }

  @Override
  public int hashCode() {
    // Hashes the serialized bytes, so it agrees with equals.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
