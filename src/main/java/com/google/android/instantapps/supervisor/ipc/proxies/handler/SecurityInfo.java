/*
 * Thin builder over the lite SecurityInfo message for three fields: authority, intentFields and
 * resolvedIntentFields. Each setter writes its field, ORs its own bit into bitField, then returns
 * the builder for chaining.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.wh.proto.WhProto$SecurityInfo;

import unnamed.MessageBuilder;

/**
 * The generated builder API of WhProto.SecurityInfo, as the handlers here write it, over the tree's
 * lite {@link WhProto$SecurityInfo}.
 */
final class SecurityInfo {

  private SecurityInfo() {}

  static Builder newBuilder() {
    return new Builder();
  }

  static final class Builder {
    private final MessageBuilder builder = WhProto$SecurityInfo.DEFAULT_INSTANCE.createBuilder();

    private Builder() {}

    /**
     * Every setter goes through here, so copyOnWrite always runs before a field write and
     * DEFAULT_INSTANCE is never changed.
     */
    private WhProto$SecurityInfo instance() {
      builder.copyOnWrite();
      return (WhProto$SecurityInfo) builder.instance;
    }

    Builder setAuthority(String authority) {
      WhProto$SecurityInfo securityInfo = instance();
      securityInfo.authority = authority;
      // Bits 64, 128 and 256 are distinct, so setters may run in any order; a second call replaces
      // the value and leaves the bit set.
      securityInfo.bitField |= 64;
      return this;
    }

    Builder setIntentFields(int intentFields) {
      WhProto$SecurityInfo securityInfo = instance();
      securityInfo.intentFields = intentFields;
      securityInfo.bitField |= 128;
      return this;
    }

    Builder setResolvedIntentFields(int resolvedIntentFields) {
      WhProto$SecurityInfo securityInfo = instance();
      securityInfo.resolvedIntentFields = resolvedIntentFields;
      securityInfo.bitField |= 256;
      return this;
    }

    WhProto$SecurityInfo build() {
      return (WhProto$SecurityInfo) builder.build();
    }
  }
}
