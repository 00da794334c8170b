/*
 * Name mapping that turns "Supplier" into from and "Client" into to, using one static map.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class SupplierClientMapping extends AbstractNameMapping {
    private static final Map names = new HashMap();
    static {
        names.put("Supplier", "from");
        names.put("Client", "to");
    }
    @Override
    protected Map getNameMap() { return names; }
}
