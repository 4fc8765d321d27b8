/*
 * Defines a request that names a split with a SplitId sub-message and carries a RequestContext and
 * three booleans, and converts it to and from the protobuf wire format. clear() sets null
 * sub-messages and false flags, and writeTo() and computeSerializedSize() skip the same default
 * fields. mergeFrom() reads tags until the input ends, creating each sub-message the first time it
 * appears and merging later occurrences into it.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class GetAppSplitsRequest
    extends ExtendableMessageNano<GetAppSplitsRequest> {

  /**
   * Field 1, a nested message; null means absent and nothing is written.
   */
  public SplitId splitId;

  /** Request context. */
  public RequestContext requestContext;

  /** Indicates if current request needs manifest and signatures. */
  public boolean sendManifestAndSignatures;

  /** Indicates if current request needs all feature splits. */
  public boolean sendAllFeatureSplits;

  /** Flag to indicate whether external delivery is not allowed in the response. Defaults to false. */
  public boolean disallowExternalDelivery;

  public GetAppSplitsRequest() {
    super();
    clear();
  }

  /**
   * Resets every field to its default and drops retained unknown fields; cachedSize -1 forces the
   * size to be recomputed.
   */
  public GetAppSplitsRequest clear() {
    
    splitId = null;
    requestContext = null;
    sendManifestAndSignatures = false;
    sendAllFeatureSplits = false;
    disallowExternalDelivery = false;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (splitId != null) {
      output.writeMessage(1, splitId);
    }
    if (requestContext != null) {
      output.writeMessage(2, requestContext);
    }
    // Booleans are written only when true; disallowExternalDelivery goes out as field 7.
    if (sendManifestAndSignatures) {
      output.writeBool(3, sendManifestAndSignatures);
    }
    if (sendAllFeatureSplits) {
      output.writeBool(4, sendAllFeatureSplits);
    }
    if (disallowExternalDelivery) {
      output.writeBool(7, disallowExternalDelivery);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Adds up the same fields writeTo emits, under the same conditions, on top of the
    // unknown-field bytes.
    int size = super.computeSerializedSize();
    if (splitId != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, splitId);
    }
    if (requestContext != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, requestContext);
    }
    if (sendManifestAndSignatures) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, sendManifestAndSignatures);
    }
    if (sendAllFeatureSplits) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, sendAllFeatureSplits);
    }
    if (disallowExternalDelivery) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, disallowExternalDelivery);
    }
    return size;
  }

  @Override
  public GetAppSplitsRequest mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Tags 10 and 18 are message fields 1 and 2; 24, 32 and 56 are varint fields 3, 4 and 7.
      int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          // A tag the superclass will not store ends parsing here.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // An existing SplitId is reused, so repeated field-1 entries merge into one SplitId.
          if (splitId == null) {
            splitId = new SplitId();
          }
          input.readMessage(splitId);
          break;
        }
        case 18: {
          // A request context already present is kept, and later tag-18 entries are merged into
          // it.
          if (requestContext == null) {
            requestContext = new RequestContext();
          }
          input.readMessage(requestContext);
          break;
        }
        case 24: {
          sendManifestAndSignatures = input.readBool();
          break;
        }
        case 32: {
          sendAllFeatureSplits = input.readBool();
          break;
        }
        case 56: {
          disallowExternalDelivery = input.readBool();
          break;
        }
      }
    }
  }
}
