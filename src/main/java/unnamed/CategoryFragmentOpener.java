/*
 * Unpacks the combined pair and opens the category page on the fragment held by the
 * ComponentHolder.
 */
package unnamed;

/**
 * The two-way combiner of AnimatedLoadingFragment's pipeline (outside leanback): the page request
 * and the warm-start flag open the page, as ResultDispatcher does with a successful fetch.
 */
public final class CategoryFragmentOpener implements Function {
  private final ComponentHolder combiner;

  public CategoryFragmentOpener(ComponentHolder combiner) {
    this.combiner = combiner;
  }

  @Override
  public final Object a(Object values) {
    // values must be an array with a PageRequest at index 0 and a Boolean at index 1; other shapes
    // throw a cast or index exception.
    Object[] array = (Object[]) values;
    ((AnimatedLoadingFragment) combiner.component)
        .showCategoryFragment((PageRequest) array[0], (Boolean) array[1]);
    // Always returns TRUE.
    return Boolean.TRUE;
  }
}
