/*
 * The three patch operations. BsDiffLogger keeps statistics for each one and stores no byte counts
 * for SEEK.
 */
package unnamed;

public enum PatchOp {
	ADD,
	COPY, 
	SEEK;
}
