/*
 * Javanano base class under another name; handleUnknownField stores an unrecognised tag's bytes so
 * they can be written again and passes storeUnknownField's result straight back to the parse loop.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import java.io.IOException;

/** protobuf-javanano's ExtendableMessageNano under the name its messages extend. */
public abstract class ExtensibleMessage<M extends ExtensibleMessage<M>> extends ExtendableMessageNano<M> {

  /** The name these messages call storeUnknownField by. */
  protected final boolean handleUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
    return storeUnknownField(input, tag);
  }
}
