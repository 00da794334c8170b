/*
 * Name mapping that turns the "Confirmed" label into the confirmed property and "Text" into name,
 * building a fresh map on each call.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class ConfirmedTextMapping extends AbstractNameMapping {
    @Override
    protected Map getNameMap() {
        Map names = new HashMap();
        names.put("Confirmed", "confirmed");
        names.put("Text", "name");
        return names;
    }
}
