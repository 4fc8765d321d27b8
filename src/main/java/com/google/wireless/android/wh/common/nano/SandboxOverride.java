package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.MessageNano;

/**
 * Which sandbox checks are relaxed for requests not advertised in the granular whitelist config,
 * built from the five Sandbox__override_allow_* flags. Its field numbers are not known from the
 * code, so it is only used in memory and writes no fields.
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
