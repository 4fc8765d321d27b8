/*
 * Enumerates the kinds of caller key with their wire numbers. forNumber decodes a number,
 * getNumber encodes one, and toString prints that number, so printing UNRECOGNIZED throws.
 */
package unnamed;

public enum CallerKeyType implements ProtoEnum {
    DEFAULT(0),
    CUSTOM(1),
    CUSTOM_PARCEL(2),
    UID(3),
    PID(4),
    PACKAGE_NAME(5),
    NONE(6),
    UNRECOGNIZED(-1);

    private CallerKeyType(int value) {
        number = value;
    }

    /**
     * Numbers 0 to 6 map one to one; any other number, -1 included, yields null rather than
     * UNRECOGNIZED.
     */
    public static CallerKeyType forNumber(int value) {
        switch (value) {
            case 0:return DEFAULT;
            case 1:return CUSTOM;
            case 2:return CUSTOM_PARCEL;
            case 3:return UID;
            case 4:return PID;
            case 5:return PACKAGE_NAME;
            case 6:return NONE;
            default:return null;
        }
    }

    @Override
	public final int getNumber() {
        if (this==(UNRECOGNIZED)) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    @Override
	public final String toString() {
        return Integer.toString(getNumber());
    }

    private final int number;
}
