package unnamed;

/**
 * Renamed copy of the recyclerview library's RecyclerView.State, as a layout manager receives it.
 */
public class State {
}
