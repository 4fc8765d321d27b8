package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import com.google.android.instantapps.common.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AutoFactory;
import unnamed.FileUtils;
import unnamed.Preconditions;

/**
 * Class responsible for serializing frame statistics we have collected to disk.
 */
public class GraphicsStatsWriter {
    public final Logger logger = new Logger("GraphicsStatsWriter");

    @AutoFactory
    public GraphicsStatsWriter() {}

    /**
     * Persists contents of {@code buffer} to {@code filename} within {@code profileDirectory}. If
     * {@code profileDirectory} already holds 20 files, {@code overwriteFilename} is deleted first
     * to make room.
     *
     * @param buffer           The bytes to write.
     * @param filename         Target file name. Overwritten if an existing file with the same name
     *                         is found.
     * @param overwriteFilename Filename which is deleted if the directory is full.
     * @param profileDirectory Directory where to save the file.
     * @throws IOException Unexpected file system error.
     */
    public void saveBufferToDisk(byte[] buffer, String filename, String overwriteFilename, File
            profileDirectory) throws IOException {
        FileUtils.ensureDirectory(profileDirectory);
        // Pruning runs before the write so the new file can take the freed slot.
        deleteOldestFileIfFull(profileDirectory, overwriteFilename);

        // If filename equals overwriteFilename, the file is deleted above and then rewritten here.
        File outputFile = new File(profileDirectory, filename);
        // append=false so that an existing file with the same name is overwritten.
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile,
                false))) {
            out.write(buffer);
        }

        Object[] logArgs = {profileDirectory.getName(), filename};
    }

    /**
     * Deletes overwriteFilename only when the directory holds exactly 20 entries.
     */
    private static void deleteOldestFileIfFull(File profileDirectory, String overwriteFilename) {
        // A directory that cannot be listed gives null, which fails here with a
        // NullPointerException before anything is written.
        File[] profileFiles = (File[]) Preconditions.checkNotNull(profileDirectory.listFiles());
        // If we have reached the file count limit, delete the given file to make room.
        if (profileFiles.length == 20) {
            // overwriteFilename may be null while the directory is below the limit.
            Preconditions.checkNotNull(overwriteFilename);
            File deletedFile = new File(profileDirectory, overwriteFilename);
            if (deletedFile.exists()) {
                deletedFile.delete();
            }
        }
    }
}
