package unnamed;

/** The same holder under the name the game loading screen reads it by. */
public final class AppComponentHolder extends SupervisorComponentHolder {}
