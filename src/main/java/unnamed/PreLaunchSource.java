/*
 * Marks which path produced a PreLaunchResult: routing service or locally resolved splits.
 */
package unnamed;

public enum PreLaunchSource {
   GMSCORE,
   WHAPI
}
