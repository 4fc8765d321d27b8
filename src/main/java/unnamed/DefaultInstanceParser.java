/*
 * Adds only a constructor; parsing is inherited from ProtoRawMessageInfo, built around the
 * message's default instance.
 */
package unnamed;

/** The lite message parser under another name (see ProtoRawMessageInfo). */
public class DefaultInstanceParser extends ProtoRawMessageInfo {
  public DefaultInstanceParser(ProtoHelper defaultInstance) {
    super(defaultInstance);
  }
}
