/*
 * Packs the results of a batch of tasks together with the device that ran them. Results go out
 * first, one entry per non-null element, then the metadata, then any stored unknown fields.
 * Parsing appends runs of results to the existing array and merges repeated metadata entries into
 * a single object.
 */
package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the instant apps log.
 * Its class is missing; its fields are numbered in the order they are declared: taskResult (1)
 * and clientMetadata (2). Other fields read are kept as unknown fields and written back unchanged.
 */
public final class TaskListResults extends ExtendableMessageNano<TaskListResults> {
  /**
   * Begins as TaskResult's shared empty array. Null is allowed and writes nothing.
   */
  public TaskResult[] taskResult = TaskResult.emptyArray();
  public TaskClientMetadata clientMetadata;

  public TaskListResults() {
    cachedSize = -1;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (taskResult != null) {
      for (TaskResult element : taskResult) {
        // Null results are skipped both here and in writeTo, so size and output stay in step.
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (clientMetadata != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, clientMetadata);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (taskResult != null) {
      for (TaskResult element : taskResult) {
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (clientMetadata != null) {
      output.writeMessage(2, clientMetadata);
    }
    super.writeTo(output);
  }

  @Override
  public TaskListResults mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // The run length is counted ahead from the current tag 10. The loop then reads all
          // messages but the last with a readTag between them, leaving the tag after the run to
          // the outer loop.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = taskResult == null ? 0 : taskResult.length;
          TaskResult[] newArray = new TaskResult[i + arrayLength];
          if (i != 0) {
            System.arraycopy(taskResult, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new TaskResult();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new TaskResult();
          input.readMessage(newArray[i]);
          taskResult = newArray;
          break;
        }
        case 18:
          // A later field-2 entry merges into the existing metadata instead of replacing it, so
          // fields set earlier survive unless they are overwritten.
          if (clientMetadata == null) {
            clientMetadata = new TaskClientMetadata();
          }
          input.readMessage(clientMetadata);
          break;
        default:
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /** Equal when the wire bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof TaskListResults
        && MessageNano.messageNanoEquals(this, (TaskListResults) other);
  }

  @Override
  public int hashCode() {
    // Hashes the serialized bytes, matching the byte-based equals.
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
