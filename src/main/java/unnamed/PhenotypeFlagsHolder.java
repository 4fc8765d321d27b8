/*
 * Empty package-private class whose sole constructor does nothing.
 */
package unnamed;

final class PhenotypeFlagsHolder {
  public PhenotypeFlagsHolder() {}
}
