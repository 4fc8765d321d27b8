/*
 * Mutator that stores a fixed string as a ValueMessage's value, setting the case marker.
 */
package unnamed;

public final class StringValueMutator extends Mutator {
  final String value;

  public StringValueMutator(String value) {
    this.value = value;
  }

  @Override
  public final void apply(MessageBuilder messageBuilder) {
    String str = value;
    // A built message is copied first so the edit never touches an instance already handed out.
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWrite();
      messageBuilder.isBuilt = false;
    }
    ValueMessage message = (ValueMessage) messageBuilder.instance;
    ValueMessage defaultInstance = ValueMessage.defaultInstance;
    // Rejects a null value with NullPointerException before the message is changed.
    str.getClass();
    // Stores the string under value case 5.
    message.valueCase = 5;
    message.value = str;
  }
}
