package unnamed;

/** The base type of text holders (TextHolder); no file calls a member of it. */
public abstract class BaseText {
}
