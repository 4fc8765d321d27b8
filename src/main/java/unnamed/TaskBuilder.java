/*
 * Extends the gcm OneoffTask builder with a public tag field, which build copies into the task,
 * and with a no-argument persisted setter.
 */
package unnamed;

import com.google.android.gms.gcm.OneoffTask;

/**
 * Play services' OneoffTask.Builder under the name the task services use; its tag is a field
 * that callers set.
 */
public class TaskBuilder extends OneoffTask.Builder {
  public String tag;

  /** Persists the task across reboots. */
  public TaskBuilder setPersisted() {
    setPersisted(true);
    return this;
  }

  @Override
  public OneoffTask build() {
    // The tag is applied only here, so the field must be set before build; changing it later does
    // not reach a task already built.
    setTag(tag);
    return super.build();
  }
}
