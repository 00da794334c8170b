/*
 * Records which TreeElement first claimed each tag and id pair, so later claims by other elements
 * can be refused.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class ElementRegistry {
    private Map registry = new HashMap();

    public boolean registerOnce(String tag, String id, TreeElement element) {
        // Joins tag and id, e.g. tag "Class" and id "42" give the key "Class:42"; a repeat claim
        // is accepted only by the very same element object.
        String key = tag + ":" + id;
        TreeElement r = (TreeElement) registry.get(key);
        if (r == null) {
            registry.put(key, element);
            return true;
        } else if (r == element) {
            // ok, already registered with same element:
            return true;
        } else {
            return false;
        }
    }
}
