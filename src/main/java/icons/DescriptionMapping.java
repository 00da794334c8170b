/*
 * Name mapping that turns the "Description" label into the description property, with a fresh map
 * per call.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class DescriptionMapping extends AbstractNameMapping {
    @Override
    protected Map getNameMap() {
        Map names = new HashMap();
        names.put("Description", "description");
        return names;
    }
}
