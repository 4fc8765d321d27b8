/*
 * A builder subclass whose only change is narrowing clone's return type to ProtoBuilder, so
 * callers need no cast.
 */
package unnamed;

/** The lite message builder under another name (see GeneratedMessageBuilder). */
public class ProtoBuilder extends GeneratedMessageBuilder {
  public ProtoBuilder(ProtoHelper defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public ProtoBuilder clone() {
    return (ProtoBuilder) super.clone();
  }
}
