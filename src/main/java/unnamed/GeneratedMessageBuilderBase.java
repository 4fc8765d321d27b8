/*
 * Declares the short-named builder state and operations that GeneratedMessageBuilder overrides and
 * keeps equal to its long-named counterparts.
 */
package unnamed;

/**
 * The lite message builder under minified names: a = the message being built, b = built (the next
 * write copies first), n() = copyOnWrite, k() = build, p(message) = mergeFrom. The fields
 * are kept in step by GeneratedMessageBuilder.
 */
public abstract class GeneratedMessageBuilderBase extends AbstractMessageBuilder {
  /**
   * GeneratedMessageBuilder assigns this together with instance and message.
   */
  public ProtoHelper a;
  /**
   * Part of the built test, so setting it alone also makes the next write copy first.
   */
  public boolean b;

  public abstract void n();

  public abstract ProtoHelper k();

  public abstract GeneratedMessageBuilderBase p(ProtoHelper message);
}
