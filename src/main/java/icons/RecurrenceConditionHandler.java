/*
 * Read handler whose property map links the Guard column to recurrenceCondition; several
 * subclasses reuse this map.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class RecurrenceConditionHandler extends AbstractReadHandler {
	private static final Map propertyNames = new HashMap();
	
	static {
		propertyNames.put("Guard", "recurrenceCondition");
	}
	
	@Override
	protected Map getPropertyMap() {
		return propertyNames;
	}
}
