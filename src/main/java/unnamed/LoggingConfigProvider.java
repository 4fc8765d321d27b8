/*
 * Builds a LoggingConfig from a global level and a map of per-tag levels, each capped at the
 * global level. The global level comes from the IsotopeNative tag and falls back to 4 when that
 * lookup returns -1.
 */
package unnamed;

import com.google.android.instantapps.supervisor.syscall.LoggingConfig;

import java.util.HashMap;

import javax.inject.Provider;

public final class LoggingConfigProvider
    implements Provider
{

    public LoggingConfigProvider()
    {
    }

    @Override
    public final java.lang.Object get()
    {
        int globalLevel = LoggingConfig.getLoggableLevel("IsotopeNative");
        if(globalLevel == -1)
            globalLevel = 4;
        HashMap tagLevels = new HashMap();
        String tags[] = LoggingConfig.loggableTags;
        int index = 0;
        // Only the first 29 entries of LoggingConfig.loggableTags are read; an array holding fewer
        // entries throws ArrayIndexOutOfBoundsException.
        int tagCount = 29;
        do
        {
            if(index < tagCount)
            {
                String tag = tags[index];
                // Example with global level 4: a tag at 3 maps to 3, a tag at 6 is capped to 4,
                // and a tag at -1 stays -1 and is left out of the map.
                int level = Math.min(globalLevel, LoggingConfig.getLoggableLevel(tag));
                if(level != -1)
                    tagLevels.put(tag, Integer.valueOf(level));
                index++;
            } else
            {
                return new LoggingConfig(globalLevel, tagLevels);
            }
        } while(true);
    }
}
