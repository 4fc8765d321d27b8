/*
 * Builds immutable sets from arrays or varargs. The static factories send zero, one or many
 * elements to an empty set, a single-element set or a hash-table-backed set. Duplicates are
 * removed in place using an open-addressed table sized by h. Equality compares size and then
 * containsAll against any Set, and uses a hash-code shortcut only when both sides report n() true.
 * The list view is built once and cached, and serialization swaps the set for a SetSerialForm.
 */
package com.google.common.collect;

import java.util.Arrays;
import java.util.Set;

import unnamed.ArrayElements;
import unnamed.ArrayImmutableSet;
import unnamed.HashMixer;
import unnamed.ImmutableCollectionBase;
import unnamed.Preconditions2;
import unnamed.ReadOnlyIterator;
import unnamed.SetHashing;
import unnamed.SetSerialForm;
import unnamed.SingleElementSet;

public abstract class ImmutableSet extends ImmutableCollectionBase implements Set {
    /**
     * Cached list view filled in by c(); it is transient, so it is never written during
     * serialization.
     */
    private transient ImmutableList a;

    /**
     * Returns the smallest power of two whose 0.7 fraction reaches max(e, 2). For example, e=5
     * starts at highestOneBit(4)=4, doubles to 8 because 2.8<5, and stops because 5.6>=5. Callers
     * mask slots with size-1, which needs a power of two.
     */
    public static int h(int e) {
        int v = Math.max(e, 2);
        if (v < 751619276) {
            int tableSize = Integer.highestOneBit(v - 1);
            while (tableSize * 0.7 < v) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        // Beyond the loop's range the size is capped at 2^30, and a count of 2^30 or more fails
        // the argument check.
        Preconditions2.checkArgument(v < 1073741824, "collection too large");
        return 1073741824;
    }

    /**
     * Deduplicates the first count entries of elements in place. It keeps first occurrences in
     * their order and nulls the rest, so the array passed in is overwritten. A null element makes
     * it throw.
     */
    public static ImmutableSet j(int count, Object... elements) {
        switch (count) {
            case 0:
                return ArrayImmutableSet.EMPTY;
            case 1:
                Object first = elements[0];
                // Throws NullPointerException when the sole element is null.
                first.getClass();
                return l(first);
            default:
                int tableSize = h(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                // Wrapping int sum of the kept elements' hash codes, handed to the result set.
                int hashSum = 0;
                int uniqueCount = 0;
                for (int index = 0; index < count; index++) {
                    Object element = elements[index];
                    ArrayElements.checkNotNull(element, index);
                    int hashCode = element.hashCode();
                    int probe = HashMixer.mix(hashCode);
                    // Linear probing until a free slot or an equal element is found
                    while (true) {
                        // The table is always larger than count because of the 0.7 bound, so a
                        // free slot exists and the probe ends.
                        int slot = probe & mask;
                        Object existing = table[slot];
                        if (existing != null) {
                            if (existing.equals(element)) {
                                break;
                            }
                            probe++;
                        } else {
                            // Moves the element to the front of the array. uniqueCount never
                            // exceeds index, so no unread entry is overwritten.
                            elements[uniqueCount] = element;
                            table[slot] = element;
                            hashSum += hashCode;
                            uniqueCount++;
                            break;
                        }
                    }
                }
                // Clears the tail left behind by dropped duplicates.
                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    Object single = elements[0];
                    single.getClass();
                    return new SingleElementSet(single, hashSum);
                } else if (h(uniqueCount) < tableSize / 2) {
                    return j(uniqueCount, elements);
                } else {
                    // Trims the array when less than three quarters of it is used. For example,
                    // length 8 holding 5 unique elements is below 6, so it is copied to length 5.
                    if (uniqueCount < (elements.length >> 1) + (elements.length >> 2)) {
                        elements = Arrays.copyOf(elements, uniqueCount);
                    }
                    return new ArrayImmutableSet(elements, hashSum, table, mask, uniqueCount);
                }
        }
    }

    public static ImmutableSet k(Object[] elements) {
        int length = elements.length;
        switch (length) {
            case 0:
                return ArrayImmutableSet.EMPTY;
            case 1:
                return l(elements[0]);
            default:
                // Clones first so that j's in-place dedup does not overwrite the caller's array.
                return j(length, (Object[]) elements.clone());
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Returns false early only when both objects are ImmutableSet, both report n() true and
        // their hash codes differ. Otherwise it compares sizes and then calls containsAll.
        if (!(object instanceof ImmutableSet) || !n() || !((ImmutableSet) object).n() || hashCode() == object.hashCode()) {
            if (object == this) {
                return true;
            }
            if (object instanceof Set) {
                Set set = (Set) object;
                // If the other set's probe throws NullPointerException or ClassCastException, the
                // sets count as unequal.
                try {
                    if (size() == set.size()) {
                        return containsAll(set);
                    }
                    return false;
                } catch (NullPointerException | ClassCastException e) {
                }
            }
            return false;
        }
        return false;
    }

    public static ImmutableSet l(Object element) {
        return new SingleElementSet(element);
    }

    /**
     * Routed through j, so equal arguments yield a single-element set.
     */
    public static ImmutableSet m(Object first, Object second) {
        return j(2, first, second);
    }

    /**
     * Builds the list with i() on the first call and caches it in a.
     */
    @Override
    public ImmutableList c() {
        ImmutableList immutableList = this.a;
        if (immutableList == null) {
            immutableList = i();
            this.a = immutableList;
        }
        return immutableList;
    }

    @Override
    public abstract ReadOnlyIterator iterator();

    @Override
    public int hashCode() {
        return SetHashing.hashCodeOf(this);
    }

    public ImmutableList i() {
        return ImmutableList.k(toArray());
    }

    /**
     * The base answer false turns off the hash shortcut in equals; subclasses may return true.
     */
    public boolean n() {
        return false;
    }

    /**
     * Java serialization writes a SetSerialForm over toArray() in place of this set.
     */
    Object writeReplace() {
        return new SetSerialForm(toArray());
    }
}
