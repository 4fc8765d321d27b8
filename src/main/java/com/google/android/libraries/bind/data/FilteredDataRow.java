/*
 * Narrows a source DataList to the single row whose primary-key id matches rowId, by building a
 * filter refresh task whose source data is just that row. The row's position is looked up each
 * time a task is made, and the chosen row is fed through the usual filter path.
 */
package com.google.android.libraries.bind.data;

import com.google.android.libraries.bind.async.Queues;

import java.util.ArrayList;
import java.util.List;

/**
 * An extension of a FilteredDataList which filters down to a single row of data specified by row
 * id.
 */
public class FilteredDataRow extends FilteredDataList {
  private final Object rowId;
  private boolean emptyWhenNone;

  public FilteredDataRow(DataList sourceList, Object rowId, Filter filter,
      int[] optHintColumns) {
    super(sourceList, filter, optHintColumns, sourceList.primaryKey, false);
    this.rowId = rowId;
  }

  @Override
  protected RefreshTask makeRefreshTask(int maxItems) {
    RefreshTask refreshTask = null;
    int rowPosition = sourceList.findPositionForId(rowId);

    if (rowPosition != -1 || emptyWhenNone) {
      // The row is read once here and captured, so the task filters the row as it stood when the
      // task was built.
      final Data rowData = sourceList.getData(rowPosition);
      refreshTask = new FilterRefreshTask(this,
              Queues.BIND_IMMEDIATE, filter, sourceList) {

        @Override
        protected List<Data> getSourceData() {
          List<Data> source;
          if (rowData == null) {
            if (emptyWhenNone) {
              source = new ArrayList<Data>(0);
            } else {
              // The row does not exist.
              source = null;
            }
          } else {
            source = new ArrayList<Data>(1);
            source.add(rowData);
          }
          return source;
        }
      };
    }
    // Stays null when the id is not found and emptyWhenNone is false.
    return refreshTask;
  }
}
