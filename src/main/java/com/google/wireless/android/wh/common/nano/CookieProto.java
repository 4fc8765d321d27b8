package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import java.io.IOException;

/** Nano messages of the client cookie proto. */
public final class CookieProto {
  private CookieProto() {}

  /**
   * The cookie that identifies the device to the backend. The field numbers of deviceId and
   * deviceModel are not known, so these two are held but not written; fields read are kept as
   * unknown fields and written back unchanged.
   */
  public static final class ClientCookie extends ExtendableMessageNano<ClientCookie> {
    public String deviceId;
    public String deviceModel;

    public ClientCookie() {
      deviceId = "";
      deviceModel = "";
      cachedSize = -1;
    }

    @Override
    public ClientCookie mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0 || !storeUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }
}
