/*
 * Defines a message with no declared fields and a validator for the six integer Ids it accepts.
 * Parsing keeps all tags as unknown field data, and equals, hashCode and clear work on that data
 * alone.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class ConsumptionAppType extends ExtendableMessageNano<ConsumptionAppType> {
    public ConsumptionAppType() {
        clear();
    }

    /**
     * Returns the value itself for 0 through 5 and throws IllegalArgumentException for anything
     * else; for example 6 fails with "6 is not a valid enum Id", and -1 fails the same way.
     */
    public static int checkIdOrThrow(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return value;
            default:
                throw new IllegalArgumentException(value + " is not a valid enum Id");
        }
    }

    public ConsumptionAppType clear() {
        this.unknownFieldData = null;
        // Resetting cachedSize to -1 forces the size to be recomputed after the unknown data is
        // dropped.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object arg) {
        if (arg == this) {
            return true;
        }
        if (!(arg instanceof ConsumptionAppType)) {
            return false;
        }
        ConsumptionAppType other = (ConsumptionAppType) arg;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    public int hashCode() {
        int result;
        // 527 is 17 * 31, so the class name hash joins the 17 seed and the total is multiplied by
        // 31, then the unknown data hash, or 0, is added.
        int result2 = (getClass().getName().hashCode() + 527) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            result = 0;
        } else {
            result = this.unknownFieldData.hashCode();
        }
        return result + result2;
    }

    public ConsumptionAppType mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
