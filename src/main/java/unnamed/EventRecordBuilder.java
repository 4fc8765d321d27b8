/*
 * Builder over a given default instance; all of its behavior is inherited from MessageBuilder.
 */
package unnamed;

/** The builder of EventRecord. */
public final class EventRecordBuilder extends MessageBuilder {
  public EventRecordBuilder(ProtoHelper defaultInstance) {
    super(defaultInstance);
  }
}
