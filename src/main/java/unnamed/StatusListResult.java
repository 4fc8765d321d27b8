/*
 * Interface declaring a, typed Status, and b, typed as a raw List.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.List;

/** A call's result as a status and a list of items (a(): the status, b(): the items). */
public interface StatusListResult {
  Status a();

  List b();
}
