/*
 * A subclass of UninitializedMessageException whose no-argument constructor passes a null message
 * to its parent.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;

/** javalite's UninitializedMessageException under its renamed name. */
public class UninitializedMessageError extends UninitializedMessageException {
  public UninitializedMessageError() {
    // The cast picks the MessageLite constructor; a bare null would match more than one
    // constructor and not compile.
    super((MessageLite) null);
  }
}
