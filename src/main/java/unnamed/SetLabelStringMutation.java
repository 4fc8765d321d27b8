/*
 * Mutation that stores its string as typed-value case 4 of the builder's EntryProto, copying the
 * instance first if needsCopy is set. EventComparator compares case 4 before cases 5 and 3.
 */
package unnamed;

public final class SetLabelStringMutation extends Mutator {
    final String value;

    public SetLabelStringMutation(String value) {
        this.value = value;
    }

    @Override
    public final void apply(MessageBuilder messageBuilder) {
        String value = this.value;
        if (messageBuilder.needsCopy) {
            messageBuilder.copyOnWrite();
            messageBuilder.needsCopy = false;
        }
        EntryProto entry = (EntryProto) messageBuilder.instance;
        EntryProto defaultEntry = EntryProto.defaultInstance;
        // A null value throws NullPointerException here, before the entry changes. Setting the
        // case replaces whatever typed value the entry held before.
        value.getClass();
        entry.typedValueCase = 4;
        entry.typedValue = value;

    }

}
