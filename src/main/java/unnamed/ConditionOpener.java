/*
 * Runnable that opens the wrapped ConditionVariable when it runs, releasing any threads blocked
 * waiting on it.
 */
package unnamed;

import android.os.ConditionVariable;

final class ConditionOpener implements Runnable {
    final ConditionVariable conditionVariable;

    public ConditionOpener(ConditionVariable conditionVariable) {
        this.conditionVariable = conditionVariable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.conditionVariable.open();
    }
}
