package unnamed;

import android.util.ArrayMap;

import com.google.android.instantapps.supervisor.memory.ProcMeminfoReader$ProcMeminfo;

import java.io.BufferedReader;
import java.io.FileReader;

public final class ProcMeminfoReader {
    /**
     * Splits each /proc/meminfo line at its first colon into a name and a value. It keeps only the
     * value characters that the negated DigitMatcher does not match. For example, "MemTotal:
     * 3961364 kB" gives 3961364. Throws IllegalStateException if MemTotal or MemFree is absent.
     */
    public static ProcMeminfoReader$ProcMeminfo readProcMeminfo() {
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/meminfo"));
            ArrayMap arrayMap = new ArrayMap();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // 58 is ':'. Lines without a colon are skipped.
                int iIndexOf = line.indexOf(58);
                if (iIndexOf != -1) {
                    String strSubstring = line.substring(0, iIndexOf);
                    CharSequence charSequenceSubstring = line.substring(iIndexOf + 1);
                    DigitMatcher digitMatcher = new DigitMatcher();
                    CharMatcher nonDigitMatcher = new NegatedMatcher(digitMatcher);
                    String string = charSequenceSubstring.toString();
                    int iIndexIn = nonDigitMatcher.indexIn(string, 0);
                    // i counts the characters removed so far, and each kept character moves left
                    // by i. For example, " 12 kB" becomes "12".
                    if (iIndexIn != -1) {
                        // Remove matching characters in place, shifting the rest left.
                        char[] charArray = string.toCharArray();
                        int i = 0;
                        for (int i2 = iIndexIn; i2 != charArray.length; i2++) {
                            if (nonDigitMatcher.matches(charArray[i2])) {
                                i++;
                            } else {
                                charArray[i2 - i] = charArray[i2];
                            }
                        }
                        string = new String(charArray, 0, charArray.length - i);
                    }
                    // A later line with the same name replaces the earlier value. A value that
                    // parseLong rejects aborts the whole read.
                    arrayMap.put(strSubstring, Long.valueOf(Long.parseLong(string)));
                }
            }
            bufferedReader.close();
            if (arrayMap.containsKey("MemTotal") && arrayMap.containsKey("MemFree")) {
                return new ProcMeminfoReader$ProcMeminfo(((Long) arrayMap.get("MemTotal")).longValue(), ((Long) arrayMap.get("MemFree")).longValue());
            }
            throw new IllegalStateException("Required memory values not found in /proc/meminfo file.");
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged without being wrapped. The throw
            // keyword only lets the call stand where a value is expected.
            throw sneakyThrow(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so the unchecked cast lets a checked
     * exception escape undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
