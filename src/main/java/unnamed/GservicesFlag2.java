/*
 * Holds one flag's name, the ContentResolver to read it through and an int fallback, all fixed at
 * construction.
 */
package unnamed;

import android.content.ContentResolver;

public final class GservicesFlag2 {
	
	/**
	 * Static, so one cached value is shared by every instance; starts null.
	 */
	public static Long cachedValue = null;
	public final String flagName;
    public final ContentResolver resolver;
    public final int defaultValue;
    
    public GservicesFlag2(String s, ContentResolver contentresolver, int i) {
        super();
        flagName = s;
        resolver = contentresolver;
        defaultValue = i;
    }
}
