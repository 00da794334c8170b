/*
 * Name mapping that turns the "Steps" label into the name property, with a minimum part count of
 * 2.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class StepNameMapping extends AbstractNameMapping {
    @Override
    protected Map getNameMap() {
        Map names = new HashMap();
        names.put("Steps", "name");
        return names;
    }
    @Override
    protected int getMinParts() { return 2; }
}
