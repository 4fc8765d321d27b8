/*
 * Mutable holder for an AppContextModule, which callers assign before anything reads it.
 */
package unnamed;

public final class AppContextComponentBuilder {
  public AppContextModule appContextModule;

  public AppContextComponentBuilder() {
  }
}
