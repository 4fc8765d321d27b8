/*
 * Pairs a request type, where 4 opens a LoadingFragment, with a category id.
 */
package unnamed;

public final class PageRequest {
  final int type;
  final String categoryId;

  public PageRequest(int type, String categoryId) {
    this.type = type;
    this.categoryId = categoryId;
  }
}
