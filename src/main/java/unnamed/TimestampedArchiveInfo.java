/*
 * Value type pairing an archive id with a modification time and a supervisor-origin flag.
 * Equality, hashing and the text form all cover all three fields.
 */
package unnamed;

public final class TimestampedArchiveInfo {
  /**
   * The fields are public and mutable, so changing one after an instance is put in a hash-based
   * collection changes its hash.
   */
  public String archiveId;
  public long lastModified;
  public boolean fromSupervisor;

  /**
   * This constructor leaves archiveId null. equals, hashCode and toString all dereference it, so
   * it must be set before any of them is used.
   */
  public TimestampedArchiveInfo() {}

  public TimestampedArchiveInfo(String archiveId, long lastModified, boolean fromSupervisor) {
    if (archiveId == null) {
      throw new NullPointerException("Null archiveId");
    }
    this.archiveId = archiveId;
    this.lastModified = lastModified;
    this.fromSupervisor = fromSupervisor;
  }

  public static TimestampedArchiveInfo create(String archiveId, long lastModified, boolean fromSupervisor) {
    return new TimestampedArchiveInfo(archiveId, lastModified, fromSupervisor);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof TimestampedArchiveInfo) {
      TimestampedArchiveInfo other = (TimestampedArchiveInfo) object;
      return this.archiveId.equals(other.archiveId) &&
          this.lastModified == other.lastModified &&
          this.fromSupervisor == other.fromSupervisor;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields with the multiplier 1000003. The long is folded to an int by XOR of its two
    // halves, and the boolean adds 1231 for true and 1237 for false, the same values as
    // Boolean.hashCode.
    return (((archiveId.hashCode() ^ 1000003) *
        1000003 ^ (int) (lastModified ^ (lastModified >>> 32))) *
        1000003) ^ (true != fromSupervisor ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    String archiveId = this.archiveId;
    long lastModified = this.lastModified;
    boolean fromSupervisor = this.fromSupervisor;
    return new StringBuilder(91 + archiveId.length()).append("TimestampedArchiveInfo{archiveId=")
        .append(archiveId)
        .append(", lastModified=")
        .append(lastModified)
        .append(", fromSupervisor=")
        .append(fromSupervisor).append("}").toString();
  }
}
