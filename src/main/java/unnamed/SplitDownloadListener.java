/*
 * Callbacks for split downloads. onProgress takes the total byte count first and the bytes done
 * second.
 */
package unnamed;

import java.util.List;

public interface SplitDownloadListener {
    void onResolved(List reportMap, List atomReferences);
    void onError(Exception error);
    void onProgress(long totalBytes, long bytesDone);
    void onComplete(List files);
}
