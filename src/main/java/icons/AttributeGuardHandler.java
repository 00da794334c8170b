/*
 * Read handler whose property map links the "Attribute" column to accessedAttribute and "Guard" to
 * recurrenceCondition.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class AttributeGuardHandler extends AbstractReadHandler {
	private static final Map propertyNames = new HashMap();
	
	static {
		propertyNames.put("Attribute", "accessedAttribute");
		propertyNames.put("Guard", "recurrenceCondition");
	}
	
	@Override
	protected Map getPropertyMap() {
		return propertyNames;
	}
}
