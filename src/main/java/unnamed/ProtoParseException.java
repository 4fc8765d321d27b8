package unnamed;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/** protobuf-javanano's InvalidProtocolBufferNanoException under another name. */
public class ProtoParseException extends InvalidProtocolBufferNanoException {
  public ProtoParseException(String description) {
    super(description);
  }
}
