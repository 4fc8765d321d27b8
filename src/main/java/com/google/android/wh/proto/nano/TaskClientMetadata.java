package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the probes' task protocol (the device that ran the tasks).
 * Its class is missing and its field numbers are not known: the fields below are the ones the
 * probes read and write in memory; on the wire it keeps every field it reads as an unknown field
 * and writes them back unchanged.
 */
public final class TaskClientMetadata extends ExtendableMessageNano<TaskClientMetadata> {
  private static volatile TaskClientMetadata[] emptyArray;

  public String manufacturer;
  public String device;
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
  public TaskClientMetadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public static TaskClientMetadata parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new TaskClientMetadata(), data);
  }

  /** Equal when the wire bytes (all unknown fields) are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskClientMetadata && MessageNano.messageNanoEquals(this, (TaskClientMetadata) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
