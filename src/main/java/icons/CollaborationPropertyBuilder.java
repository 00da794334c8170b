/*
 * Adds the visibility, documentation and leaf properties through the inherited addProperties, and
 * declares Attribute as the only child type.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class CollaborationPropertyBuilder extends ModelElementExporter {

	@Override
	protected void addElementProperties(ModelElement2 me, List panel, Collection props, ExportSettings settings) {
		super.addProperties(me, panel, props, new String[] { "visibility", "documentation", "leaf" },
				(String[]) null, settings);
	}

	@Override
	protected String[] getChildTypes(ModelElement2 me) {
		// Only Attribute children are listed for this element.
		return new String[] { "Attribute" };
	}
}
