/*
 * Rewrites a module's text description: lines starting with "E" are dropped, the others are copied
 * in order, and one "U exidx" line is appended listing each entry of buildUnwindMap in the map's
 * iteration order.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class UnwindTableDumper {
    private static final Logger LOGGER = new Logger("StripUnusedUnwindTableTransformation");

    public static List<String> dumpUnwindTable(UnwindTables unwindTables) {
        List arrayList = new ArrayList();
        for (String line : unwindTables.moduleLines) {
            if (!line.startsWith("E")) {
                arrayList.add(line);
            }
        }
        List entries = new ArrayList(unwindTables.buildUnwindMap().entrySet());
        if (!entries.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("U exidx ");
            // Each entry adds its key and function start as eight-digit uppercase hex, its opcode
            // bytes two digits each, then a space: key 0x1234, start 0x1200 and bytes A8 B0 give
            // "00001234 00001200 A8B0 ".
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                Map.Entry entry = (Map.Entry) entries.get(i);
                long longValue = ((Long) entry.getKey()).longValue();
                stringBuilder.append(String.format(Locale.getDefault(), "%08X %08X ", new Object[]{Long.valueOf(longValue), Long.valueOf(((UnwindEntry) entry.getValue()).endAddress)}));
                List opcodes;
                try {
                    opcodes = ((UnwindEntry) entry.getValue()).getOpcodes();
                } catch (MalformedDumpException e) {
                    LOGGER.logThrowable(e, "Cannot parse CFI Opcode.");
                    // An entry whose opcodes cannot be read is written as 8000, the refused
                    // sequence, and not dropped.
                    opcodes = UnwindEntry.FINISH_OPCODES;
                }
                Iterator it = opcodes.iterator();
                while (it.hasNext()) {
                    byte b = (Byte) it.next();
                    // %02X on a Byte prints the unsigned value, so (byte) 0xA8 appears as A8.
                    stringBuilder.append(String.format(Locale.getDefault(), "%02X", new Object[]{Byte.valueOf(b)}));
                }
                stringBuilder.append(" ");
            }
            arrayList.add(stringBuilder.toString());
        }
        return arrayList;
    }
}
