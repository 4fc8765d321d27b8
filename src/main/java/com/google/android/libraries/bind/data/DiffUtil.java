package com.google.android.libraries.bind.data;

import com.google.android.libraries.bind.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** Utility to calculate changes between two data lists. */
public class DiffUtil {

  /**
   * Creates a diff defining the changes between the old data and the new data, keyed by the new
   * snapshot's primary key and compared using the supplied equality fields.
   */
  public static List<Diff> diffLists(Snapshot oldData, Snapshot newData,
      final int[] optEqualityFields) {
    // Rows are matched by the new snapshot's primary key, so both lists are looked up on that
    // column.
    return diffLists(oldData, newData, defaultEvaluator(newData.primaryKey, optEqualityFields));
  }


  /* package */ interface Evaluator<T> {
    Object getId(T object);
    boolean areEqual(T object1, T object2);
  }

  /* package */ static Evaluator<Data> defaultEvaluator(
      final int primaryKey, final int[] optEqualityFields) {
    return new Evaluator<Data>() {
      @Override
      public Object getId(Data object) {
        return object.get(primaryKey);
      }

      @Override
      public boolean areEqual(Data object1, Data object2) {
        // The new row's own equality fields are passed alongside the caller's optional fields.
        return Data.isDataEqual(object1, object2,
            (int[]) object2.get(BindAdapter.DK_VIEW_EQUALITY_FIELDS), optEqualityFields);
      }
    };
  }

  private static List<Diff> diffLists(
      Snapshot oldListSnapshot, Snapshot newListSnapshot, Evaluator<Data> evaluator) {
    if (oldListSnapshot == null || newListSnapshot == null || oldListSnapshot.list == null
        || newListSnapshot.list == null) {
      throw new NullPointerException("Unable to diff null snapshots.");
    }
    List<Data> oldData = oldListSnapshot.list;
    List<Data> newData = newListSnapshot.list;

    // Empty inputs become a single range diff. For example, 0 old rows and 5 new rows give one
    // insertion at 0 of size 5.
    if (oldData.isEmpty() && newData.isEmpty()) {
      // Neither snapshot has data.
      return Collections.emptyList();
    } else if (oldData.isEmpty()) {
      return Collections.singletonList(Diff.insertion(0, newData.size()));
    } else if (newData.isEmpty()) {
      return Collections.singletonList(Diff.removal(0, oldData.size()));
    }

    // Structure counts as changed when the sizes differ or any position holds a different id.
    // Otherwise only the contents are compared.
    boolean structuralComparison = hasStructureChanged(oldData, newData, evaluator);

    List<Diff> differences = structuralComparison
        ? findStructuralAndDataChanges(oldListSnapshot, newListSnapshot, evaluator)
        : findDataChanges(oldListSnapshot, newListSnapshot, evaluator);

    return mergeContiguousDiffs(differences);
  }

  private static boolean hasStructureChanged(
      List<Data> oldData, List<Data> newData, Evaluator<Data> evaluator) {
    if (oldData.size() != newData.size()) {
      return true;
    }

    for (int i = 0; i < oldData.size(); i++) {
      Data oldEntry = oldData.get(i);
      Data newEntry = newData.get(i);
      if (!Util.objectsEqual(evaluator.getId(oldEntry), evaluator.getId(newEntry))) {
        return true;
      }
    }
    return false;
  }

