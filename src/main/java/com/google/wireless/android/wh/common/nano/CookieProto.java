/*
 * Holds ClientCookie, a nano message of two strings, with the code that measures, writes and reads
 * it. computeSerializedSize and writeTo apply the same test to each field and skip null and empty
 * strings, so the measured size matches the bytes written. Unknown fields read by mergeFrom are
 * written after the known ones.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import java.io.IOException;

/** Nano messages of the client cookie proto. */
public final class CookieProto {
  private CookieProto() {}

  /**
   * The cookie that identifies the device to the backend. Its fields are numbered in the order
   * they are declared: deviceId (1) and deviceModel (2). Other fields read are kept as unknown
   * fields and written back unchanged.
   */
  public static final class ClientCookie extends ExtendableMessageNano<ClientCookie> {
    public String deviceId;
    public String deviceModel;

    public ClientCookie() {
      // Fields start empty rather than null, so a fresh cookie writes no bytes for them.
      deviceId = "";
      deviceModel = "";
      cachedSize = -1;
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A set id of three ASCII characters adds five bytes: one tag byte, one length byte and
      // three data bytes.
      if (deviceId != null && !deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, deviceId);
      }
      if (deviceModel != null && !deviceModel.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, deviceModel);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (deviceId != null && !deviceId.equals("")) {
        output.writeString(1, deviceId);
      }
      if (deviceModel != null && !deviceModel.equals("")) {
        output.writeString(2, deviceModel);
      }
      super.writeTo(output);
    }

    @Override
    public ClientCookie mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 10 is field 1 as a length-delimited value (1 << 3 | 2), and 18 below is field 2 (2 <<
          // 3 | 2).
          case 10:
            deviceId = input.readString();
            break;
          case 18:
            deviceModel = input.readString();
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
