package unnamed;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/** protobuf-javanano's InvalidProtocolBufferNanoException under another name. */
public class fau extends InvalidProtocolBufferNanoException {
  public fau(String description) {
    super(description);
  }
}
