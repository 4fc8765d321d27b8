package unnamed;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/** Dagger's {@link InstanceFactory} under another name: gives back the value it was made with. */
public final class ImmediateProvider<T> implements Factory<T>, Lazy<T> {
  private final Factory<T> instance;

  public ImmediateProvider(T instance) {
    this.instance = InstanceFactory.create(instance);
  }

  @Override
  public T get() {
    return instance.get();
  }
}
