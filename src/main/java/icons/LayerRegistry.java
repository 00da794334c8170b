/*
 * Maps keys to values in a HashMap, with no check on the type of key or value.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The pictures (HelpRequest) registered for layers, by LayerKey.
 */
public class LayerRegistry {
   private final Map<Object, Object> entries = new HashMap<Object, Object>();

   public void register(Object key, Object value) {
      // Registering a key equal to one already present replaces that key's value.
      entries.put(key, value);
   }

   /** The entry of the key; null when none is registered. */
   public Object lookup(Object key) {
      return entries.get(key);
   }
}
