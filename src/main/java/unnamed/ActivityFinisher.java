package unnamed;

import android.os.IBinder;

/** Forcibly finishes the activity identified by a token. */
public interface ActivityFinisher {
  void forceFinishActivity(IBinder token);
}
