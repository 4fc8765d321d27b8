package unnamed;

/** javalite's AbstractMessageLite under another name, the type some messages are held as. */
public abstract class ProtoMessageBase extends AbstractMessage {
  /** The hash code once computed by a holder of the message (0 until then). */
  public int cachedHashCode;
}
