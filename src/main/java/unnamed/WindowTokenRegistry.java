/*
 * Keeps InstallStatus entries in memory, indexed by session id, with a second map from package
 * name to that package's set of session ids. Lookups are answered with already-completed futures.
 * All three methods synchronize on the instance, so readers never see one map updated without the
 * other.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class WindowTokenRegistry {
    @Inject
    public WindowTokenRegistry() {
    }

    public synchronized ListenableFuture getTokenById(int i){
        return Futures.immediateFuture((InstallStatus)tokensById.get(Integer.valueOf(i)));
    }

    /**
     * An unknown name yields a future of null, not an empty list. Ids that have no entry in
     * tokensById are skipped.
     */
    public synchronized ListenableFuture getTokensByName(String s){
        Set set = (Set)idsByName.get(s);
        if(set == null){
        return Futures.immediateFuture(null);}
        ArrayList arraylist = new ArrayList(set.size());
        Iterator iterator = set.iterator();
        do{
            if(!iterator.hasNext()){
                return Futures.immediateFuture(arraylist);
            }
            int i = ((Integer)iterator.next()).intValue();
            InstallStatus token = (InstallStatus)tokensById.get(Integer.valueOf(i));
            if(token != null){
                arraylist.add(token);
            }
        }
        while(true);
    }

    public synchronized ListenableFuture register(InstallStatus installstatus){
        // Registering a second status with the same session id replaces the first, while the id
        // set ignores the duplicate id.
        tokensById.put(Integer.valueOf(installstatus.sessionId), installstatus);
        Set set = (Set)idsByName.get(installstatus.packageName);
        if(set == null){
            set = new HashSet();
            idsByName.put(installstatus.packageName, set);
        }
        set.add(Integer.valueOf(installstatus.sessionId));
        return Futures.immediateFuture(Integer.valueOf(installstatus.sessionId));
    }

    private final Map tokensById=new HashMap();
    private final Map idsByName = new HashMap();
}
