// Stand-in for the unserved MVPArt library: the AppComponent extras cache; keys from getKeyOfKeep are never evicted.
package me.jessyan.art.integration.cache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IntelligentCache<V> {
    public static final String KEY_KEEP = "Keep=";
    private final Map<String, V> mKeep = new HashMap<>();
    private final LinkedHashMap<String, V> mLru;

    public IntelligentCache(final int maxSize) {
        mLru = new LinkedHashMap<String, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    public synchronized V put(String key, V value) {
        return key.startsWith(KEY_KEEP) ? mKeep.put(key, value) : mLru.put(key, value);
    }

    public synchronized V get(String key) {
        return key.startsWith(KEY_KEEP) ? mKeep.get(key) : mLru.get(key);
    }

    public synchronized V remove(String key) {
        return key.startsWith(KEY_KEEP) ? mKeep.remove(key) : mLru.remove(key);
    }
}
