/*
 * Name mapping that turns the "Do" column label into the doActivity property, through one static
 * map shared by every instance.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class ActivityDoMapping extends AbstractNameMapping {
    private static final Map names = new HashMap();
    static {
        names.put("Do", "doActivity");
    }
    @Override
    protected Map getNameMap() { return names; }
}
