package com.google.android.instantapps.supervisor.permissions;

/**
 * Dagger component used to inject into the {@link GrantPermissionsActivity} and
 * {@link GrantPermissionsTrampoline}
 */
public interface PermissionsComponent {

    /**
     * Used to create the component
     */
    interface Builder {
        /**
         * Each call builds a component whose inject methods fill the two permission activities.
         */
        PermissionsComponent build();
    }

    /**
     * Injects the dependencies into the permissions activity
     *
     * @param permissionsActivity target of the dependency injection
     */
    void inject(GrantPermissionsActivity permissionsActivity);

    /**
     * Injects the dependencies into the permissions trampoline activity
     *
     * @param grantPermissionsTrampoline target of the dependency injection
     */
    void inject(GrantPermissionsTrampoline grantPermissionsTrampoline);

}
