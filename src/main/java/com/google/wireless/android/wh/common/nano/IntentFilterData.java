/*
 * Describes one data element of an intent filter: scheme, host, port, a MIME type and at most one
 * of three path forms. The path forms share a single slot tracked by pathCase. mergeFrom sets
 * pathCase from whichever path tag it reads last, and computeSerializedSize, writeTo, the getters
 * and the is- checks all consult it instead of looking at the path strings. The plain string
 * fields are written only when non-null and non-empty, while the selected path is written even
 * when it is empty.
 */
package com.google.wireless.android.wh.common.nano;

import unnamed.ExtendableProtoMessage;
import unnamed.ProtoEncodingException;
import unnamed.ProtoInternals;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWriteException;
import unnamed.ProtoWriter;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class IntentFilterData extends ExtendableProtoMessage {
  private static volatile IntentFilterData[] cachedArray;
  public String scheme = "";
  public String host = "";
  public String port = "";
  /**
   * The three path strings start null and are meaningful only when pathCase selects them. A stale
   * value can remain in one of them after another path tag is read.
   */
  public String literalPath;
  public String prefixPath;
  public String patternPath;
  public String mimeType;
  // Which path field is set: 0 literal, 1 prefix, 2 pattern, -1 none.
  public int pathCase = -1;

  /**
   * pathCase -1 means no path is chosen. mimeType is given an empty string here, while the three
   * path strings stay null.
   */
  public IntentFilterData() {
    this.pathCase = -1;
    this.pathCase = -1;
    this.pathCase = -1;
    this.mimeType = "";
    unknownFieldData = null;
    cachedSize = -1;
  }

  public static IntentFilterData[] emptyArray() {
    if (cachedArray == null) {
      synchronized (ProtoInternals.INIT_LOCK) {
        if (cachedArray == null) {
          cachedArray = new IntentFilterData[0];
        }
      }
    }
    return cachedArray;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.scheme != null && !this.scheme.equals("")) {
      size += ProtoWriter.computeStringSize(1, this.scheme);
    }
    if (this.host != null && !this.host.equals("")) {
      size += ProtoWriter.computeStringSize(2, this.host);
    }
    if (this.port != null && !this.port.equals("")) {
      size += ProtoWriter.computeStringSize(3, this.port);
    }
    // Only the path chosen by pathCase is sized, so at most one of the three counts, matching
    // writeTo.
    if (this.pathCase == 0) {
      size += ProtoWriter.computeStringSize(4, this.literalPath);
    }
    if (this.pathCase == 1) {
      size += ProtoWriter.computeStringSize(5, this.prefixPath);
    }
    if (this.pathCase == 2) {
      size += ProtoWriter.computeStringSize(6, this.patternPath);
    }
    if (this.mimeType != null && !this.mimeType.equals("")) {
      size += ProtoWriter.computeStringSize(7, this.mimeType);
    }
    return size;
  }

  /**
   * Returns the stored literal path only when it is the chosen path, otherwise an empty string.
   * For example, after a prefix path is read this gives "" even if literalPath still holds an
   * older value.
   */
  public final String getLiteralPath() {
    String ref = this.pathCase == 0 ? this.literalPath : "";
    return ref;
  }

  public final String getPrefixPath() {
    String ref = this.pathCase == 1 ? this.prefixPath : "";
    return ref;
  }

  public final String getPatternPath() {
    String ref = this.pathCase == 2 ? this.patternPath : "";
    return ref;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10:
          this.scheme = input.readString();
          break;
        case 18:
          this.host = input.readString();
          break;
        case 26:
          this.port = input.readString();
          break;
        case 34:
          // Reading any path tag switches pathCase. If the input carries tags 34 then 42, the
          // prefix path wins and the literal string is ignored from then on.
          this.literalPath = input.readString();
          this.pathCase = 0;
          break;
        case 42:
          this.prefixPath = input.readString();
          this.pathCase = 1;
          break;
        case 50:
          this.patternPath = input.readString();
          this.pathCase = 2;
          break;
        case 58:
          this.mimeType = input.readString();
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.scheme != null && !this.scheme.equals("")) {
      output.writeString(1, this.scheme);
    }
    if (this.host != null && !this.host.equals("")) {
      output.writeString(2, this.host);
    }
    if (this.port != null && !this.port.equals("")) {
      output.writeString(3, this.port);
    }
    // Exactly one branch of these three can run, since pathCase holds a single value.
    if (this.pathCase == 0) {
      output.writeString(4, this.literalPath);
    }
    if (this.pathCase == 1) {
      output.writeString(5, this.prefixPath);
    }
    if (this.pathCase == 2) {
      output.writeString(6, this.patternPath);
    }
    if (this.mimeType != null && !this.mimeType.equals("")) {
      output.writeString(7, this.mimeType);
    }
    super.writeTo(output);
  }

  /**
   * Each is- check compares only pathCase, so it is true even when the chosen path is an empty
   * string.
   */
  public final boolean isLiteralPath() {
    return this.pathCase == 0;
  }

  public final boolean isPrefixPath() {
    return this.pathCase == 1;
  }

  public final boolean isPatternPath() {
    return this.pathCase == 2;
  }
}
