/*
 * Parses /proc/meminfo into name-to-number pairs and returns MemTotal and MemFree as a
 * ProcMeminfo. Every line with a colon is kept: the text before the colon is the key, and every
 * non-digit is stripped from the rest before parsing, so units are dropped and the numbers stay as
 * written in the file. Any failure, such as an I/O error, a value with no digits or a missing
 * field, is rethrown unchecked.
 */
package unnamed;

import android.util.ArrayMap;

import com.google.android.instantapps.supervisor.memory.ProcMeminfoReader$ProcMeminfo;

import java.io.BufferedReader;
import java.io.FileReader;

public final class ProcMeminfoReader {
    public static ProcMeminfoReader$ProcMeminfo readProcMeminfo() {
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"));
            ArrayMap values = new ArrayMap();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                int colon = line.indexOf(58);
                if (colon != -1) {
                    String name = line.substring(0, colon);
                    CharSequence rawValue = line.substring(colon + 1);
                    DigitMatcher digitMatcher = new DigitMatcher();
                    CharMatcher nonDigitMatcher = new NegatedMatcher(digitMatcher);
                    String value = rawValue.toString();
                    // An index of -1 means the remainder is all digits, so it is parsed as is and
                    // the char copy below is skipped.
                    int firstNonDigit = nonDigitMatcher.indexIn(value, 0);
                    // removed counts the characters removed so far, and each kept character moves
                    // left by removed. For example, " 12 kB" becomes "12".
                    if (firstNonDigit != -1) {
                        // Remove matching characters in place, shifting the rest left.
                        char[] charArray = value.toCharArray();
                        int removed = 0;
                        for (int i = firstNonDigit; i != charArray.length; i++) {
                            if (nonDigitMatcher.matches(charArray[i])) {
                                removed++;
                            } else {
                                charArray[i - removed] = charArray[i];
                            }
                        }
                        value = new String(charArray, 0, charArray.length - removed);
                    }
                    // If nothing but non-digits follows the colon, the stripped string is empty
                    // and parseLong throws NumberFormatException, which ends the whole read.
                    values.put(name, Long.valueOf(Long.parseLong(value)));
                }
            }
            bufferedReader.close();
            // Both keys are required; every other parsed key is discarded.
            if (values.containsKey("MemTotal") && values.containsKey("MemFree")) {
                return new ProcMeminfoReader$ProcMeminfo(((Long) values.get("MemTotal")).longValue(), ((Long) values.get("MemFree")).longValue());
            }
            throw new IllegalStateException("Required memory values not found in /proc/meminfo file.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without wrapping or declaring it, because the inferred type parameter
     * lets a checked IOException pass as unchecked. The RuntimeException return type exists only
     * so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
