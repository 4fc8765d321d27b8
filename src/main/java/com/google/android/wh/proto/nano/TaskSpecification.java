package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the probes' task protocol (one task: probe id, optional sub id, arguments).
 * Its class is missing and its field numbers are not known: the fields below are the ones the
 * probes read and write in memory; on the wire it keeps every field it reads as an unknown field
 * and writes them back unchanged.
 */
public final class TaskSpecification extends ExtendableMessageNano<TaskSpecification> {
  private static volatile TaskSpecification[] emptyArray;

  public Integer id;
  public Integer subId;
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
  public TaskSpecification mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static TaskSpecification parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskSpecification(), data);
  }

  /** Equal when the wire bytes (all unknown fields) are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskSpecification && MessageNano.messageNanoEquals(this, (TaskSpecification) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
