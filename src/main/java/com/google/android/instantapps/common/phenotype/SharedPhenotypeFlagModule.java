/*
 * Defines each shared flag as a static method that takes a SafePhenotypeFlagFactory and applies
 * the key prefix "Supervisor__" or "SupervisorNative__". Some methods also attach a system
 * property. Each method then calls createFlag with the key and its default. The default's type
 * picks the overload and so the value type: boolean, int, or a String list through the varargs
 * overload. The methods share no state and need no call order, and every call asks the factory for
 * a flag again. Return types are raw, so callers must know each flag's value type.
 */
package com.google.android.instantapps.common.phenotype;

import unnamed.DisabledFlagSupplier;

public class SharedPhenotypeFlagModule {
    /**
     * The default is decided each time this runs: if DisabledFlagSupplier.disabled() yields true,
     * the list holds "wifi"; otherwise it is empty.
     */
    public static SafePhenotypeFlag getBlacklistedServices(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("blacklisted_services", DisabledFlagSupplier.disabled().booleanValue() ? new String[]{"wifi"} : new String[0]);
    }

    /**
     * Keys are matched exactly as written, so this key's spelling must stay as it is. The two
     * package names form the default list through the varargs overload.
     */
    public static SafePhenotypeFlag getArtPatchingPackages(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("enable_art_partching_packages", "com.glassdoor.app", "com.nousguide.android.rbtv");
    }

    public static SafePhenotypeFlag getLoseContextOnFinishSwapFail(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // The literal false selects the Boolean overload, and the key sits under the
        // "SupervisorNative__" prefix rather than "Supervisor__".
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("lose_context_on_finish_swap_fail", false);
    }

    public static SafePhenotypeFlag getNoOpReleaseOrDestroySurface(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // An empty String[] binds to the String... overload, not the Integer[] one, giving a list
        // flag whose default has no entries.
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("no_op_release_or_destroy_surface", new String[0]);
    }

    public static SafePhenotypeFlag getOverrideMtkBspProperty(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("override_mtk_bsp_property", new String[0]);
    }

    public static SafePhenotypeFlag getRegisterAnonymousMappings(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("register_anonymous_mappings", false);
    }

    public static SafePhenotypeFlag getStripLinkerNamespace(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("strip_linker_namespace", false);
    }

    public static SafePhenotypeFlag getSynchronizeResourcesManagerN(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // The system property is attached after the prefix and before createFlag, so it is part of
        // the configuration this boolean flag is built with.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.instantapps.use_wh_resman").createFlag("synchronize_resources_manager_N", false);
    }

    public static SafePhenotypeFlag getSynchronizeResourcesManagerPreN(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // Built the same way as the N variant above, but with its own property and key.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.instantapps.active_assets").createFlag("synchronize_resources_manager_pre_N", false);
    }

    public static SafePhenotypeFlag getSynchronizeWhResourcesManagerFields(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // The property is attached through withSystemPropertyOnDebugBuildsOnly, unlike the plain
        // withSystemProperty calls elsewhere in this class.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemPropertyOnDebugBuildsOnly("debug.instantapps.sync_resman").createFlag("synchronize_wh_resources_manager_fields", false);
    }

    public static SafePhenotypeFlag getUseGmm6ForStreetviewRendering(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // A boolean flag whose default is true, so it reads as enabled unless configured
        // otherwise.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("use_GMM6_for_streetview_rendering", true);
    }

    public static SafePhenotypeFlag getResourcesManagerReplacementWhitelistForN(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // Two package names are the default list. Passing only one name would select the String
        // overload and produce a String flag instead of a list.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("resources_manager_replacement_whitelist_for_N", "com.supercell.clashroyale", "com.king.bubblewitch3");
    }

    public static SafePhenotypeFlag getWrapReadOverBufferLimit(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("wrap_read_over_buffer_limit", false);
    }

    public static SafePhenotypeFlag getEnableGles3(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("enable_gles3", false);
    }

    public static SafePhenotypeFlag getApplicationInfoUpdateBlacklist(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("application_info_update_blacklist", new String[0]);
    }

