/*
 * Builds a ModuleProto event from a version code and the current wall-clock time, using the
 * message's builder.
 */
package unnamed;

final class EventLogFactory {
    static ModuleProto createEvent(final int versionCode) {
        final MessageBuilder builder = ModuleProto.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        final ModuleProto moduleProto = (ModuleProto) builder.instance;
        // The parameter is stored minus one, so createEvent(3) puts 2 in sizeBytes. Bit 0x1 is
        // then ORed into the instance's own versionCode field, which is separate from the
        // parameter.
        moduleProto.sizeBytes = versionCode - 1;
        moduleProto.versionCode |= 0x1;

        // create the timestamp and assign event
        final long currentTimeMillis = System.currentTimeMillis();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        final ModuleProto moduleProto2 = (ModuleProto) builder.instance;
        moduleProto2.versionCode |= 0x2;
        // Bit 0x2 goes with the timestamp write, so the built event carries both bits.
        moduleProto2.timestamp = currentTimeMillis;
        return (ModuleProto) builder.build();
    }
}
