/*
 * Adds nothing beyond a constructor that passes the default instance to ProtoRawMessageInfo.
 */
package unnamed;

/** The lite message parser under another name (see ProtoRawMessageInfo). */
public class LiteParser extends ProtoRawMessageInfo {
  public LiteParser(ProtoHelper defaultInstance) {
    super(defaultInstance);
  }
}
