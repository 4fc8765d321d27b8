/*
 * Same parser as ProtoRawMessageInfo, also typed as a MessageParser so it fits where that
 * interface is wanted.
 */
package unnamed;

/** The lite message parser under another name (see ProtoRawMessageInfo). */
public class DefaultParser extends ProtoRawMessageInfo implements MessageParser {
  public DefaultParser(ProtoHelper defaultInstance) {
    super(defaultInstance);
  }
}
