/*
 * Holds one module's parsed data with the dump's captured stack and registers, and builds from
 * them a map from code addresses to exception-index entries. buildUnwindMap checks every stack
 * word and initial register against the function ranges, finds the exidx and extab sections that
 * start at the matching function's address, and stores the entry covering the value. Results go
 * into the map passed to the constructor, and each exidx section's parsed entries are indexed once
 * and reused through unwindCache.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;

public final class UnwindTables {
    public final List<String> moduleLines;
    public final String moduleName;
    public final long loadBase;
    public final String buildId;
    public final long stackBase;
    public final List<Long> stackWords;
    public final List<CodeRange> functionRanges;
    private final List<UnwindSection> sections;
    public final RegisterState initialRegs;
    private final Map<Long, UnwindEntry> unwindMap;
    private final Map<Long, RangeIndex> unwindCache = new HashMap();
    private final SortedSet<CodeRange> sortedFunctions = new TreeSet<>(CodeRange::compareByAddress);

    public UnwindTables(List<String> moduleLines, String moduleName, long loadBase, String buildId, long stackBase, List<Long> stackWords, List<CodeRange> functionRanges, List<UnwindSection> sections, RegisterState initialRegs, Map<Long, UnwindEntry> unwindMap) {
        this.moduleLines = moduleLines;
        this.moduleName = moduleName;
        this.loadBase = loadBase;
        this.buildId = buildId;
        this.stackBase = stackBase;
        this.stackWords = stackWords;
        this.functionRanges = functionRanges;
        this.sections = sections;
        this.initialRegs = initialRegs;
        this.unwindMap = unwindMap;
    }

    final Map<Long, UnwindEntry> buildUnwindMap() {
        // A non-empty map, whether supplied or built earlier, is returned as is; an empty one is
        // computed again on each call.
        if (!this.unwindMap.isEmpty()) {
            return this.unwindMap;
        }
        // Without function ranges, sections or initial registers nothing can match, so the empty
        // map is returned.
        if (this.functionRanges.isEmpty() || this.sections.isEmpty() || this.initialRegs == null) {
            return this.unwindMap;
        }
        RangeIndex rangeIndex = new RangeIndex(this.functionRanges);
        LongSparseArray exidxSections = new LongSparseArray();
        LongSparseArray extabSections = new LongSparseArray();
        for (UnwindSection unwindSection : this.sections) {
            // Sections are keyed by start, so a later section with the same name and start
            // replaces an earlier one.
            if (unwindSection.name.equals(".ARM.exidx")) {
                exidxSections.put(unwindSection.start, unwindSection);
            } else if (unwindSection.name.equals(".ARM.extab")) {
                extabSections.put(unwindSection.start, unwindSection);
            }
        }
        List addresses = new ArrayList();
        addresses.addAll(this.stackWords);
        addresses.addAll(this.initialRegs.registers);
        int size = addresses.size();
        for (int i = 0; i < size; i++) {
            long longValue = ((Long) addresses.get(i)).longValue();
            // The cast requires functionRanges to hold SymbolRange objects; a value outside every
            // range is skipped.
            SymbolRange symbolRange = (SymbolRange) rangeIndex.findRange(longValue);
            if (symbolRange != null) {
                // Sections are matched only when their start equals the symbol's start address
                // exactly.
                UnwindSection exidxSection = (UnwindSection) exidxSections.get(symbolRange.address);
                UnwindSection extabSection = (UnwindSection) extabSections.get(symbolRange.address);
                if (exidxSection != null) {
                    RangeIndex entryIndex;
                    if (this.unwindCache.containsKey(Long.valueOf(exidxSection.start))) {
                        entryIndex = Objects.requireNonNull(this.unwindCache.get(Long.valueOf(exidxSection.start)));
                    } else {
                        // Each exidx entry is a pair of words: function start and unwind data.
                        List entries = new ArrayList();
                        int index = 0;
                        while (index < exidxSection.entries.size()) {
                            int nextIndex = index + 1;
                            // Words i and i + 1 are resolved relative to their own addresses, base
                            // + 4i and base + 4(i + 1): the first gives the function start, the
                            // second the extab address, and the raw second word is also kept for
                            // opcodes held in the word itself.
                            entries.add(new UnwindEntry(HexParser.resolvePrel31(exidxSection.base + (((long) nextIndex) * 4), ((Long) exidxSection.entries.get(nextIndex)).longValue()), HexParser.resolvePrel31(exidxSection.base + (((long) index) * 4), ((Long) exidxSection.entries.get(index)).longValue()), ((Long) exidxSection.entries.get(nextIndex)).longValue(), extabSection));
                            index += 2;
                        }
                        entryIndex = new RangeIndex(entries);
                        this.unwindCache.put(Long.valueOf(exidxSection.start), entryIndex);
                    }
                    UnwindEntry unwindEntry = (UnwindEntry) entryIndex.findRange(longValue);
                    if (unwindEntry != null) {
                        try {
                            // A MalformedDumpException, for example from a missing extab section,
                            // leaves this value out and the scan continues; a repeated value
                            // rewrites the same key.
                            if (!unwindEntry.getOpcodes().isEmpty()) {
                                this.sortedFunctions.add(unwindEntry);
                                this.unwindMap.put(Long.valueOf(longValue), unwindEntry);
                            }
                        } catch (MalformedDumpException e) {
                        }
                    }
                }
            }
        }
        return this.unwindMap;
    }
}