  private static List<Diff> findStructuralAndDataChanges(
      Snapshot oldListSnapshot, Snapshot newListSnapshot, Evaluator<Data> evaluator) {
    List<Diff> differences = new LinkedList<>();
    final List<Data> reconstructedList = new ArrayList<>(oldListSnapshot.list);
    final List<Data> targetList = new ArrayList<>(newListSnapshot.list);

    final Map<Object, Integer> oldIndex = oldListSnapshot.getPrimaryKeyIndex();
    final Map<Object, Integer> newIndex = newListSnapshot.getPrimaryKeyIndex();

    // Each removal index is the row's position in the list as it shrinks. i-- revisits the slot
    // that the next row slid into.
    for (int i = 0; i < reconstructedList.size(); i++) {
      Data data = reconstructedList.get(i);
      if (!newIndex.containsKey(evaluator.getId(data))) {
        reconstructedList.remove(i);
        differences.add(Diff.removal(i, 1));
        i--;
      }
    }

    List<Diff> insertions = new LinkedList<>();
    // Rows that exist only in the new list are stripped out, so targetList ends with the same ids
    // and length as reconstructedList. Each insertion keeps its index in the full new list.
    for (int i = 0; i < targetList.size(); i++) {
      Data data = targetList.get(i);
      if (!oldIndex.containsKey(evaluator.getId(data))) {
        int index = newIndex.get(evaluator.getId(targetList.remove(i)));
        insertions.add(Diff.insertion(index, 1));
        i--;
      }
    }

    // This is built after the stripping, so its positions line up with reconstructedList rather
    // than with the full new list.
    Map<Object, Integer> targetIndex =
        Snapshot.indexByPrimaryKey(targetList, newListSnapshot.primaryKey);

    // Find changes in data:
    // Here a change includes moves of data and data that has changed in some way.
    for (int i = 0; i < reconstructedList.size(); i++) {
      // At each step, every position before i already matches the target order.
      Data oldEntry = reconstructedList.get(i);
      Object oldId = evaluator.getId(oldEntry);

      Data newEntry = targetList.get(i);
      Object newId = evaluator.getId(newEntry);

      if (Util.objectsEqual(oldId, newId)) {
        if (!evaluator.areEqual(oldEntry, newEntry)) {
          differences.add(Diff.change(i));
        }
      } else {
        // The old list looks like: [a, b, c, d, e]
        // The new list looks like: [b, c, d, a, e]
        // With simple iteration, we eventually get to a position index where the old list
        // has 'a' and the new list has 'b', where the old list has index 0, and the target
        // list has index 3. Because the new index (3) is greater than the old index (0), we
        // know we have to shift 'a' down instead of shifting 'b' up.
        Map<Object, Integer> sourceIndex =
            Snapshot.indexByPrimaryKey(reconstructedList, newListSnapshot.primaryKey);
        // The source index is rebuilt on each mismatch because earlier moves have shifted
        // positions. In the example, newPosition is 3 and oldPosition is 1.
        int newPosition = targetIndex.get(oldId);
        int oldPosition = sourceIndex.get(newId);

        // Either the wanted row is pulled up to i, or the current row is pushed down to its target
        // slot.
        if (newPosition <= oldPosition) {
          Data entry = reconstructedList.remove(oldPosition);
          reconstructedList.add(i, entry);
          differences.add(Diff.move(oldPosition, i));
          if (!evaluator.areEqual(entry, newEntry)) {
            differences.add(Diff.change(i));
          }
        } else {
          Data entry = reconstructedList.remove(i);
          reconstructedList.add(newPosition, entry);
          differences.add(Diff.move(i, newPosition));
          if (!evaluator.areEqual(entry, targetList.get(newPosition))) {
            differences.add(Diff.change(newPosition));
          }
          // Position i now holds a different row, so it is examined again.
          i--;
        }
      }
    }

    // Process all of the insertions after the rest of the changes. This is because those changes
    // will refer to positions in the old list. And then the insertions themselves will refer to
    // positions in the final list. So all of the position modifying commands (insertions, deletions,
    // etc.) need to be processed separately.
    differences.addAll(insertions);
    return differences;
  }

  private static List<Diff> findDataChanges(
      Snapshot oldListSnapshot, Snapshot newListSnapshot, Evaluator<Data> evaluator) {
    List<Diff> differences = new LinkedList<>();
    for (int i = 0; i < newListSnapshot.list.size(); i++) {
      Data targetEntry = newListSnapshot.getData(i);
      Object id = evaluator.getId(targetEntry);
      // A new row whose id has no old index produces no diff.
      Integer oldIndex = oldListSnapshot.getPrimaryKeyIndex().get(id);
      if (oldIndex != null) {
        // Use oldIndex here instead of the loop because the structure of the list is the same,
        // but order may not be.
        Data oldEntry = oldListSnapshot.getData(oldIndex);
        if (oldEntry != null && !evaluator.areEqual(oldEntry, targetEntry)) {
          differences.add(Diff.change(i));
        }
      }
    }
    return differences;
  }

  /**
   * Merges consecutive diffs of the same type that overlap into a single diff. Moves are never
   * merged.
   */
  /* package */ static List<Diff> mergeContiguousDiffs(List<Diff> diffs) {
    // A list of zero or one diff is returned as given.
    if (diffs.size() > 1) {
      List<Diff> mergedDiffs = new ArrayList<>(diffs.size());
      Diff previousDiff = diffs.get(0);
      for (int i = 1; i < diffs.size(); i++) {
        Diff nextDiff = diffs.get(i);
        // Type 2 is a move.
        if (nextDiff.type != 2 && nextDiff.type == previousDiff.type &&
            nextDiff.overlaps(previousDiff)) {
          // Each diff is only compared with the one just before it, so overlapping diffs of the
          // same type that are separated by another type stay apart.
          previousDiff = Diff.merge(previousDiff, nextDiff);
        } else {
          mergedDiffs.add(previousDiff);
          previousDiff = nextDiff;
        }
      }
      // previousDiff always holds the last pending diff, so it is added once the loop ends.
      if (previousDiff != null) {
        mergedDiffs.add(previousDiff);
      }
      diffs = mergedDiffs;
    }
    return diffs;
  }
}
