package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the Supplier and Client end labels to their property names.
 */
public class RoleNameMapper extends AbstractTemplateInfoHandler {
	
	private static final Map endNames = new HashMap();
	static {
		// Supplier is the from end and Client is the to end.
		endNames.put("Supplier", "from");
		endNames.put("Client", "to");
	}

	@Override
	protected Map getPropertyMap() {
		return endNames;
	}
	
}
