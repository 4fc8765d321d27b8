/*
 * Mutation that writes a name, and a value only when it is non-empty, into the EntryProto held by
 * a MessageBuilder. Before a write, if the builder's needsCopy flag is set, it calls copyOnWrite
 * and clears the flag, then writes to the builder's current instance.
 */
package unnamed;

import android.text.TextUtils;

public final class NameValueMutation extends Mutator {
    final String name;
    final String value;

    public NameValueMutation(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void apply(MessageBuilder messageBuilder) {
        String name = this.name;
        if (messageBuilder.needsCopy) {
            messageBuilder.copyOnWrite();
            messageBuilder.needsCopy = false;
        }
        EntryProto entry = (EntryProto) messageBuilder.instance;
        EntryProto defaultEntry = EntryProto.defaultInstance;
        // A null name throws NullPointerException here, before the entry is written.
        name.getClass();
        entry.name = name;
        // A null or empty value leaves the entry's existing value in place rather than clearing
        // it. For example, ("id", "") sets only the name.
        if (!TextUtils.isEmpty(value)) {
            String value = this.value;
            if (messageBuilder.needsCopy) {
                messageBuilder.copyOnWrite();
                messageBuilder.needsCopy = false;
            }
            EntryProto entry2 = (EntryProto) messageBuilder.instance;
            // A null value can't reach here, since TextUtils.isEmpty is true for null.
            value.getClass();
            entry2.value = value;
        }
    }

}
