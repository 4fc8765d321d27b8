/*
 * Orders File objects by modification time, oldest first, through one shared instance; times 100
 * and 200 give -1, and equal times give 0.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator {
    public static final FileAgeComparator INSTANCE = new FileAgeComparator();

    private FileAgeComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        File file0 = (File)first;
        File file1 = (File)second;
        if(file0.lastModified() == file1.lastModified()) {
            return 0;
        }

        return file0.lastModified() < file1.lastModified() ? -1 : 1;
    }
}
