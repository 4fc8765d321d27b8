/*
 * Content provider that lets one expected caller package read DNA archives: a query on the dnaData
 * path lists archive ids with their modification times, and openFile on dnaData/<id> returns a
 * read-only descriptor for the matching archive. Both entry points first run isCallerAllowed,
 * which compares getCallingPackage against the callerPackage field and then asks Config. Inserts,
 * updates and deletes throw, and the injected fields that openFile and query use must be set
 * before they are called.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/** A {@link ContentProvider} that serves DNA archives. */
public class ArchiveProvider extends ContentProvider {

    private static final Logger logger = new Logger("ArchiveProvider");

    protected static final UriMatcher uriMatcher;

    @Injected public ArchiveLock2 dnaStore;

    @Injected public BaseLoggingContext loggingContext;

    @Injected public LocalArchiveStorage archiveStore;

    @Injected public File archiveDir;

    @Injected public ArchiveLock archiveRefresher;

    /**
     * Package name the caller must have; while it is null every call is refused.
     */
    public String callerPackage;

    static {
        UriMatcher matcher = new UriMatcher(-1);
        matcher.addURI(
                "com.google.android.finsky.instantapps.dna.PhoneskyArchiveProvider",
                "dnaData/*",
                1);
        matcher.addURI(
                "com.google.android.instantapps.supervisor.SupervisorArchiveProvider",
                "dnaData/*",
                1);
        matcher.addURI(
                "com.google.android.finsky.instantapps.dna.PhoneskyArchiveProvider", "dnaData", 2);
        matcher.addURI(
                "com.google.android.instantapps.supervisor.SupervisorArchiveProvider",
                "dnaData",
                2);
        matcher.addURI(
                "com.google.android.instantapps.supervisor.SupervisorArchiveProvider",
                "dnaDataTemp/*",
                3);
        uriMatcher = matcher;
    }

    /**
     * Checks the provider caller is allowed to call the provider: it must be the expected package
     * and be accepted by the package check.
     */
    protected final boolean isCallerAllowed() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        String callingPackage = getCallingPackage();
        // Both checks are needed because TextUtils.equals treats two nulls as equal, so a null
        // callerPackage and a null calling package would otherwise pass.
        if (!TextUtils.equals(callerPackage, callingPackage) || callingPackage == null) {
            return false;
        }
        return Config.get(context).isAllowed(callingPackage);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        if (!isCallerAllowed()) {
            return null;
        }

        try {
            if (!mode.equals("r")) {
                return null;
            }
            // Codes 2 and 3 fall through to the null return, so only code 1 opens a file.
            int uriType = uriMatcher.match(uri);
            if (uriType == 1) {
                String path = uri.getEncodedPath();
                if (path != null) {
                    // 47 is '/'; starting at index 1 skips the leading slash, so the path
                    // /dnaData/abc%20x yields the id "abc x" after decoding.
                    int index = path.indexOf(47, 1);
                    String archiveId = Uri.decode(path.substring(index + 1));
                    // An id is opened only when it equals a name the store lists and that name is
                    // a regular file under archiveDir.
                    List pairs = this.archiveStore.listEntryNames();
                    if (pairs.isEmpty()) {
                        return null;
                    }
                    Iterator names = ((ImmutableList) pairs).iterator();
                    while (names.hasNext()) {
                        String name = (String) names.next();
                        File file = new File(this.archiveDir, name);
                        if (TextUtils.equals(name, archiveId)) {
                            if (file.isFile()) {
                                try {
                                    return this.archiveStore.openArchive(name);
                                } catch (IOException e) {
                                    logger.b(e, "Archive not found %s", name);
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        if (!isCallerAllowed()) {
            return null;
        }
        // The refresher runs after the caller check but before the URI is matched, so it also runs
        // for URIs that then return null.
        this.archiveRefresher.refresh();
        try {
            if (uriMatcher.match(uri) != 2) {
                return null;
            }
            List archives = this.archiveStore.listEntries();
            // An empty store yields null rather than an empty cursor.
            if (archives.isEmpty()) {
                MatrixCursor cursor = null;
                return cursor;
            }
            String[] columnNames = {"archiveId", "lastModified"};
            MatrixCursor cursor = new MatrixCursor(columnNames);
            Iterator it = ((ImmutableList) archives).iterator();
            while (it.hasNext()) {
                TimestampedArchiveInfo archive = (TimestampedArchiveInfo) it.next();
                // Each row holds the archive id and its lastModified boxed as a Long, in the
                // declared column order.
                Object[] columnValues = {archive.archiveId, Long.valueOf(archive.lastModified)};
                cursor.addRow(columnValues);
            }
            return cursor;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final int delete(Uri uri, String where, String[] selectionArgs) {
        throw new UnsupportedOperationException("External deletes unsupported");
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("External inserts unsupported");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        throw new UnsupportedOperationException("External updates unsupported");
    }
}
