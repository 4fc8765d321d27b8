package com.google.android.instantapps.supervisor.memory;

import android.util.ArrayMap;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Map;

import unnamed.CharPredicate;
import unnamed.CharSet;
import unnamed.CharSetMatcher;
import unnamed.Preconditions;

/** Simple util class to read from the proc/meminfo file. */
public final class ProcMeminfoReader {

    /**
     * Reads proc/meminfo to look for the presence of memFree and memTotal values if set.
     * Otherwise, it throws an IllegalStateException value to indicate that
     * the expected values were not found.
     */
    public static ProcMeminfoReader$ProcMeminfo read() {
        try {
            BufferedReader bufferedReader =
                    new BufferedReader(new FileReader("/proc/meminfo"));
            Map<String, Long> procMeminfoMap = new ArrayMap<>();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines without a colon are ignored. The key is the text before the first colon,
                // untrimmed, and a repeated key keeps its last value.
                int colon = line.indexOf(':');
                if (colon != -1) {
                    String key = line.substring(0, colon);
                    CharSequence value = line.substring(colon + 1);

                    // Every character this matcher accepts is removed from the value before
                    // parsing.
                    CharPredicate matchingChars = new CharSetMatcher(new CharSet());

                    // Remove every matching character from the value before parsing it.
                    int first;
                    // Find the first matching character.
                    String string = value.toString();
                    int len = string.length();
                    Preconditions.checkPositionIndex(0, len);
                    int i = 0;
                    while (true) {
                        if (i == len) {
                            first = -1;
                            break;
                        }
                        if (matchingChars.matches(string.charAt(i))) {
                            first = i;
                            break;
                        }
                        i++;
                    }
                    if (first != -1) {
                        char[] chars = string.toCharArray();

                        // Shift the remaining non-matching characters to the left.
                        int nextWritePosition = 1;
                        for (int x = first + 1; x != chars.length; ++x) {
                            if (matchingChars.matches(chars[x])) {
                                nextWritePosition++;
                            } else {
                                chars[x - nextWritePosition] = chars[x];
                            }
                        }

                        string = new String(chars, 0, chars.length - nextWritePosition);
                    }

                    // Any value that is not a plain integer after removal throws
                    // NumberFormatException and aborts the whole read, not just this line.
                    long longValue = Long.parseLong(string);
                    procMeminfoMap.put(key, longValue);
                }
            }
            bufferedReader.close();

            // Values are stored as parsed, with no unit conversion; other keys are read but not
            // returned.
            if (!procMeminfoMap.containsKey("MemTotal") ||
                    !procMeminfoMap.containsKey("MemFree")) {
                throw new IllegalStateException("Required memory values not found in /proc/meminfo file.");
            }

            return new ProcMeminfoReader$ProcMeminfo(
                    procMeminfoMap.get("MemTotal"),
                    procMeminfoMap.get("MemFree"));

        } catch (Throwable t) {
            // Every failure, including IOException, NumberFormatException and the missing-key
            // case, reaches the caller unwrapped and undeclared.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows {@code thrown} unchanged, including checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so a checked exception passes without a throws clause;
        // the return type only lets callers write "throw".
        throw (T) thrown;
    }
}
