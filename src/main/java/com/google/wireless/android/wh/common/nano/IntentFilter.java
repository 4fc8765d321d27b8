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

/**
 * Actions (1) and categories (2) are repeated strings, dataElements (3) are repeated messages, and
 * priority (4) is an int32. Merging appends to the repeated fields instead of replacing them.
 */
public final class IntentFilter extends ExtendableProtoMessage {
  private static volatile IntentFilter[] cachedArray;
  public String[] actions = ProtoWireFormat.EMPTY_STRING_ARRAY;
  public String[] categories = ProtoWireFormat.EMPTY_STRING_ARRAY;
  public IntentFilterData[] dataElements = IntentFilterData.emptyArray();
  public int priority = 0;

  public IntentFilter() {
    unknownFieldData = null;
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
    // Null elements are neither counted nor written, which matches writeTo. Tag 10 is below 128,
    // so it takes one varint byte.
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
    // Tag 18 for field 2 also fits in one byte, so each non-null category adds one byte plus its
    // length-prefixed text.
    if (this.categories != null && this.categories.length > 0) {
      int dataCount2 = 0;
      int dataSize2 = 0;
      for (int i2 = 0; i2 < this.categories.length; i2++) {
        String element2 = this.categories[i2];
        if (element2 != null) {
          dataCount2++;
          dataSize2 += ProtoWriter.computeStringSizeNoTag(element2);
        }
      }
      size = size + dataSize2 + dataCount2 * 1;
    }
    if (this.dataElements != null && this.dataElements.length > 0) {
      for (int i3 = 0; i3 < this.dataElements.length; i3++) {
        IntentFilterData element3 = this.dataElements[i3];
        if (element3 != null) {
          size += ProtoWriter.computeMessageSize(3, element3);
        }
      }
    }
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
          // Appends the run of field 1 strings after those already held. For example, 1 held and 2
          // on the wire gives 3 slots: index 1 is filled in the loop and index 2 after it.
          int i = ProtoWireFormat.getRepeatedFieldArrayLength(input, 10);
          int newArray = this.actions == null ? 0 : this.actions.length;
          String[] newArray2 = new String[newArray + i];
          String[] newArray3 = newArray2;
          if (newArray != 0) {
            System.arraycopy(this.actions, 0, newArray2, 0, newArray);
          }
          // Reads the tag between elements; the tag after the final element is left for the outer
          // loop.
          while (newArray < newArray3.length - 1) {
            newArray3[newArray] = input.readString();
            input.readTag();
            newArray++;
          }
          newArray3[newArray] = input.readString();
          this.actions = newArray3;
          break;
        case 18:
          int i2 = ProtoWireFormat.getRepeatedFieldArrayLength(input, 18);
          int newArray4 = this.categories == null ? 0 : this.categories.length;
          String[] newArray5 = new String[newArray4 + i2];
          String[] newArray6 = newArray5;
          if (newArray4 != 0) {
            System.arraycopy(this.categories, 0, newArray5, 0, newArray4);
          }
          while (newArray4 < newArray6.length - 1) {
            newArray6[newArray4] = input.readString();
            input.readTag();
            newArray4++;
          }
          newArray6[newArray4] = input.readString();
          this.categories = newArray6;
          break;
        case 26:
          // Uses the same append pattern for field 3, parsing each element into a fresh
          // IntentFilterData.
          int i3 = ProtoWireFormat.getRepeatedFieldArrayLength(input, 26);
          int i4 = this.dataElements == null ? 0 : this.dataElements.length;
          IntentFilterData[] newArray7 = new IntentFilterData[i4 + i3];
          IntentFilterData[] newArray8 = newArray7;
          if (i4 != 0) {
            System.arraycopy(this.dataElements, 0, newArray7, 0, i4);
          }
          while (i4 < newArray8.length - 1) {
            newArray8[i4] = new IntentFilterData();
            input.readMessage(newArray8[i4]);
            input.readTag();
            i4++;
          }
          newArray8[i4] = new IntentFilterData();
          input.readMessage(newArray8[i4]);
          this.dataElements = newArray8;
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
    // Fields are written in field-number order, and super writes its data last.
    if (this.actions != null && this.actions.length > 0) {
      for (int i = 0; i < this.actions.length; i++) {
        String element = this.actions[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    if (this.categories != null && this.categories.length > 0) {
      for (int i2 = 0; i2 < this.categories.length; i2++) {
        String element2 = this.categories[i2];
        if (element2 != null) {
          output.writeString(2, element2);
        }
      }
    }
    if (this.dataElements != null && this.dataElements.length > 0) {
      for (int i3 = 0; i3 < this.dataElements.length; i3++) {
        IntentFilterData element3 = this.dataElements[i3];
        if (element3 != null) {
          output.writeMessage(3, element3);
        }
      }
    }
    if (this.priority != 0) {
      output.writeInt32(4, this.priority);
    }
    super.writeTo(output);
  }
}
