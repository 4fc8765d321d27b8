package unnamed;

/** Dagger's {@link dagger.internal.Factory} under another name. */
public interface dsg<T> extends dagger.internal.Factory<T> {}
