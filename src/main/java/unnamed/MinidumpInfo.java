/*
 * Mutable holder for the parsed contents of a dump: strings start as "unknown" or "UNKNOWN",
 * numbers at zero, every collection empty, and regs null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MinidumpInfo {
    public RegisterState regs;
    public List frames = new ArrayList();
    public String os = "unknown";
    public long timestamp = 0;
    public String cpu = "UNKNOWN";
    public long crashAddress = 0;
    public final List threads = new ArrayList();
    public final List modules = new ArrayList();
    public final List stackWords = new ArrayList();
    public final Map memoryMap = new HashMap();
}
