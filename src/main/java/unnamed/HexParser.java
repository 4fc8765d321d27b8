/*
 * Static helpers that turn hex text from a dump into numbers: a single value, or a list of 32-bit
 * words built from byte pairs. A third helper turns a 31-bit self-relative offset into an absolute
 * address. Parse failures become MalformedDumpException carrying the offending text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HexParser {
    /**
     * Uses Long.parseLong in base 16, so a leading minus sign is accepted and text too large for a
     * long fails like any other bad input.
     */
    public static long parseHexLong(String hex) throws MalformedDumpException {
        try {
            return Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            String valueOf = String.valueOf(hex);
            StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 38);
            stringBuilder.append("Cannot convert ");
            stringBuilder.append(valueOf);
            stringBuilder.append(" into an unsigned long.");
            throw new MalformedDumpException(stringBuilder.toString());
        }
    }

    /**
     * Works in two passes: every two characters become one byte in byteValues, then each group of
     * four bytes becomes one word. An odd character count fails in the first pass and a byte count
     * not divisible by four fails in the second; empty input yields an empty list.
     */
    public static List<Long> parseWordList(String hex) throws MalformedDumpException {
        int[] byteValues = new int[(hex.length() / 2)];
        int pos = 0;
        while (pos < hex.length()) {
            int end = pos + 2;
            if (end > hex.length()) {
                end = hex.length();
                StringBuilder stringBuilder = new StringBuilder(49);
                stringBuilder.append("Dangling leftover words: ");
                stringBuilder.append(pos);
                stringBuilder.append(", ");
                stringBuilder.append(end);
                throw new MalformedDumpException(stringBuilder.toString());
            }
            try {
                byteValues[pos / 2] = Integer.parseInt(hex.substring(pos, end), 16);
                pos = end;
            } catch (NumberFormatException e) {
                String substring = hex.substring(pos, end);
                StringBuilder stringBuilder2 = new StringBuilder(String.valueOf(substring).length() + 16);
                stringBuilder2.append("Cannot convert ");
                stringBuilder2.append(substring);
                stringBuilder2.append(".");
                throw new MalformedDumpException(stringBuilder2.toString());
            }
        }
        List arrayList = new ArrayList();
        for (int wordStart = 0; wordStart < byteValues.length; wordStart += 4) {
            int wordEnd = wordStart + 4;
            if (wordEnd > byteValues.length) {
                int length = byteValues.length;
                StringBuilder stringBuilder3 = new StringBuilder(49);
                stringBuilder3.append("Dangling leftover words: ");
                stringBuilder3.append(wordStart);
                stringBuilder3.append(", ");
                stringBuilder3.append(length);
                throw new MalformedDumpException(stringBuilder3.toString());
            }
            // Little-endian: the first byte is the least significant.
            arrayList.add(Long.valueOf(((((long) byteValues[wordStart + 3] << 8 | byteValues[wordStart + 2]) << 8 | byteValues[wordStart + 1]) << 8) | byteValues[wordStart]));
        }
        return arrayList;
    }

    /**
     * Keeps the low 31 bits of the word, sign-extends from bit 30, ignores bit 31, then adds the
     * address the word was read from. Example: word 0x7FFFFFF0 at address 0x1000 gives offset -16
     * and result 0xFF0.
     */
    static long resolvePrel31(long address, long offsetWord) {
        long offset = 0 | (((offsetWord & 1073741824) != 0 ? offsetWord | 0xffffffff80000000L : offsetWord & 2147483647L) << 0);
        return (offset >> 0) + address;
    }
}
