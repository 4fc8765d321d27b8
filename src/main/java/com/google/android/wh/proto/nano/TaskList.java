package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the probes' task protocol (a token set by the server and the tasks to run).
 * Its class is missing and its field numbers are not known: the fields below are the ones the
 * probes read and write in memory; on the wire it keeps every field it reads as an unknown field
 * and writes them back unchanged.
 */
public final class TaskList extends ExtendableMessageNano<TaskList> {
  private static volatile TaskList[] emptyArray;

  /** Opaque token; a probe reruns when it changes. */
  public String token;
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
  public TaskList mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static TaskList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskList(), data);
  }

  /** Equal when the wire bytes (all unknown fields) are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskList && MessageNano.messageNanoEquals(this, (TaskList) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
