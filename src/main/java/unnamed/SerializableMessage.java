/*
 * The default writeTo casts this to AbstractMessage, so any other implementor gets a
 * ClassCastException unless it overrides the method.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A message that writes its wire form to a stream (MessageLite.writeTo(OutputStream)). */
public interface SerializableMessage {
  default void writeTo(OutputStream output) throws IOException {
    ((AbstractMessage) this).writeToStream(output);
  }
}
