package unnamed;

/** Dagger's {@link dagger.internal.Factory} under another name. */
public interface DependencyFactory<T> extends dagger.internal.Factory<T> {}
