/*
 * Holds a nano ApplicationProperties message by reference and encodes it fresh on each toByteArray
 * call, so later edits to that message show up in the bytes.
 */
package unnamed;

import com.google.android.wh.proto.nano.ApplicationProperties;
import com.google.protobuf.nano.MessageNano;

/** The application properties sent when registering with Phenotype, serialized as callers ask. */
public final class RegistrationParams {
  public final ApplicationProperties properties;

  public RegistrationParams(ApplicationProperties properties) {
    this.properties = properties;
  }

  public byte[] toByteArray() {
    return MessageNano.toByteArray(properties);
  }
}
