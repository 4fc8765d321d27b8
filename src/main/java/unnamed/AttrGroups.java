/*
 * Fixed tables of attribute resource ids, grouped as int arrays for styled-attribute lookups.
 */
package unnamed;

public final class AttrGroups {
    public static final int[] attrGroupA = {2130968699, 2130968702, 2130968703};
    public static final int[] attrGroupB = {2130968701};
    public static final int[] attrGroupC = {
            2130968680, 2130968682, 2130968687
    };
    public static final int[] attrGroupD = {
            2130968683, 2130968684, 2130968685, 2130968693, 2130968694, 2130968695, 2130968696, 2130968700
    };
    /**
     * AttributeReader passes this array to obtainStyledAttributes, so TypedArray index i reads the
     * entry at position i here. Reordering entries changes what each index reads.
     */
    public static final int[] attrGroupE = {
            2130968679,
            2130968681,
            2130968686,
            2130968688,
            2130968689,
            2130968690,
            2130968691,
            2130968692,
            2130968697,
            2130968698,
            2130969097
    };
}
