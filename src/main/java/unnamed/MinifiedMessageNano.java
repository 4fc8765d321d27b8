/*
 * Maps the nano message base class onto short method names. computeSerializedSize, writeTo and
 * mergeFrom are final here and forward to b, a(output) and a(input), which subclasses override.
 * a(input, tag) exposes storeUnknownField to those subclasses.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * protobuf-javanano's ExtendableMessageNano with minified members. Its messages override the
 * methods by their short names: b() sizes, a(output) writes, a(input) reads (returning nothing),
 * and a(input, tag) keeps an unknown field.
 */
public abstract class MinifiedMessageNano<M extends MinifiedMessageNano<M>> extends ExtendableMessageNano<M> {

  @Override
  protected final int computeSerializedSize() {
    return b();
  }

  /**
   * By default only what the base class counts is sized, such as unknown fields. An override that
   * writes more must add that size, or the sizes will disagree.
   */
  protected int b() {
    return super.computeSerializedSize();
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    a(output);
  }

  public void a(CodedOutputByteBufferNano output) throws IOException {
    super.writeTo(output);
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    a(input);
    // this is returned here because a(input) returns nothing, so callers that chain on mergeFrom
    // still get the message.
    return this;
  }

  public abstract void a(CodedInputByteBufferNano input) throws IOException;

  /**
   * A subclass read loop can pass each tag it does not know to this method. The loop should stop
   * when the method returns false.
   */
  protected final boolean a(CodedInputByteBufferNano input, int tag) throws IOException {
    return storeUnknownField(input, tag);
  }
}
