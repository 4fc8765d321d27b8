/*
 * Reads three numbers from a composition's JSON object into final floats.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renamed copy of Lottie's LottieComposition: the timeline of a Lottie JSON animation, its frame
 * rate k ("fr") and its first and last frames ("ip", "op").
 */
public final class LottieComposition {
    public final float k;
    public final float startFrame;
    public final float endFrame;

    public LottieComposition(JSONObject json) throws JSONException {
        // getDouble throws JSONException when a key is missing or not numeric, so construction
        // fails instead of falling back to defaults. Values are narrowed from double to float.
        this.k = (float) json.getDouble("fr");
        this.startFrame = (float) json.getDouble("ip");
        this.endFrame = (float) json.getDouble("op");
    }
}
