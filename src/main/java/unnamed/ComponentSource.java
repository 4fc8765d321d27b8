package unnamed;

/** Where a caller reads the app component from (ScopedComponent.appComponent). */
public interface ComponentSource {}
