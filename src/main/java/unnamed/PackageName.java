/*
 * Mutable holder for a single package name string.
 */
package unnamed;

public final class PackageName {
    public String name;
}
