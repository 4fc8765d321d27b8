// Stand-in for Play services' com.google.android.gms.phenotype.PhenotypeFlagCommitter: fetches a
// user's configuration snapshot (the flags that the Phenotype stand-in holds for the registered
// package), hands it to handleConfigurations and commits it. With no snapshot commitForUser
// returns false.
package com.google.android.gms.phenotype;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class PhenotypeFlagCommitter {
    public static final String SERVER_TOKEN_KEY = "__phenotype_server_token";
    public static final String SNAPSHOT_TOKEN_KEY = "__phenotype_snapshot_token";

    protected final GoogleApiClient client;
    protected final String packageName;

    public PhenotypeFlagCommitter(GoogleApiClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }

    /** Receives the fetched snapshot before it is committed. */
    protected abstract void handleConfigurations(Configurations configurations);

    public boolean commitForUser(String user) {
        Configurations snapshot = getSnapshot(user);
        if (snapshot == null) {
            return false;
        }
        handleConfigurations(snapshot);
        return Phenotype.commitToConfiguration(client, snapshot.snapshotToken).await().isSuccess();
    }

    /** The snapshot for the user, or null when the package is not registered or holds no flags. */
    protected Configurations getSnapshot(String user) {
        return Phenotype.snapshot(client.getContext(), packageName, user);
    }

    /**
     * Stores the flag values (typed as they come) and the tokens. A snapshot that is not a delta
     * replaces all stored values.
     */
    public static void writeToSharedPrefs(SharedPreferences prefs, Configurations configurations) {
        SharedPreferences.Editor editor = prefs.edit();
        if (!configurations.isDelta) {
            editor.clear();
        }
        if (configurations.flags != null) {
            for (Flag flag : configurations.flags) {
                Object value = flag.value;
                if (value == null) {
                    editor.remove(flag.name);
                } else if (value instanceof Long) {
                    editor.putLong(flag.name, (Long) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(flag.name, (Boolean) value);
                } else if (value instanceof Double) {
                    editor.putFloat(flag.name, ((Double) value).floatValue());
                } else if (value instanceof byte[]) {
                    editor.putString(flag.name, Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
                } else {
                    editor.putString(flag.name, value.toString());
                }
            }
        }
        editor.putString(SERVER_TOKEN_KEY, configurations.serverToken);
        editor.putString(SNAPSHOT_TOKEN_KEY, configurations.snapshotToken);
        editor.commit();
    }
}
