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
        int l = LoggingConfig.getLoggableLevel("IsotopeNative");
        int i = l;
        // -1 means no level is set, so the global level falls back to 4.
        if(i == -1)
            i = 4;
        HashMap hashmap = new HashMap();
        String as[] = LoggingConfig.loggableTags;
        int j = 0;
        // The bound is fixed at 29, so loggableTags needs at least 29 entries.
        int k = 29;
        do
        {
            if(j < k)
            {
                String s = as[j];
                // The global level caps each tag. With global 4, a tag at 3 stays 3. A tag at -1
                // gives -1 and is left out.
                int i1 = Math.min(i, LoggingConfig.getLoggableLevel(s));
                if(i1 != -1)
                    hashmap.put(s, Integer.valueOf(i1));
                j++;
            } else
            {
                return new LoggingConfig(i, hashmap);
            }
        } while(true);
    }
}
