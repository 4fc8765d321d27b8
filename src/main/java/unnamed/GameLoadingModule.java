/*
 * Holds one shared GameStateProvider, which creates a new LoadingDefaults per call.
 */
package unnamed;

public final class GameLoadingModule {

    public static final GameStateProvider gameStateProvider = new GameStateProvider();

}
