/*
 * Represents an intent filter as a protobuf message made of lists of action and category strings,
 * nested IntentFilterData entries and a priority. mergeFrom appends repeated entries to whatever
 * arrays are already present. computeSerializedSize sums the encoded size of every non-null
 * element, and writeTo emits one tagged entry per element in field order 1 to 4, followed by any
 * unknown fields. Null elements are skipped both when sizing and when writing, so the computed
 * size matches the written bytes.
 */
package com.google.wireless.android.wh.common.nano;

import unnamed.ExtendableProtoMessage;
import unnamed.ProtoEncodingException;
import unnamed.ProtoInternals;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWireFormat;
import unnamed.ProtoWriteException;
import unnamed.ProtoWriter;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class IntentFilter extends ExtendableProtoMessage {
  private static volatile IntentFilter[] cachedArray;
  /**
   * Both string lists start as the shared empty array, so callers can read their length on a fresh
   * message without a null check.
   */
  public String[] actions = ProtoWireFormat.EMPTY_STRING_ARRAY;
  public String[] categories = ProtoWireFormat.EMPTY_STRING_ARRAY;
  public IntentFilterData[] dataElements = IntentFilterData.emptyArray();
  public int priority = 0;

  public IntentFilter() {
    unknownFieldData = null;
    // A starting value of -1 cannot equal a real size, so it never passes for a computed one.
    cachedSize = -1;
  }

  public static IntentFilter[] emptyArray() {
    if (cachedArray == null) {
      synchronized (ProtoInternals.INIT_LOCK) {
        if (cachedArray == null) {
          cachedArray = new IntentFilter[0];
        }
      }
    }
    return cachedArray;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Strings are sized without their tag, and the tag bytes are added once per counted element.
    // For two actions "a" and "bc" that is (1+1) plus (1+2) plus 2 tag bytes, 7 in all.
    if (this.actions != null && this.actions.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.actions.length; i++) {
        String element = this.actions[i];
        if (element != null) {
          dataCount++;
          dataSize += ProtoWriter.computeStringSizeNoTag(element);
        }
      }
      // One tag byte per non-null element.
      size = size + dataSize + dataCount * 1;
    }
    if (this.categories != null && this.categories.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.categories.length; i++) {
        String element = this.categories[i];
        if (element != null) {
          dataCount++;
          dataSize += ProtoWriter.computeStringSizeNoTag(element);
        }
      }
      // Tag 18 (field 2, length-delimited) is below 128 and so also takes a single varint byte,
      // which is why each element adds exactly one.
      size = size + dataSize + dataCount * 1;
    }
    // Each IntentFilterData is sized as tag, length prefix and body through computeMessageSize.
    if (this.dataElements != null && this.dataElements.length > 0) {
      for (int i = 0; i < this.dataElements.length; i++) {
        IntentFilterData element = this.dataElements[i];
        if (element != null) {
          size += ProtoWriter.computeMessageSize(3, element);
        }
      }
    }
    // A zero priority is not written, so a parsed message with no field 4 also reads back as 0.
    if (this.priority != 0) {
      size += ProtoWriter.computeInt32Size(4, this.priority);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10:
          // Tag 10 is field 1 with wire type 2. The run of consecutive action entries is counted
          // first so the array is allocated once, with the old actions kept at the front.
          int actionCount = ProtoWireFormat.getRepeatedFieldArrayLength(input, 10);
          int actionIndex = this.actions == null ? 0 : this.actions.length;
          String[] newActions = new String[actionIndex + actionCount];
          if (actionIndex != 0) {
            System.arraycopy(this.actions, 0, newActions, 0, actionIndex);
          }
          while (actionIndex < newActions.length - 1) {
            newActions[actionIndex] = input.readString();
            // Skips the repeated tag before the next string. The final string is read after the
            // loop, so the tag that follows the run stays for the outer switch.
            input.readTag();
            actionIndex++;
          }
          newActions[actionIndex] = input.readString();
          this.actions = newActions;
          break;
        case 18:
          // Same append pattern for categories under tag 18, with existing categories preserved at
          // the front.
          int categoryCount = ProtoWireFormat.getRepeatedFieldArrayLength(input, 18);
          int categoryIndex = this.categories == null ? 0 : this.categories.length;
          String[] newCategories = new String[categoryIndex + categoryCount];
          if (categoryIndex != 0) {
            System.arraycopy(this.categories, 0, newCategories, 0, categoryIndex);
          }
          while (categoryIndex < newCategories.length - 1) {
            newCategories[categoryIndex] = input.readString();
            input.readTag();
            categoryIndex++;
          }
          newCategories[categoryIndex] = input.readString();
          this.categories = newCategories;
          break;
        case 26:
          // Tag 26 is field 3. Each element gets a fresh IntentFilterData that readMessage fills
          // from a length-delimited block.
          int dataElementCount = ProtoWireFormat.getRepeatedFieldArrayLength(input, 26);
          int dataElementIndex = this.dataElements == null ? 0 : this.dataElements.length;
          IntentFilterData[] newDataElements = new IntentFilterData[dataElementIndex + dataElementCount];
          if (dataElementIndex != 0) {
            System.arraycopy(this.dataElements, 0, newDataElements, 0, dataElementIndex);
          }
          while (dataElementIndex < newDataElements.length - 1) {
            newDataElements[dataElementIndex] = new IntentFilterData();
            input.readMessage(newDataElements[dataElementIndex]);
            input.readTag();
            dataElementIndex++;
          }
          newDataElements[dataElementIndex] = new IntentFilterData();
          input.readMessage(newDataElements[dataElementIndex]);
          this.dataElements = newDataElements;
          break;
        case 32:
          this.priority = input.readInt32();
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.actions != null && this.actions.length > 0) {
      for (int i = 0; i < this.actions.length; i++) {
        String element = this.actions[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    if (this.categories != null && this.categories.length > 0) {
      for (int i = 0; i < this.categories.length; i++) {
        String element = this.categories[i];
        if (element != null) {
          output.writeString(2, element);
        }
      }
    }
    if (this.dataElements != null && this.dataElements.length > 0) {
      for (int i = 0; i < this.dataElements.length; i++) {
        IntentFilterData element = this.dataElements[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.priority != 0) {
      output.writeInt32(4, this.priority);
    }
    // Unknown fields go after the known ones.
    super.writeTo(output);
  }
}
