/*
 * Ties seventeen value kinds, UNKNOWN_TYPE through OTHER, to wire numbers 0 to 16, plus
 * UNRECOGNIZED at -1. forNumber decodes a number into a constant, while getNumber and toString
 * encode one and both reject UNRECOGNIZED.
 */
package unnamed;

public enum ParcelValueType implements ProtoEnum {
    UNKNOWN_TYPE(0),
    BOOLEAN(1),
    BYTE(2),
    CHAR(3),
    SHORT(4),
    INT(5),
    FLOAT(6),
    DOUBLE(7),
    LONG(8),
    STRING(9),
    CHAR_SEQUENCE(10),
    LIST(11),
    MAP(12),
    IBINDER(13),
    EXCEPTION(14),
    BUNDLE(15),
    OTHER(16),
    UNRECOGNIZED(-1);

    private ParcelValueType(int value) {
        number = value;
    }

    /**
     * The switch mirrors the constructor arguments. A new constant needs a matching case here, or
     * forNumber returns null for its number.
     */
    public static ParcelValueType forNumber(int value) {
        switch (value) {
            case 0 :return UNKNOWN_TYPE;
            case 1:return BOOLEAN;
            case 2:return BYTE;
            case 3:return CHAR;
            case 4:return SHORT;
            case 5:return INT;
            case 6:return FLOAT;
            case 7:return DOUBLE;
            case 8:return LONG;
            case 9:return STRING;
            case 10:return CHAR_SEQUENCE;
            case 11:return LIST;
            case 12:return MAP;
            case 13:return IBINDER;
            case 14:return EXCEPTION;
            case 15:return BUNDLE;
            case 16:return OTHER;
            default:return null;
        }
    }

    @Override
	public final int getNumber() {
        // Throws rather than exposing -1 as a number.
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
