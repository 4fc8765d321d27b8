package unnamed;

/** javalite's Parser under another name. */
public interface MessageParser extends ProtoParser {
}
