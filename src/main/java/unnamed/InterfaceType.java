/*
 * Enumerates interface kinds with their wire numbers for ProtoEnum; forNumber decodes, and
 * getNumber encodes while refusing UNRECOGNIZED.
 */
package unnamed;

public enum InterfaceType implements ProtoEnum {
    UNKNOWN_TYPE(0),
    AIDL(1),
    NATIVE(2),
    UNRECOGNIZED(-1);

    private InterfaceType(int value) {
        number=value;
    }

    /**
     * Only 0, 1 and 2 map to constants; any other number returns null.
     */
    public static InterfaceType forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_TYPE;
            case 1:
                return AIDL;
            case 2:
                 return NATIVE;
            default: return null;
        }
    }

    @Override
	public final int getNumber() {
        if (this==(UNRECOGNIZED)) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /**
     * Prints the wire number, so it throws for UNRECOGNIZED just as getNumber does.
     */
    @Override
	public final String toString() {
        return Integer.toString(getNumber());
    }

    private final int number;
}
