/*
 * Value type wrapping one module name. equals and hashCode use only the name, which must be
 * non-null for either to work, and toString prints it as Module{name=...}.
 */
package unnamed;

/**
 * Module identified by its name
 */
public final class ModuleName {
  public String name;

  public ModuleName() {
  }

  public ModuleName(String name) {
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModuleName) {
      ModuleName other = (ModuleName) o;
      return this.name.equals(other.name);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.name.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    return new StringBuilder(String.valueOf(this.name).length() + 13)
        .append("Module{name=")
        .append(this.name)
        .append("}")
        .toString();
  }
}
