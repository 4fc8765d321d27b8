/*
 * A parse exception subtype that adds nothing beyond passing its description to the superclass
 * constructor.
 */
package unnamed;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/** protobuf-javanano's InvalidProtocolBufferNanoException under another name. */
public class ProtoException extends InvalidProtocolBufferNanoException {
  public ProtoException(String description) {
    super(description);
  }
}
