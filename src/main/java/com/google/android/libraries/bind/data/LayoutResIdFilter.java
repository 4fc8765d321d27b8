package com.google.android.libraries.bind.data;

import com.google.android.libraries.bind.async.Queues;

import java.util.List;

/**
 * Read-only filter that checks the layout resource id stored in the first row of the data.
 */
public class LayoutResIdFilter extends BaseReadonlyFilter {

  /**
   * This is boxed so transform can call equals against the Integer read from the first row.
   */
  private final Integer originalResId;
  private final int resIdKey;

  /**
   * Returns null from transform if the first element of the data does not hold the original
   * layout resource id.
   * @param originalResId The original resId in the data list before this filter is applied
   * @param resIdKey The key for the 'resId' column in the data list. This must be an integer
   * value in the data list.
   */
  public LayoutResIdFilter(int originalResId, int resIdKey) {
    super(Queues.BIND_IMMEDIATE);
    this.originalResId = originalResId;
    this.resIdKey = resIdKey;
  }

  @Override
  public List<Data> transform(List<Data> originalData, RefreshTask refreshTask) {
    // An empty list passes through unchanged. If the first row's resId is missing or different,
    // the result is null.
    if (originalData.size() > 0
            && !originalResId.equals(originalData.get(0).getAsInteger(resIdKey))) {
      return null;
    }
    return originalData;
  }
}
