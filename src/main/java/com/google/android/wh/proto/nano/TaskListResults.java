package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the instant apps log.
 * Its class is missing and its fields are not known, so it keeps every field it reads as an
 * unknown field and writes them back unchanged. The two fields below are the ones the probes set
 * in memory (their field numbers are not known, so they are not written).
 */
public final class TaskListResults extends ExtendableMessageNano<TaskListResults> {
  public TaskResult[] taskResult = TaskResult.emptyArray();
  public TaskClientMetadata clientMetadata;

  public TaskListResults() {
    cachedSize = -1;
  }

  @Override
  public TaskListResults mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  /** Equal when the fields held (all unknown) are, that is when the bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskListResults
        && MessageNano.messageNanoEquals(this, (TaskListResults) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
