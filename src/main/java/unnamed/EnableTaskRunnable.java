package unnamed;

/**
 * The fragment manager's posted commit: runs the transactions committed since it was posted.
 */
final class EnableTaskRunnable implements Runnable {
    final ConfigRegistry target;

    public EnableTaskRunnable(ConfigRegistry configRegistry) {
        this.target = configRegistry;
    }

    @Override
    public final void run() {
        this.target.executePendingTransactions();
    }
}
