/*
 * Defines a request message and converts it to and from the protobuf wire format. The message
 * carries a domain string, a client cookie byte string, a nested Referrer message, a
 * RequestContext message and an external-delivery flag. Referrer is itself a full message with its
 * own clear, write, size and merge methods, and the outer message writes it length-prefixed as
 * field 5. Both levels follow the same pattern. clear() sets defaults, and writeTo() and
 * computeSerializedSize() skip default-valued fields under identical conditions. mergeFrom()
 * dispatches on tags until the input ends, reusing an existing sub-message so repeated occurrences
 * merge into it.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class GetAppInfoRequest
    extends ExtendableMessageNano<GetAppInfoRequest> {

  // fields

  /** Domain name of the app. */
  public String domain;

  /** Client cookie. */
  public byte[] clientCookieAsBytes;

  /** Referrer info of the app. */
  public Referrer referrer;

  /** Request context. */
  public RequestContext requestContext;

  /** Flag to indicate whether external delivery is allowed in the response. Defaults to false. */
  public boolean allowExternalDelivery;

  /**
   * Referrer info.
   */
  public static final class Referrer extends ExtendableMessageNano<Referrer> {


    /**
     * String representation of the referer's url.
     */
    public String refererWebUrl;

    /**
     * Package name of the referer.
     */
    public String refererPackageName;

    /**
     * Package name of the calling package.
     */
    public String callingPackageName;

    /**
     * Field 4, a varint int32; 0 is the default and is not serialized.
     */
    public int trafficType;

    /**
     * clear() sets empty strings rather than null, so a fresh Referrer writes no fields.
     */
    public Referrer() {
        super();
        clear();
    }

    public Referrer clear() {
      
      refererWebUrl = "";
      refererPackageName = "";
      callingPackageName = "";
      trafficType = 0;
      unknownFieldData = null;
      // -1 forces the serialized size to be recomputed after a reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null and empty strings are both treated as unset and left off the wire.
      if (refererWebUrl != null && !refererWebUrl.equals("")) {
        output.writeString(1, refererWebUrl);
      }
      if (refererPackageName != null && !refererPackageName.equals("")) {
        output.writeString(2, refererPackageName);
      }
      if (callingPackageName != null && !callingPackageName.equals("")) {
        output.writeString(3, callingPackageName);
      }
      if (trafficType != 0) {
        output.writeInt32(4, trafficType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each condition matches the one in writeTo, so the cached size used as the length prefix
      // equals the bytes the parent writes for field 5.
      int size = super.computeSerializedSize();
      if (refererWebUrl != null && !refererWebUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, refererWebUrl);
      }
      if (refererPackageName != null && !refererPackageName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, refererPackageName);
      }
      if (callingPackageName != null && !callingPackageName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, callingPackageName);
      }
      if (trafficType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, trafficType);
      }
      return size;
    }

    @Override
    public Referrer mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // 10, 18 and 26 are string fields 1 to 3 (wire type 2), 32 is varint field 4, and 0 means
        // this message's bytes are used up.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // When the superclass refuses the tag, parsing stops and the Referrer is returned as
            // read so far.
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            refererWebUrl = input.readString();
            break;
          } 
          case 18: {
            refererPackageName = input.readString();
            break;
          } 
          case 26: {
            callingPackageName = input.readString();
            break;
          } 
          case 32: {
            trafficType = input.readInt32();
            break;
          }
        }
      }
    }

    

    
  }

  /**
   * Starts from the cleared defaults: null sub-messages, an empty domain and an empty cookie.
   */
  public GetAppInfoRequest() {
    super();
    clear();
  }

  public GetAppInfoRequest clear() {
    
    domain = "";
    clientCookieAsBytes = WireFormatNano.EMPTY_BYTES;
    // Null sub-messages mean absent; writeTo skips them and mergeFrom creates them on demand.
    referrer = null;
    requestContext = null;
    allowExternalDelivery = false;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in number order 2, 4, 5, 6, 7, matching the tags mergeFrom accepts.
    if (domain != null && !domain.equals("")) {
      output.writeString(2, domain);
    }
    // A zero-length cookie equals EMPTY_BYTES and is omitted.
    if (!Arrays.equals(clientCookieAsBytes, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(4, clientCookieAsBytes);
    }
    if (referrer != null) {
      output.writeMessage(5, referrer);
    }
    if (requestContext != null) {
      output.writeMessage(6, requestContext);
    }
    // Only true is written, since false is the default.
    if (allowExternalDelivery) {
      output.writeBool(7, allowExternalDelivery);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Starts from the unknown-field bytes; every branch must match writeTo, or the cached size
    // would disagree with what is written.
    int size = super.computeSerializedSize();
    if (domain != null && !domain.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, domain);
    }
    if (!Arrays.equals(clientCookieAsBytes, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano
          .computeBytesSize(4, clientCookieAsBytes);
    }
    if (referrer != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, referrer);
    }
    if (requestContext != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, requestContext);
    }
    if (allowExternalDelivery) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, allowExternalDelivery);
    }
    return size;
  }

  @Override
  public GetAppInfoRequest mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tag values are (field << 3) | wire type, so 18 is string field 2 and 56 is field 7 as a
      // varint.
      int tag = input.readTag();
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
        case 18: {
          domain = input.readString();
          break;
        }
        case 34: {
          clientCookieAsBytes = input.readBytes();
          break;
        }
        case 42: {
          // An existing Referrer is reused, so a second field-5 occurrence is merged into the
          // first rather than replacing it.
          if (referrer == null) {
            referrer = new GetAppInfoRequest.Referrer();
          }
          input.readMessage(referrer);
          break;
        }
        case 50: {
          // Applies the same reuse rule to the request context under tag 50.
          if (requestContext == null) {
            requestContext = new RequestContext();
          }
          input.readMessage(requestContext);
          break;
        }
        case 56: {
          allowExternalDelivery = input.readBool();
          break;
        }
      }
    }
  }
}
