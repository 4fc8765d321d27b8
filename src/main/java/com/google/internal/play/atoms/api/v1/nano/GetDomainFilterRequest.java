/*
 * Defines a domain-filter request message and converts it to and from the protobuf wire format. It
 * carries a client cookie, the time since the last update, a RequestContext and three boolean
 * options. writeTo() and computeSerializedSize() emit fields 1 to 6 in order, each only when it
 * differs from the default that clear() sets. mergeFrom() dispatches on tags until the input ends.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class GetDomainFilterRequest
    extends ExtendableMessageNano<GetDomainFilterRequest> {

  /** Client cookie. */
  public byte[] clientCookieAsBytes;

  /**
   * The number of milliseconds that have passed since the client's last update.
   */
  public long millisSinceLastUpdate;


  /** Request context. */
  public RequestContext requestContext;

  /**
   * Field 4; only true is serialized.
   */
  public boolean sendSplitIds;

  /**
   * Field 5; only true is serialized.
   */
  public boolean allowMultiplePackagesPerDomain;

  /**
   * Field 6; only true is serialized.
   */
  public boolean sendPackageStatusesSeparately;

  public GetDomainFilterRequest() {
    super();
    clear();
  }

  /**
   * Resets to the defaults: an empty cookie, zero time, a null context and all flags false.
   */
  public GetDomainFilterRequest clear() {
    clientCookieAsBytes = WireFormatNano.EMPTY_BYTES;
    millisSinceLastUpdate = 0L;
    requestContext = null;
    sendSplitIds = false;
    allowMultiplePackagesPerDomain = false;
    sendPackageStatusesSeparately = false;
    unknownFieldData = null;
    // -1 marks the cached size as stale so it is recomputed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!Arrays.equals(clientCookieAsBytes, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(1, clientCookieAsBytes);
    }
    // Zero is the default and is omitted; the value is a varint int64, so for example 1000 takes
    // two bytes and any negative value takes ten.
    if (millisSinceLastUpdate != 0) {
      output.writeInt64(2, millisSinceLastUpdate);
    }
    if (requestContext != null) {
      output.writeMessage(3, requestContext);
    }
    if (sendSplitIds) {
      output.writeBool(4, sendSplitIds);
    }
    if (allowMultiplePackagesPerDomain) {
      output.writeBool(5, allowMultiplePackagesPerDomain);
    }
    if (sendPackageStatusesSeparately) {
      output.writeBool(6, sendPackageStatusesSeparately);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must mirror writeTo exactly, since the cached size is taken as this message's encoded
    // length.
    int size = super.computeSerializedSize();
    if (!Arrays.equals(clientCookieAsBytes, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano
          .computeBytesSize(1, clientCookieAsBytes);
    }
    if (millisSinceLastUpdate != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, millisSinceLastUpdate);
    }
    if (requestContext != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, requestContext);
    }
    if (sendSplitIds) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, sendSplitIds);
    }
    if (allowMultiplePackagesPerDomain) {
      size += CodedOutputByteBufferNano.computeBoolSize(5, allowMultiplePackagesPerDomain);
    }
    if (sendPackageStatusesSeparately) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, sendPackageStatusesSeparately);
    }
    return size;
  }

  @Override
  public GetDomainFilterRequest mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 16 is field 2 as a varint (2 << 3 | 0); 10 and 26 are length-delimited fields 1 and 3;
      // 32, 40 and 48 are varint fields 4 to 6.
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          clientCookieAsBytes = input.readBytes();
          break;
        }
        case 16: {
          millisSinceLastUpdate = input.readInt64();
          break;
        }
        case 26: {
          // An existing context is reused, so repeated field-3 entries merge into it.
          if (requestContext == null) {
            requestContext = new RequestContext();
          }
          input.readMessage(requestContext);
          break;
        }
        case 32: {
          sendSplitIds = input.readBool();
          break;
        }
        case 40: {
          allowMultiplePackagesPerDomain = input.readBool();
          break;
        }
        case 48: {
          sendPackageStatusesSeparately = input.readBool();
          break;
        }
      }
    }
  }
}
