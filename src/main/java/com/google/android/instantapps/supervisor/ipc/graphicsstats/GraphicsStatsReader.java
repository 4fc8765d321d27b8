package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.util.RingBuffer;

import java.io.File;
import java.io.IOException;

import unnamed.AutoFactory;
import unnamed.FileUtils;

/**
 * Reads profiling files containing frame statistic information from a specific directory.
 */
public class GraphicsStatsReader {
    public final Logger logger = new Logger("GraphicsStatsReader");
    public final Context context;

    @AutoFactory
    public GraphicsStatsReader(Context context) {
        this.context = context;
    }

    /**
     * Reads the profiling files in the app's {@code graphics_stats} directory and adds their
     * contents to the provided {@code buffer}. Incomplete files are deleted and skipped.
     *
     * @param buffer The buffer where to add retrieved frame statistics.
     * @throws IOException In case of an unexpected I/O error.
     */
    public void readFiles(RingBuffer buffer) throws IOException {
        File statsDir = new File(context.getFilesDir(), "graphics_stats");
        FileUtils.ensureDirectory(statsDir);
        // listFiles returns null if the directory cannot be listed, in which case nothing is added
        // to the buffer.
        File[] children = statsDir.listFiles();

        if (children != null) {
            for (File file : children) {
                // Only files of exactly ASHMEM_SIZE bytes are parsed; shorter and longer files are
                // both treated as incomplete.
                if ((int) file.length() != GraphicsStatsCollectService.ASHMEM_SIZE) {
                    logger.log("stats file for %s is incomplete, skipping.", file.getAbsolutePath());
                    // The delete result is ignored, so a file that cannot be removed is logged and
                    // skipped again on the next read.
                    file.delete();
                    continue;
                }
                GraphicsStatsCollectService$HistoricalData h = new GraphicsStatsCollectService$HistoricalData();
                // The file name is passed along with its bytes as the entry's name.
                h.update(file.getName(), FileUtils.readBytes(file));
                // One entry per complete file, in listFiles order, which is not sorted.
                buffer.add(h);
            }
        }
    }
}
