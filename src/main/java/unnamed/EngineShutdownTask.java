package unnamed;

import java.util.TimerTask;

/**
 * {@link TimerTask} that will shut down a given {@link NetworkEngine}.
 */
final class EngineShutdownTask extends TimerTask {

  final NetworkEngine engine;

  public EngineShutdownTask(NetworkEngine engine) {
    this.engine = engine;
  }

  @Override
  public final void run() {
    // Runs on the Timer's background thread, not on the thread that scheduled it.
    engine.shutdown();
  }
}
