package com.google.android.libraries.bind.data;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Defines an interface for manipulating a data list. Use a Filter to change the value of a
 * DataList.
 */
public interface Filter {
  /**
   * Some filters are cheaper and more efficient to run before others. The priority specifies
   * when the filter should apply relative to others.
   */
  int filterPriority();

  /**
   * Called by the owning DataList to tell a filter which list it has been attached to.
   */
  void onNewDataList(DataList newList);

  /**
   * Returns the read/write behavior of the filter.
   */
  int getReadWriteBehaviorType();

  /**
   * Specifies the Executor on which the filter should run computations.
   */
  Executor executor();

  /** Signals that the filter has started running. */
  void onPreFilter();

  /** Signals that the filter has completed running. */
  void onPostFilter();

  /**
   * Loads data and returns whether the data is done loading.
   */
  boolean load(Data originalData, RefreshTask refreshTask);

  /**
   * Modifies the originalData into the transformed newData.
   */
  Data transform(Data originalData, RefreshTask refreshTask);

  /**
   * Modifies the list of originalData into the transformed list of newData.
   */
  List<Data> transform(List<Data> originalData, RefreshTask refreshTask);

  /** Converts exposed data to Data physical objects. */
  boolean makeWritable(Data exposedData, RefreshTask task);
}
