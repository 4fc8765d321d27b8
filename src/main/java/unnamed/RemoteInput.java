package unnamed;

/**
 * Copy of the support library's RemoteInput, as NotificationAction holds it. Nothing reads
 * its members.
 */
public class RemoteInput {
}
