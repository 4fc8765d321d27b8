package unnamed;

import android.content.Intent;

/**
 * Callbacks for callers of {@link OptInDirector} to receive results from the opt-in flow.
 */
public interface OptInFlowCallback {

    /**
     * Receives a result with the given result code and associated data.
     */
    void setResultAndFinish(int code, Intent data);

    /**
     * Called to indicate the flow is ready to be displayed.
     */
    void onReady();

}
