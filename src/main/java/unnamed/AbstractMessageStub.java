/*
 * Marks each BuildableMessage operation final and has each one throw a NullPointerException
 * through throw null when called, so no subclass can override cloning, building, serializing or
 * writing to a stream.
 */
package unnamed;

import java.io.OutputStream;

public abstract class AbstractMessageStub implements BuildableMessage {
  @Override
  public final Object clone() {
    throw null;
  }

  @Override
  public final ProtoMessageBuilder newBuilderForType() {
    throw null;
  }

  @Override
  public final void writeTo(CodedOutput output) {
    throw null;
  }

  @Override
  public final ProtoMessageBuilder toBuilder() {
    throw null;
  }

  @Override
  public final BuildableMessage getPrototype() {
    throw null;
  }

  @Override
  public final ByteSource toByteSource() {
    throw null;
  }

  @Override
  public final void writeToStream(OutputStream output) {
    throw null;
  }

  @Override
  public final byte[] toByteArray() {
    throw null;
  }
}
