package unnamed;

/**
 * Renamed copy of the recyclerview library's RecyclerView.Recycler. The RecyclerView stand-in keeps
 * no scrap views, so it holds nothing.
 */
public class Recycler {
}
