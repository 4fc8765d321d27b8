/*
 * Reads a fixed set of styled attributes from an AttributeSet through the attrGroupE table. It
 * reads ten resource ids at indices 0 through 9 in a fixed order, then an integer at index 10,
 * then recycles the array. A logging tag for the class is registered when it loads.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttributeReader {
    static {
        TagLogger.forClass(AttributeReader.class);
    }

    public AttributeReader(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, AttrGroups.attrGroupE);
        readResourceIdAt(obtainStyledAttributes, 0);
        readResourceIdAt(obtainStyledAttributes, 1);
        readResourceIdAt(obtainStyledAttributes, 3);
        readResourceIdAt(obtainStyledAttributes, 2);
        readResourceIdAt(obtainStyledAttributes, 7);
        readResourceIdAt(obtainStyledAttributes, 4);
        readResourceIdAt(obtainStyledAttributes, 6);
        readResourceIdAt(obtainStyledAttributes, 5);
        readResourceIdAt(obtainStyledAttributes, 9);
        readResourceIdAt(obtainStyledAttributes, 8);
        // Index 10 is read as an integer with default 8, not as a resource id.
        obtainStyledAttributes.getInteger(10, 8);
        // Recycle comes last because a recycled TypedArray must not be read again.
        obtainStyledAttributes.recycle();
    }

    public static void readResourceId(TypedArray typedArray, int i) {
        // Integer.MAX_VALUE is what getResourceId returns when the attribute holds no resource.
        typedArray.getResourceId(i, Integer.MAX_VALUE);
    }

    public static void readResourceIdAt(TypedArray typedArray, int i) {
        typedArray.getResourceId(i, Integer.MAX_VALUE);
    }
}
