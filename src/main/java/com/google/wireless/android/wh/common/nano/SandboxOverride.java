/*
 * Carries five boolean switches as protobuf fields 1 to 5 and converts them to and from the nano
 * wire format. Only true values are measured and written, so an all-false message serializes to no
 * bytes and reads back all false. Unlike the other nano messages here it extends plain
 * MessageNano, so mergeFrom skips unknown fields through WireFormatNano.parseUnknownField and does
 * not write them back.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Which sandbox checks are relaxed for requests not advertised in the granular whitelist config,
 * built from the five Sandbox__override_allow_* flags. Its fields are numbered in the order they
 * are declared (1 to 5).
 */
public final class SandboxOverride extends MessageNano {
  public boolean allowUnsupportedMethod = false;
  public boolean allowUnsupportedParameters = false;
  public boolean allowUnsupportedBroadcast = false;
  public boolean allowUnsupportedContentProvider = false;
  public boolean allowUnsupportedService = false;

  public SandboxOverride() {
    cachedSize = -1;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Each true field adds two bytes, one tag byte and one value byte, so a message with all five
    // set measures 10.
    if (allowUnsupportedMethod) {
      size += CodedOutputByteBufferNano.computeBoolSize(1, allowUnsupportedMethod);
    }
    if (allowUnsupportedParameters) {
      size += CodedOutputByteBufferNano.computeBoolSize(2, allowUnsupportedParameters);
    }
    if (allowUnsupportedBroadcast) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, allowUnsupportedBroadcast);
    }
    if (allowUnsupportedContentProvider) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, allowUnsupportedContentProvider);
    }
    if (allowUnsupportedService) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, allowUnsupportedService);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (allowUnsupportedMethod) {
      output.writeBool(1, allowUnsupportedMethod);
    }
    if (allowUnsupportedParameters) {
      output.writeBool(2, allowUnsupportedParameters);
    }
    if (allowUnsupportedBroadcast) {
      output.writeBool(3, allowUnsupportedBroadcast);
    }
    if (allowUnsupportedContentProvider) {
      output.writeBool(4, allowUnsupportedContentProvider);
    }
    if (allowUnsupportedService) {
      output.writeBool(5, allowUnsupportedService);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // A tag is the field number shifted left by three, with varint type 0, so field 1 gives 8
        // and field 5 gives 40.
        case 8:
          // A value read from the wire overwrites the current one, so merging an explicit false
          // clears a field that was true.
          allowUnsupportedMethod = input.readBool();
          break;
        case 16:
          allowUnsupportedParameters = input.readBool();
          break;
        case 24:
          allowUnsupportedBroadcast = input.readBool();
          break;
        case 32:
          allowUnsupportedContentProvider = input.readBool();
          break;
        case 40:
          allowUnsupportedService = input.readBool();
          break;
        default:
          // parseUnknownField skips the field's bytes and returns false on an end-group tag, which
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
