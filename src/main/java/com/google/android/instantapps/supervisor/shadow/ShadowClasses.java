/*
 * Static catalog of shadow component classes: two ordered lists of service classes (45
 * ShadowService subclasses and 10 job-scheduler service classes) and two maps from a
 * package-qualified class name to its class (30 activities and 15 transparent activities). Every
 * getter builds a new collection on each call and returns it behind an unmodifiable wrapper, so
 * callers share no state and cannot alter the catalog. No getter depends on another, so they may
 * be called in any order.
 */
package com.google.android.instantapps.supervisor.shadow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; because each getter allocates anew, repeated calls return equal but distinct
 * collections, and a caller that queries often may want to keep one result.
 */
public class ShadowClasses {

    /**
     * Private so the class cannot be instantiated; all access goes through the static getters.
     */
    private ShadowClasses() {}

    /**
     * Returns the 45 service classes in numeric order, so index i holds ShadowService(i+1): index
     * 0 is ShadowService1 and index 44 is ShadowService45. The bounded element type lets the
     * compiler reject any class here that does not extend ShadowService.
     */
    public static List<Class<? extends ShadowService>> getShadowServices() {
        // Capacity 45 equals the number of adds below, so the backing array is never grown; keep
        // the two in step when entries change.
        List<Class<? extends ShadowService>> shadowServices = new ArrayList<>(45);
        // Insertion order is the order callers see; each class passes its own number to the
        // ShadowService constructor, which prints it in that service's error message.
        shadowServices.add(ShadowService1.class);
        shadowServices.add(ShadowService2.class);
        shadowServices.add(ShadowService3.class);
        shadowServices.add(ShadowService4.class);
        shadowServices.add(ShadowService5.class);
        shadowServices.add(ShadowService6.class);
        shadowServices.add(ShadowService7.class);
        shadowServices.add(ShadowService8.class);
        shadowServices.add(ShadowService9.class);
        shadowServices.add(ShadowService10.class);
        shadowServices.add(ShadowService11.class);
        shadowServices.add(ShadowService12.class);
        shadowServices.add(ShadowService13.class);
        shadowServices.add(ShadowService14.class);
        shadowServices.add(ShadowService15.class);
        shadowServices.add(ShadowService16.class);
        shadowServices.add(ShadowService17.class);
        shadowServices.add(ShadowService18.class);
        shadowServices.add(ShadowService19.class);
        shadowServices.add(ShadowService20.class);
        shadowServices.add(ShadowService21.class);
        shadowServices.add(ShadowService22.class);
        shadowServices.add(ShadowService23.class);
        shadowServices.add(ShadowService24.class);
        shadowServices.add(ShadowService25.class);
        shadowServices.add(ShadowService26.class);
        shadowServices.add(ShadowService27.class);
        shadowServices.add(ShadowService28.class);
        shadowServices.add(ShadowService29.class);
        shadowServices.add(ShadowService30.class);
        shadowServices.add(ShadowService31.class);
        shadowServices.add(ShadowService32.class);
        shadowServices.add(ShadowService33.class);
        shadowServices.add(ShadowService34.class);
        shadowServices.add(ShadowService35.class);
        shadowServices.add(ShadowService36.class);
        shadowServices.add(ShadowService37.class);
        shadowServices.add(ShadowService38.class);
        shadowServices.add(ShadowService39.class);
        shadowServices.add(ShadowService40.class);
        shadowServices.add(ShadowService41.class);
        shadowServices.add(ShadowService42.class);
        shadowServices.add(ShadowService43.class);
        shadowServices.add(ShadowService44.class);
        shadowServices.add(ShadowService45.class);
        // Add, remove or set on the result throw UnsupportedOperationException, and since no other
        // reference to the local list escapes, the contents cannot change later.
        return Collections.unmodifiableList(shadowServices);
    }

