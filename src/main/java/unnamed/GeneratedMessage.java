package unnamed;

/** The lite message base (GeneratedMessageLite) under another name (see ProtoHelper). */
public abstract class GeneratedMessage extends ProtoHelper {
}
