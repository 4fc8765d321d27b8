// Stand-in for LeakCanary's RefWatcher (AAR only). The app only keeps the instance that
// LeakCanary.install returns, so it has no members here.
package com.squareup.leakcanary;

public final class RefWatcher {
}