    public static SafePhenotypeFlag getApplicationInfoUpdateKillswitch(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("application_info_update_killswitch", false);
    }

    public static SafePhenotypeFlag getBypassUnwritablePagesForHooks(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("bypass_unwritable_pages_for_hooks", false);
    }

    public static SafePhenotypeFlag getCheckVertexAttribMemoryBoundary(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("check_vertex_attrib_memory_boundary", new String[0]);
    }

    public static SafePhenotypeFlag getClearDisallowedServices(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // Defaults to true, like the holdback detection flag below.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("clear_disallowed_services", true);
    }

    public static SafePhenotypeFlag getEnableHoldbackSupportDetection(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("enable_holdback_support_detection", true);
    }

    public static SafePhenotypeFlag getDisableShaderTranslator(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // This "SupervisorNative__" boolean defaults to true, unlike the other native boolean
        // flags here.
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("disable_shader_translator", true);
    }

    public static SafePhenotypeFlag getDumpGlCommandsCount(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // The int literal selects the Integer overload, so get() yields an Integer. Writing 100L
        // would create a Long flag instead.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("dump_gl_commands_count", 100);
    }

    public static SafePhenotypeFlag getAdditionalHookFunctionLogging(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("additional_hook_function_logging", false);
    }

    public static SafePhenotypeFlag getEnableArtPatching(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // Uses the "debug.instantapps." property family, like most system properties in this
        // class.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.instantapps.patch_libart").createFlag("enable_art_patching", false);
    }

    public static SafePhenotypeFlag getEnableDumpingGlCommands(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("enable_dumping_gl_commands", false);
    }

    public static SafePhenotypeFlag getEnableGetErrorStats(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("enable_get_error_stats", false);
    }

    public static SafePhenotypeFlag getEnableLdLibraryPathUpdate(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.instantapps.update_ld_lib").createFlag("enable_LD_LIBRARY_PATH_update", false);
    }

    public static SafePhenotypeFlag getEnableLdLibraryPathUpdateWhitelist(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // This list flag has its own system property, separate from the one on its boolean
        // companion above.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.instantapps.ld_lib_whitelist").createFlag("enable_LD_LIBRARY_PATH_update_whitelist", new String[0]);
    }

    public static SafePhenotypeFlag getEnableLinkerPatching(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // Defaults to true while still taking a system property, the only flag here that combines
        // both.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.instantapps.patch_linker").createFlag("enable_linker_patching", true);
    }

    public static SafePhenotypeFlag getEnableLoadSystemLibraries(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("enable_load_system_libraries", false);
    }

    public static SafePhenotypeFlag getEnableServiceSideGlError(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("enable_service_side_gl_error", new String[0]);
    }

    public static SafePhenotypeFlag getEnableUnifiedClassLoading(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // The property here uses the "debug.aia." family rather than "debug.instantapps."; both
        // names are used exactly as written.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.unified_classloader").createFlag("enable_unified_class_loading", false);
    }

    public static SafePhenotypeFlag getEnableUnifiedClassLoadingWhitelist(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // Unlike the boolean flag above, this companion list is built with no system property.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("enable_unified_class_loading_whitelist", new String[0]);
    }

    public static SafePhenotypeFlag getEnableUnwindTableDumping(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("enable_unwind_table_dumping", false);
    }

    public static SafePhenotypeFlag getIgnoreDrawArraysCall(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        return safePhenotypeFlagFactory.withPhenotypePrefix("SupervisorNative__").createFlag("ignore_draw_arrays_call", new String[0]);
    }

    public static SafePhenotypeFlag getLogCallsToFilesystemSockets(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // Defaults to true without any system property.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").createFlag("log_calls_to_filesystem_sockets", true);
    }

    public static SafePhenotypeFlag getLogUserInputEvents(SafePhenotypeFlagFactory safePhenotypeFlagFactory) {
        // The last flag follows the same prefix, system property and createFlag chain, with a
        // false default.
        return safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.log_user_inputs").createFlag("log_user_input_events", false);
    }
}
