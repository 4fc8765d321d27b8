/*
 * Picks the string resources for the positive and negative opt-in buttons from two integer flags
 * and turns the chosen resource into a numeric log type. Every public getter first calls
 * maybeInitCachedData. That method reads each flag once, maps the value through a four-entry table
 * or falls back to a default string, and caches the result, so later flag changes are not seen by
 * this instance.
 */
package com.google.android.instantapps.common.loading.ui;

import com.google.android.instantapps.common.loading.R;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Inject;

/**
 * Picks the opt-in button texts from flags and maps them to log types.
 */
public class OptInActions {

  /**
   * Indexed by the positive flag value: 0 picks the first variant and 3 the last.
   */
  private static final int[] POSITIVE_TEXT_VARIATION_TO_RES_ID =
      new int[] {
        R.string.loading_embedded_opt_in_positive_1,
        R.string.loading_embedded_opt_in_positive_2,
        R.string.loading_embedded_opt_in_positive_3,
        R.string.loading_embedded_opt_in_positive_4
      };

  private static final int[] NEGATIVE_TEXT_VARIATION_TO_RES_ID =
      new int[] {
        R.string.loading_embedded_opt_in_negative_1,
        R.string.loading_embedded_opt_in_negative_2,
        R.string.loading_embedded_opt_in_negative_3,
        R.string.loading_embedded_opt_in_negative_4
      };

  private final SafePhenotypeFlag<Integer> positiveTextFlag;
  private final SafePhenotypeFlag<Integer> negativeTextFlag;

  /**
   * -1 marks a side that is not yet resolved; once it holds a resource id, it is never reset.
   */
  private int positiveTextResId = -1;
  private int negativeTextResId = -1;

  @Inject
  public OptInActions(
      SafePhenotypeFlag<Integer> positiveTextFlag, SafePhenotypeFlag<Integer> negativeTextFlag) {
    this.positiveTextFlag = positiveTextFlag;
    this.negativeTextFlag = negativeTextFlag;
  }

  public int getPositiveTextResId() {
    maybeInitCachedData();
    return positiveTextResId;
  }

  public int getNegativeTextResId() {
    maybeInitCachedData();
    return negativeTextResId;
  }

  public int getPositiveActionLogType() {
    maybeInitCachedData();
    int id = getPositiveTextResId();
    // Maps the cached id to 1 through 4 for the four variants, 5 for the accept-and-open default
    // and 6 for any other id; for example, a flag value of 2 resolves to variant 3 and logs 3.
    return id == R.string.loading_embedded_opt_in_positive_1
        ? 1
        : id == R.string.loading_embedded_opt_in_positive_2
            ? 2
            : id == R.string.loading_embedded_opt_in_positive_3
                ? 3
                : id == R.string.loading_embedded_opt_in_positive_4
                    ? 4
                    : id == R.string.loading_embedded_opt_in_accept_and_open
                        ? 5
                        : 6;
  }

  public int getNegativeActionLogType() {
    maybeInitCachedData();
    int id = getNegativeTextResId();
    return id == R.string.loading_embedded_opt_in_negative_1
        ? 1
        : id == R.string.loading_embedded_opt_in_negative_2
            ? 2
            : id == R.string.loading_embedded_opt_in_negative_3
                ? 3
                : id == R.string.loading_embedded_opt_in_negative_4
                    ? 4
                    : id == R.string.loading_embedded_opt_in_open_in_browser
                        ? 5
                        : 6;
  }

  private void maybeInitCachedData() {
    if (positiveTextResId == -1) {
      int flagValue = positiveTextFlag.get();
      // Out-of-range values such as -1 or 4 fall back to the accept-and-open string rather than
      // throwing.
      if (flagValue >= 0 && flagValue < POSITIVE_TEXT_VARIATION_TO_RES_ID.length) {
        positiveTextResId = POSITIVE_TEXT_VARIATION_TO_RES_ID[flagValue];
      } else {
        positiveTextResId = R.string.loading_embedded_opt_in_accept_and_open;
      }
    }
    // Resolved the same way as the positive side, with its own flag, its own table and the
    // open-in-browser default.
    if (negativeTextResId == -1) {
      int flagValue = negativeTextFlag.get();
      if (flagValue >= 0 && flagValue < NEGATIVE_TEXT_VARIATION_TO_RES_ID.length) {
        negativeTextResId = NEGATIVE_TEXT_VARIATION_TO_RES_ID[flagValue];
      } else {
        negativeTextResId = R.string.loading_embedded_opt_in_open_in_browser;
      }
    }
  }
}
