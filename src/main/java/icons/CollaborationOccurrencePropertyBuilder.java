/*
 * Adds the visibility, type and documentation properties of a collaboration occurrence by passing
 * those keys to the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class CollaborationOccurrencePropertyBuilder extends
		ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		super.addProperties(me, rows, hiddenProperties, new String[] {
				"visibility", "type", "documentation" }, (String[]) null,
				settings);
	}
}
