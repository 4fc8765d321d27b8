package android.content.res;

/** @hide */
public class AssetManagers {
    /**
     * Each call builds a new AssetManager; nothing is cached or shared.
     */
    public static AssetManager create() {
        return new AssetManager();
    }
}
