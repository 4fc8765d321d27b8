package unnamed;

import javax.inject.Inject;

/**
 * The index is Math.random() times 3, cast down, so it is always 0, 1 or 2.
 */
public final class RandomMessagePicker {
   private static final int[] MESSAGE_IDS = new int[] {2131886145, 2131886146, 2131886147};

   // One of the three messages, picked at random.
   public final int messageResId = MESSAGE_IDS[(int)(Math.random() * (double)MESSAGE_IDS.length)];

   @Inject
   public RandomMessagePicker() {
      super();
   }
}
