/*
 * Holds a nano-runtime protocol buffer message that defines no fields. Any field found while
 * parsing is kept in the inherited unknownFieldData. That unknown data is the only state that
 * equals and hashCode look at.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsSecurityAlertAssistContainer
        extends ExtendableMessageNano<MyAppsSecurityAlertAssistContainer> {

    public MyAppsSecurityAlertAssistContainer() {
        clear();
    }

    /**
     * Removes stored unknown fields and sets cachedSize to -1 so the serialized size is computed
     * afresh.
     */
    public MyAppsSecurityAlertAssistContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsSecurityAlertAssistContainer) {
            MyAppsSecurityAlertAssistContainer container = (MyAppsSecurityAlertAssistContainer) o;
            // Null and empty unknownFieldData are treated as the same, so empty messages are equal
            // whether or not they ever parsed anything.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return container.unknownFieldData == null || container.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(container.unknownFieldData);
            }
        }
        return false;
    }

    /**
     * Null or empty unknown data contributes 0, so equal messages share the hash (nameHash + 527)
     * * 31.
     */
    public int hashCode() {
        return ((getClass().getName().hashCode() + 527) * 31) + ((unknownFieldData == null
                || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
    }

    public MyAppsSecurityAlertAssistContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // A 0 tag means input is exhausted; all other tags are kept as unknown fields, and parsing
        // stops if storeUnknownField returns false.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
