/*
 * Builds the store path for one atom archive from the base path flag, then package, version, an
 * optional sub-version and the atom name joined by colons, then a suffix chosen by the
 * ApkRewriteHelper compression mode and, when asked, a token from the ArchiveStore. The alternate
 * and temp base path flags are kept as public fields but are not read here.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

/**
 * Builds paths to archives within the store.
 */
public final class ArchivePathBuilder {

    public final SafePhenotypeFlag archiveBasePath;
    public final SafePhenotypeFlag altArchiveBasePath;
    public final SafePhenotypeFlag tempArchiveBasePath;

    private final ApkRewriteHelper pathPolicy;
    public final ArchiveStore tokenSource;

    @Injected
    public ArchivePathBuilder(SafePhenotypeFlag archiveBasePath,
            SafePhenotypeFlag altArchiveBasePath,
            SafePhenotypeFlag tempArchiveBasePath, ApkRewriteHelper pathPolicy,
            ArchiveStore tokenSource) {
        this.archiveBasePath = archiveBasePath;
        this.altArchiveBasePath = altArchiveBasePath;
        this.tempArchiveBasePath = tempArchiveBasePath;
        this.pathPolicy = pathPolicy;
        this.tokenSource = tokenSource;
    }

    public final StringBuilder buildArchivePath(AssemblyConfig quickAppId, boolean includeToken) {
        String rootPath = (String) this.archiveBasePath.get();

        StringBuilder resolvedPath = new StringBuilder(rootPath);
        resolvedPath.append(quickAppId.packageName).append(":").append(quickAppId.version);
        // A sub-version of zero is left out, so package p, version 5, sub-version 0 and atom a
        // give the base path followed by "p:5:a".
        if (quickAppId.subVersion != 0) {
            resolvedPath.append(":").append(quickAppId.subVersion);
        }
        resolvedPath.append(":").append(quickAppId.atomName);

        switch (pathPolicy.compressionModeFor(quickAppId.packageName)) {
            case 2:
                resolvedPath.append("/stored");
                break;

            case 3:
                resolvedPath.append("/compression_aware");
                break;

            default:
                break;
        }

        String access_token = tokenSource.getSuffix();
        // The token is appended only when requested and the store returns a non-empty suffix;
        // getSuffix is called either way.
        if (includeToken && !TextUtils.isEmpty(access_token)) {
            resolvedPath.append("/").append(access_token);
        }

        return resolvedPath;
    }
}
