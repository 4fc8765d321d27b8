/*
 * mergeFrom stores every field it reads in the unknown-field data, which serialization emits
 * again; equals and hashCode both go by the serialized bytes, so two instances agree exactly when
 * their stored fields serialize alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Arrays;

/**
 * A nano message of the Play Store protos.
 * Its class is missing and its fields are not known, so it keeps every field it reads as an
 * unknown field and writes them back unchanged.
 */
public final class ArtistDetails extends ExtendableMessageNano<ArtistDetails> {
  private static volatile ArtistDetails[] emptyArray;

  /**
   * Creates the zero-length array at most once: the second null check inside the lock stops two
   * threads that both saw null from each building one.
   */
  public static ArtistDetails[] emptyArray() {
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new ArtistDetails[0];
        }
      }
    }
    return emptyArray;
  }

  public ArtistDetails() {
    // -1 marks the size as not yet measured, so the first size query computes it.
    cachedSize = -1;
  }

  @Override
  public ArtistDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Ends at end of input, where readTag returns 0, or on an end-group tag that
      // storeUnknownField declines; every other field is kept, repeats included.
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  /** Equal when the fields held (all unknown) are, that is when the bytes are. */
  @Override
  public boolean equals(Object other) {
    return other instanceof ArtistDetails
        && MessageNano.messageNanoEquals(this, (ArtistDetails) other);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(MessageNano.toByteArray(this));
  }
}
