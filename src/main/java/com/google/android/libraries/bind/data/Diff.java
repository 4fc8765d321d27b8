/*
 * Diff describes one edit to a list as a type code plus an inclusive range from startPosition to
 * endPosition. The static factories build insertions, removals, moves and single-item changes.
 * merge joins two diffs of one non-move type into a single wider range, and overlaps decides
 * whether they qualify. compareTo sorts by type code, then by start position.
 */
package com.google.android.libraries.bind.data;

/**
 * A difference description.
 */
public final class Diff implements Comparable<Diff> {

    /**
     * The constants' numeric order is the sort order used by compareTo: removals first, then
     * insertions, moves and changes.
     */
    private static final int REMOVAL = 0;
    private static final int INSERTION = 1;
    private static final int MOVE = 2;
    private static final int CHANGE = 3;

    final int type;
    /**
     * Both positions are inclusive; for a move they are simply the two positions passed to move().
     */
    final int startPosition;
    final int endPosition;

    private Diff(int type, int startPosition, int endPosition) {
        this.type = type;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    /**
     * Merges two diffs. Requires that the diffs are overlapping and of the same type.
     */
    static Diff merge(Diff diff1, Diff diff2) {
        // The order of checks decides which exception a bad pair gets: a type mismatch is reported
        // before a move, and a move before non-overlap.
        if (diff1.type != diff2.type) {
            throw new IllegalArgumentException("Cannot merge diffs with different types.");
        }
        if (diff1.type == MOVE) {
            throw new IllegalArgumentException("Cannot merge MOVE diffs.");
        }
        // This is called on diff2, so for insertions and changes diff2 must start right after
        // diff1 ends, e.g. change(4) then change(5).
        if (!diff2.overlaps(diff1)) {
            throw new IllegalArgumentException("Cannot merge non-overlapping diffs.");
        }
        Diff merged;
        switch (diff1.type) {
            case REMOVAL:
                // A repeated removal extends the range by one, so removal(3,1) merged with
                // removal(3,1) gives 3..4, two items removed starting at 3.
                merged = new Diff(diff1.type, diff1.startPosition, diff2.endPosition + 1);
                break;
            default:
                // Insertions and changes take diff1's start and diff2's end, e.g. insertion 2..3
                // plus insertion 4..6 gives 2..6.
                merged = new Diff(diff1.type, diff1.startPosition, diff2.endPosition);
                break;
        }
        return merged;
    }

    /**
     * Returns true if two diffs can be merged into one.
     */
    boolean overlaps(Diff that) {
        boolean overlaps = true;
        if (this.type != that.type || this.type == MOVE) {
            overlaps = false;
        } else {
            switch (this.type) {
                case REMOVAL:
                    // Removals qualify only when both ranges are identical, since each removal
                    // shifts later items back onto the same positions.
                    overlaps = this.startPosition == that.startPosition &&
                            this.endPosition == that.endPosition;
                    break;
                case INSERTION:
                case CHANGE:
                    overlaps = this.startPosition == that.endPosition + 1;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown type.");
            }
        }
        return overlaps;
    }

    /**
     * Range insertion.
     */
    public static Diff insertion(int startPosition, int numItems) {
        // For example, insertion(5, 3) covers 5..7; a count of zero gives end below start and
        // getNumItems() of 0.
        return new Diff(INSERTION, startPosition, startPosition + numItems - 1);
    }

    /**
     * Range removal.
     */
    public static Diff removal(int startPosition, int numItems) {
        return new Diff(REMOVAL, startPosition, startPosition + numItems - 1);
    }

    /**
     * Range move.
     */
    public static Diff move(int startPosition, int endPosition) {
        return new Diff(MOVE, startPosition, endPosition);
    }

    /**
     * Range change.
     */
    public static Diff change(int startPosition) {
        return new Diff(CHANGE, startPosition, startPosition);
    }

    /**
     * Gets the number of items in this diff.
     */
    public int getNumItems() {
        return endPosition - startPosition + 1;
    }

    @Override
    public String toString() {
        final String type = typeToString(this.type);
        return "Diff{" +
                "type=" + type +
                ", startPosition=" + startPosition +
                ", endPosition=" + endPosition +
                '}';
    }

    private static String typeToString(int type) {
        switch (type) {
            case REMOVAL:
                return "Removal";
            case INSERTION:
                return "Insertion";
            case MOVE:
                return "Move";
            case CHANGE:
                return "Change";
        }
        // Any unknown type code prints as an empty name.
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Diff diff = (Diff) o;

        // All three fields take part here and in hashCode, so equal diffs hash alike.
        if (endPosition != diff.endPosition) return false;
        if (startPosition != diff.startPosition) return false;
        if (type != diff.type) return false;

        return true;
    }

    /**
     * Order diffs by {@link #type} in the following order: Removal, Insertion, Move, Change.
     * <p>
     * Order diffs by {@link #startPosition}.
     */
    @Override
    public int compareTo(Diff that) {
        if (this.type != that.type) {
            return compareInt(this.type, that.type);
        }
        return compareInt(this.startPosition, that.startPosition);
    }

    private static int compareInt(int a, int b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + startPosition;
        result = 31 * result + endPosition;
        return result;
    }
}
