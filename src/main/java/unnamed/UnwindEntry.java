/*
 * One exception-index entry: the address field holds the function start resolved from the entry's
 * first word, and the raw second word is kept for decoding. getOpcodes turns that word into opcode
 * bytes, taken either from the word itself or from the linked extab section. contains lets
 * RangeIndex treat the entry as covering everything from its start upward.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UnwindEntry extends CodeRange {
    /**
     * Bytes 0x80 0x00, which StackUnwinder decodes as the refused command.
     */
    static final List<Byte> FINISH_OPCODES = Arrays.asList(new Byte[]{Byte.valueOf((byte) -128), Byte.valueOf((byte) 0)});
    private final List<Byte> cachedOpcodes = new ArrayList();
    private final long extabAddress;
    public final long endAddress;
    private final long encodedWord;
    private final UnwindSection extabSection;

    public UnwindEntry(long extabAddress, long endAddress, long encodedWord, UnwindSection extabSection) {
        super(endAddress);
        this.extabAddress = extabAddress;
        this.endAddress = endAddress;
        this.encodedWord = encodedWord;
        this.extabSection = extabSection;
    }

    // Appends the lowest 2, 3 or 4 bytes of the word, most significant first.
    private static void appendWord(List<Byte> list, long word, int byteCount) {
        switch (byteCount) {
            case 2:
                break;
            default:
                list.add(Byte.valueOf((byte) ((word >>> 24) & 255)));
                // fall through
            case 3:
                list.add(Byte.valueOf((byte) ((word >>> 16) & 255)));
                break;
        }
        list.add(Byte.valueOf((byte) ((word >>> 8) & 255)));
        list.add(Byte.valueOf((byte) (word & 255)));
    }

    public final List<Byte> getOpcodes() throws MalformedDumpException {
        if (!this.cachedOpcodes.isEmpty()) {
            return this.cachedOpcodes;
        }
        List<Byte> opcodes = new ArrayList();
        long address = this.extabAddress;
        long word = this.encodedWord;
        // With bit 31 clear the word points into extab; with it set, up to three opcode bytes sit
        // in its low 24 bits, e.g. 0x80A8B0B0 gives A8 B0 B0.
        if ((word & -2147483648L) == 0) {
            UnwindSection section = this.extabSection;
            if (section == null) {
                throw new MalformedDumpException("CFI opcode needs additional extab data.");
            }
            // readEntry throws when extabAddress falls outside the section's words.
            long header = section.readEntry(address);
            long nextAddress = address + 4;
            // The extab header must itself have bit 31 set, and its bits 23-16 count the extra
            // words: header 0x8101B0A8 gives B0 A8, then the four bytes of the next word.
            if ((-2147483648L & header) == 0) {
                throw new MalformedDumpException("Cannot unwind generic CFI instructions.");
            }
            appendWord(opcodes, header, 2);
            int extraWords = ((int) (header >> 16)) & 255;
            for (int i = 0; i < extraWords; i++) {
                appendWord(opcodes, this.extabSection.readEntry(nextAddress), 4);
                nextAddress += 4;
            }
        } else {
            appendWord(opcodes, word, 3);
        }
        return opcodes;
    }

    @Override
    public final long getAddress() {
        return this.endAddress;
    }

    @Override
    public final boolean contains(long address) {
        // No upper bound: any address at or above endAddress matches, including an address equal
        // to it. RangeIndex's floor lookup picks the entry.
        return this.endAddress <= address;
    }
}
