package unnamed;

/**
 * This task only ever enables the registry; nothing here sets it back to false.
 */
final class EnableTaskRunnable implements Runnable {
    final ConfigRegistry target;

    public EnableTaskRunnable(ConfigRegistry configRegistry) {
        this.target = configRegistry;
    }

    @Override
    public final void run() {
        this.target.setEnabled(true);
    }
}
