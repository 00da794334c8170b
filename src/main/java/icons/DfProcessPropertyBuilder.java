/*
 * Adds the dfId, location and documentation properties of a data-flow process by passing those
 * keys to the inherited addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class DfProcessPropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {

		super.addProperties(me, rows, hiddenProperties, new String[] { "dfId",
				"location", "documentation" }, (String[]) null, settings);
	}

}
