/*
 * Builds lite messages from a given default instance; clone is narrowed so that copies come back
 * typed as MessageBuilder without a cast.
 */
package unnamed;

/** The lite message builder under the name most messages use (see GeneratedMessageBuilder). */
public class MessageBuilder extends ProtoBuilder {
  public MessageBuilder(ProtoHelper defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public MessageBuilder clone() {
    return (MessageBuilder) super.clone();
  }
}
