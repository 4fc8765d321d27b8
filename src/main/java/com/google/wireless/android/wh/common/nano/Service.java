/*
 * Models a service entry as a protobuf message holding an exported flag, several strings, and
 * repeated Metadata and IntentFilter children. mergeFrom reads fields in any order and appends
 * each run of repeated entries to the existing arrays. computeSerializedSize and writeTo walk the
 * fields in number order 1 to 7, using the same rules for skipping false, null, empty and
 * null-element values. Nested messages are encoded through their own writeTo and size methods.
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

public final class Service extends ExtendableProtoMessage {
  private static volatile Service[] cachedArray;
  public boolean exported = false;
  public String name = "";
  public String processName = "";
  public String permission = "";
  /**
   * Both repeated fields start as the shared empty arrays of their element classes, so they are
   * never null on a fresh object.
   */
  public Metadata[] metaData = Metadata.emptyArray();
  public String description = "";
  public IntentFilter[] intentFilters = IntentFilter.emptyArray();

  public Service() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Lazily creates one shared zero-length array under INIT_LOCK; the second null check stops two
   * racing threads from each creating one.
   */
  public static Service[] emptyArray() {
    if (cachedArray == null) {
      synchronized (ProtoInternals.INIT_LOCK) {
        if (cachedArray == null) {
          cachedArray = new Service[0];
        }
      }
    }
    return cachedArray;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.exported) {
      // Tag of field 1 plus one byte for the boolean value.
      size += ProtoWriter.computeRawVarint32Size(8) + 1;
    }
    if (this.name != null && !this.name.equals("")) {
      size += ProtoWriter.computeStringSize(2, this.name);
    }
    if (this.processName != null && !this.processName.equals("")) {
      size += ProtoWriter.computeStringSize(3, this.processName);
    }
    if (this.permission != null && !this.permission.equals("")) {
      size += ProtoWriter.computeStringSize(4, this.permission);
    }
    // Unlike ContentProvider, metadata here is field 5 rather than 6, so its tag in mergeFrom is
    // 42.
    if (this.metaData != null && this.metaData.length > 0) {
      for (int i = 0; i < this.metaData.length; i++) {
        Metadata element = this.metaData[i];
        if (element != null) {
          size += ProtoWriter.computeMessageSize(5, element);
        }
      }
    }
    if (this.description != null && !this.description.equals("")) {
      size += ProtoWriter.computeStringSize(6, this.description);
    }
    // Intent filters are field 7; each non-null filter contributes its own tag, length prefix and
    // computed body size.
    if (this.intentFilters != null && this.intentFilters.length > 0) {
      for (int i = 0; i < this.intentFilters.length; i++) {
        IntentFilter element = this.intentFilters[i];
        if (element != null) {
          size += ProtoWriter.computeMessageSize(7, element);
        }
      }
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tags follow field number times 8 plus wire type: 8 is the boolean in field 1, and 58 is
      // field 7, length-delimited.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8:
          this.exported = input.readBool();
          break;
        case 18:
          this.name = input.readString();
          break;
        case 26:
          this.processName = input.readString();
          break;
        case 34:
          this.permission = input.readString();
          break;
        case 42:
          // Counts consecutive metadata entries under tag 42. With 1 entry already stored and 2 in
          // the run, the new array has 3 slots and reading starts at index 1.
          int metaDataCount = ProtoWireFormat.getRepeatedFieldArrayLength(input, 42);
          int i = this.metaData == null ? 0 : this.metaData.length;
          Metadata[] newMetaData = new Metadata[i + metaDataCount];
          if (i != 0) {
            System.arraycopy(this.metaData, 0, newMetaData, 0, i);
          }
          while (i < newMetaData.length - 1) {
            newMetaData[i] = new Metadata();
            input.readMessage(newMetaData[i]);
            // Consumes the repeated tag between entries. The last entry is read below, so the next
            // different tag is seen by readTag at the top of the loop.
            input.readTag();
            i++;
          }
          newMetaData[i] = new Metadata();
          input.readMessage(newMetaData[i]);
          this.metaData = newMetaData;
          break;
        case 50:
          this.description = input.readString();
          break;
        case 58:
          // Same append pattern for intent filters; the counter j starts after the existing
          // filters, so earlier ones are kept.
          int filterCount = ProtoWireFormat.getRepeatedFieldArrayLength(input, 58);
          int j = this.intentFilters == null ? 0 : this.intentFilters.length;
          IntentFilter[] newFilters = new IntentFilter[j + filterCount];
          if (j != 0) {
            System.arraycopy(this.intentFilters, 0, newFilters, 0, j);
          }
          while (j < newFilters.length - 1) {
            newFilters[j] = new IntentFilter();
            input.readMessage(newFilters[j]);
            input.readTag();
            j++;
          }
          newFilters[j] = new IntentFilter();
          input.readMessage(newFilters[j]);
          this.intentFilters = newFilters;
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.exported) {
      output.writeBool(1, this.exported);
    }
    if (this.name != null && !this.name.equals("")) {
      output.writeString(2, this.name);
    }
    if (this.processName != null && !this.processName.equals("")) {
      output.writeString(3, this.processName);
    }
    if (this.permission != null && !this.permission.equals("")) {
      output.writeString(4, this.permission);
    }
    if (this.metaData != null && this.metaData.length > 0) {
      for (int i = 0; i < this.metaData.length; i++) {
        Metadata element = this.metaData[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    if (this.description != null && !this.description.equals("")) {
      output.writeString(6, this.description);
    }
    if (this.intentFilters != null && this.intentFilters.length > 0) {
      for (int i = 0; i < this.intentFilters.length; i++) {
        IntentFilter element = this.intentFilters[i];
        if (element != null) {
          output.writeMessage(7, element);
        }
      }
    }
    // Unknown fields stored by mergeFrom follow the known ones.
    super.writeTo(output);
  }
}
