/*
 * A list that repeated fields use, wrapping an ArrayList with a modifiable flag. Once
 * makeImmutable has run, every write throws UnsupportedOperationException, and writers call
 * mutableCopyWithCapacity to get a list they can change. Reads always work, whatever the state of
 * the flag.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The list a repeated field holds (javalite's ProtobufArrayList, which is not public): a list that
 * building makes read-only, after which writers take a mutable copy.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayProtoList extends AbstractList
    implements ProtoList2, ProtoFieldList, ProtoLists, ProtoFields, ProtoArrayList, ProtoIntList {
  // EMPTY is created unmodifiable, so the shared instance can never be changed by one user and
  // then seen changed by others.
  public static final ArrayProtoList EMPTY = new ArrayProtoList(new ArrayList(0), false);

  private final List elements;
  private boolean modifiable;

  private ArrayProtoList(List elements, boolean modifiable) {
    this.elements = elements;
    this.modifiable = modifiable;
  }

  @Override
  public boolean isModifiable() {
    return modifiable;
  }

  @Override
  public void makeImmutable() {
    modifiable = false;
  }

  @Override
  public ArrayProtoList mutableCopyWithCapacity(int capacity) {
    // The capacity never falls below the current size. For example, asking for 2 on a list of 5
    // allocates room for 5. The copy is mutable while the original keeps its own flag.
    List copy = new ArrayList(Math.max(capacity, elements.size()));
    copy.addAll(elements);
    return new ArrayProtoList(copy, true);
  }

  private void ensureIsMutable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public Object get(int index) {
    return elements.get(index);
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public Object set(int index, Object element) {
    ensureIsMutable();
    return elements.set(index, element);
  }

  @Override
  public void add(int index, Object element) {
    ensureIsMutable();
    elements.add(index, element);
    // modCount goes up only on structural changes, which lets AbstractList iterators fail fast.
    // set() leaves modCount alone because it does not change the size.
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    // The mutability check runs before modCount changes, so a rejected write leaves the list
    // untouched.
    ensureIsMutable();
    modCount++;
    return elements.addAll(collection);
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    modCount++;
    return elements.remove(index);
  }
}
