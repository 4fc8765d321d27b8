package unnamed;

/**
 * Renamed copy of the support library's RemoteInput, as NotificationAction holds it. Nothing reads
 * its members.
 */
public class ei {
}
