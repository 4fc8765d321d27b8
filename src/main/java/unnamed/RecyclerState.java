package unnamed;

/**
 * Renamed copy of the recyclerview library's RecyclerView.State, as an item decoration receives
 * it.
 */
public class RecyclerState extends State {
}
