package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.MessageNano;

/**
 * The supervisor's registration properties for Phenotype: the installed version codes of the
 * supervisor and of the Play Store. Its field numbers are not known from the code, so it writes
 * no fields (the registration sends empty properties).
 */
public final class ApplicationProperties extends MessageNano {
  public int supervisorVersionCode = 0;
  public int playStoreVersionCode = 0;

  public ApplicationProperties() {
    cachedSize = -1;
  }

  @Override
  public MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }
}
