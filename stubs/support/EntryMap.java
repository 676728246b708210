// Stand-in for the memory cache's entry map (outside code).
package support;

import java.util.LinkedHashMap;

public class EntryMap {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
}