    /**
     * Ten job-scheduler service classes in order 1 to 10. The element type is the unbounded
     * Class<?>, so unlike getShadowServices the compiler checks nothing about their supertype.
     */
    public static List<Class<?>> getJobSchedulerShadowServices() {
        // Capacity 10 matches the ten adds that follow.
        List<Class<?>> shadowServices = new ArrayList<>(10);
        shadowServices.add(JobSchedulerShadowService1.class);
        shadowServices.add(JobSchedulerShadowService2.class);
        shadowServices.add(JobSchedulerShadowService3.class);
        shadowServices.add(JobSchedulerShadowService4.class);
        shadowServices.add(JobSchedulerShadowService5.class);
        shadowServices.add(JobSchedulerShadowService6.class);
        shadowServices.add(JobSchedulerShadowService7.class);
        shadowServices.add(JobSchedulerShadowService8.class);
        shadowServices.add(JobSchedulerShadowService9.class);
        shadowServices.add(JobSchedulerShadowService10.class);
        // Read-only result, as in getShadowServices.
        return Collections.unmodifiableList(shadowServices);
    }

    /**
     * Maps each of 30 package-qualified names to its activity class, so a lookup with the string
     * for ShadowActivity12 returns ShadowActivity12.class and an unknown name returns null. Being
     * a HashMap, iteration gives no numeric order, unlike the service lists.
     */
    public static Map<String, Class<?>> getShadowActivities() {
        // Capacity is only a sizing hint to HashMap; it does not limit how many entries the map
        // holds.
        Map<String, Class<?>> shadowActivities = new HashMap<>(30);
        // Keys must stay distinct: a repeated key would silently replace the earlier class and
        // leave the map with fewer than 30 entries.
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity1", ShadowActivity1.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity2", ShadowActivity2.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity3", ShadowActivity3.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity4", ShadowActivity4.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity5", ShadowActivity5.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity6", ShadowActivity6.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity7", ShadowActivity7.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity8", ShadowActivity8.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity9", ShadowActivity9.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity10", ShadowActivity10.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity11", ShadowActivity11.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity12", ShadowActivity12.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity13", ShadowActivity13.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity14", ShadowActivity14.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity15", ShadowActivity15.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity16", ShadowActivity16.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity17", ShadowActivity17.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity18", ShadowActivity18.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity19", ShadowActivity19.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity20", ShadowActivity20.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity21", ShadowActivity21.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity22", ShadowActivity22.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity23", ShadowActivity23.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity24", ShadowActivity24.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity25", ShadowActivity25.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity26", ShadowActivity26.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity27", ShadowActivity27.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity28", ShadowActivity28.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity29", ShadowActivity29.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.ShadowActivity30", ShadowActivity30.class);
        // Lookups work on the result, while put or remove throw UnsupportedOperationException.
        return Collections.unmodifiableMap(shadowActivities);
    }

    /**
     * Same shape as getShadowActivities but for 15 transparent activity classes; its keys all name
     * TransparentShadowActivity classes, so no key occurs in both maps and a caller must query the
     * map for the kind of activity wanted.
     */
    public static Map<String, Class<?>> getTransparentShadowActivities() {
        // Capacity is a sizing hint; the map holds the 15 entries below.
        Map<String, Class<?>> shadowActivities = new HashMap<>(15);
        // Each key spells the package and simple name of the class stored beside it, so edit both
        // together.
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity1", TransparentShadowActivity1.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity2", TransparentShadowActivity2.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity3", TransparentShadowActivity3.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity4", TransparentShadowActivity4.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity5", TransparentShadowActivity5.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity6", TransparentShadowActivity6.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity7", TransparentShadowActivity7.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity8", TransparentShadowActivity8.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity9", TransparentShadowActivity9.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity10", TransparentShadowActivity10.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity11", TransparentShadowActivity11.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity12", TransparentShadowActivity12.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity13", TransparentShadowActivity13.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity14", TransparentShadowActivity14.class);
        shadowActivities.put("com.google.android.instantapps.supervisor.shadow.TransparentShadowActivity15", TransparentShadowActivity15.class);
        // Read-only, like the other returned map.
        return Collections.unmodifiableMap(shadowActivities);
    }
}
