package unnamed;

/** A supplier of values: Guava's Supplier and javax.inject's Provider under one name. */
public interface Provider2<T> extends com.google.common.base.Supplier<T>, javax.inject.Provider<T> {}
