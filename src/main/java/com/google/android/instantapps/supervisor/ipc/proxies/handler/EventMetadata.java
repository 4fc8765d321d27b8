/*
 * Thin builder over the lite EventMetadata message that sets only its securityInfo; build()
 * returns whatever the wrapped MessageBuilder holds.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.android.wh.proto.WhProto$SecurityInfo;

import unnamed.MessageBuilder;

/**
 * The generated builder API of WhProto.EventMetadata (newBuilder().setSecurityInfo(..).build()),
 * as the handlers here write it, over the tree's lite {@link WhProto$EventMetadata}.
 */
final class EventMetadata {

  private EventMetadata() {}

  static Builder newBuilder() {
    return new Builder();
  }

  static final class Builder {
    private final MessageBuilder builder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();

    private Builder() {}

    Builder setSecurityInfo(WhProto$SecurityInfo securityInfo) {
      // copyOnWrite runs before the direct field write, so the edit lands in the builder's own
      // instance, not in DEFAULT_INSTANCE.
      builder.copyOnWrite();
      WhProto$EventMetadata metadata = (WhProto$EventMetadata) builder.instance;
      metadata.securityInfo = securityInfo;
      // The field and bit 128 of bitField are set together; the OR keeps any other bits.
      metadata.bitField |= 128;
      return this;
    }

    WhProto$EventMetadata build() {
      return (WhProto$EventMetadata) builder.build();
    }
  }
}
