/*
 * Abstract step that edits a MessageBuilder in place.
 */
package unnamed;

public abstract class Mutator {
  public abstract void apply(MessageBuilder messageBuilder);
}
