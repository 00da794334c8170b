/*
 * Name mapping that turns the "Do" label into the doActivity property, held in one static map
 * shared by all instances.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class DoActivityMapping extends AbstractNameMapping {
    private static final Map names = new HashMap();
    static {
        names.put("Do", "doActivity");
    }
    @Override
    protected Map getNameMap() { return names; }
}
