package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** protobuf-lite's InvalidProtocolBufferException under its minified name. */
public class fgs extends InvalidProtocolBufferException {
  public fgs(InvalidProtocolBufferException cause) {
    super(cause.getMessage());
    initCause(cause);
  }
}
