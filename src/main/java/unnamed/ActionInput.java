package unnamed;

/**
 * Renamed copy of the support library's RemoteInput, as ActionBuilder collects it.
 */
public class ActionInput extends RemoteInput {
}
