/*
 * Exports only the value property, added through the inherited addProperties with the given tree
 * settings.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class ValuePropertyHandler extends ModelElementExporter {
	
	@Override
	protected void collectProperties(ModelElement2 modelElement, List list,
		Collection inputNames, TreeSettings treeSettings) {
		super.addProperties(modelElement, list, inputNames, 
			new String[] { "value" }, null, treeSettings);
	}
	
}
