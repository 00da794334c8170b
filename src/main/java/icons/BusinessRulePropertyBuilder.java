/*
 * Adds only the ruleText property of a business rule through the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class BusinessRulePropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		super.addProperties(me, rows, hiddenProperties, new String[] { "ruleText" },
				(String[]) null, settings);
	}
}
