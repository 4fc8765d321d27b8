/*
 * Holds one selected account name in memory and returns whatever the setter last stored.
 */
package com.google.android.instantapps.common.usercontext;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Represents the device user and the account selected for them.
 */
public class UserContext {
    /**
     * Null until setSelectedAccount is first called.
     */
    private String accountName;

    public void setSelectedAccount(@NonNull String value) {
        accountName = value;
    }

    @Nullable
    public String getSavedAccountName() {
        return accountName;
    }
}
