/*
 * Enum of application-thread transaction codes 0 to 6, plus UNRECOGNIZED at -1, with each constant
 * holding its number. fromNumber maps a number back to a constant, and toString prints the number
 * by way of getNumber.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.ProtoEnum;

public enum IApplicationThreadTransactionCode$TransactionType implements ProtoEnum {
    UNKNOWN_TRANSACTION(0),
    PAUSE_ACTIVITY_TRANSACTION(1),
    STOP_ACTIVITY_TRANSACTION(2),
    WINDOW_VISIBILITY_TRANSACTION(3),
    SLEEPING_TRANSACTION(4),
    RESUME_ACTIVITY_TRANSACTION(5),
    RELAUNCH_ACTIVITY_TRANSACTION(6),
    UNRECOGNIZED(-1);

    private final int number;

    private IApplicationThreadTransactionCode$TransactionType(int number) {
        this.number = number;
    }

    /**
     * Only 0 through 6 map to constants; any other number, -1 included, returns null rather than
     * UNRECOGNIZED. For example, fromNumber(5) gives RESUME_ACTIVITY_TRANSACTION and fromNumber(7)
     * gives null.
     */
    public static IApplicationThreadTransactionCode$TransactionType fromNumber(int number) {
        IApplicationThreadTransactionCode$TransactionType protoEnum;
        switch (number) {
            case 0:
                protoEnum = UNKNOWN_TRANSACTION;
                return protoEnum;
            case 1:
                protoEnum = PAUSE_ACTIVITY_TRANSACTION;
                return protoEnum;
            case 2:
                protoEnum = STOP_ACTIVITY_TRANSACTION;
                return protoEnum;
            case 3:
                protoEnum = WINDOW_VISIBILITY_TRANSACTION;
                return protoEnum;
            case 4:
                protoEnum = SLEEPING_TRANSACTION;
                return protoEnum;
            case 5:
                protoEnum = RESUME_ACTIVITY_TRANSACTION;
                return protoEnum;
            case 6:
                protoEnum = RELAUNCH_ACTIVITY_TRANSACTION;
                return protoEnum;
        }

        protoEnum = null;
        return protoEnum;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no usable number, so asking for it throws; every other constant returns
        // the value it was declared with.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        }

        return this.number;
    }

    @Override
    public final String toString() {
        // Because this goes through getNumber, UNRECOGNIZED.toString() throws as well, while
        // RESUME_ACTIVITY_TRANSACTION prints 5.
        return Integer.toString(this.getNumber());
    }
}
