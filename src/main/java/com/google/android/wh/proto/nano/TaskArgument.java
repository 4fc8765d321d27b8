package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the probes' task protocol (one argument of a task).
 * Its class is missing and its field numbers are not known: the fields below are the ones the
 * probes read and write in memory; on the wire it keeps every field it reads as an unknown field
 * and writes them back unchanged.
 */
public final class TaskArgument extends ExtendableMessageNano<TaskArgument> {
  private static volatile TaskArgument[] emptyArray;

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
  public TaskArgument mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static TaskArgument parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskArgument(), data);
  }

  /** Equal when the wire bytes (all unknown fields) are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskArgument && MessageNano.messageNanoEquals(this, (TaskArgument) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
