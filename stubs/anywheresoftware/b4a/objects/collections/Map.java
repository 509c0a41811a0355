// Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves: only the members
// that this library calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Keeps its entries in insertion order, so they can be read by index.
 */
public class Map {
    private LinkedHashMap<Object, Object> map;

    public void Initialize() {
        map = new LinkedHashMap<Object, Object>();
    }

    public Object Put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object Get(Object key) {
        return map.get(key);
    }

    public boolean ContainsKey(Object key) {
        return map.containsKey(key);
    }

    public int getSize() {
        return map.size();
    }

    public Object GetKeyAt(int index) {
        return new ArrayList<Object>(map.keySet()).get(index);
    }

    public Object GetValueAt(int index) {
        return map.get(GetKeyAt(index));
    }
}
