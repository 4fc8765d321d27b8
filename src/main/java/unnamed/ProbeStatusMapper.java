/*
 * Maps a status number to its stored form: 0 to 3 become 1 to 4, so 2 gives 3, while negatives and
 * numbers above 3 give 0.
 */
package unnamed;

/**
 * The probe status of a ProbeResult's error code, held the way the lite enums here are: the
 * status number plus one, or 0 for a number that names no status (0 to 3).
 */
public final class ProbeStatusMapper {

  private ProbeStatusMapper() {}

  public static int forNumber(int number) {
    return number >= 0 && number <= 3 ? number + 1 : 0;
  }
}
