/*
 * Adds the dfId and documentation properties of an external entity through the inherited
 * addProperties.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class DfExternalEntityPropertyBuilder extends ModelElementExporter {
	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		super.addProperties(me, rows, hiddenProperties, new String[] { "dfId",
				"documentation" }, (String[]) null, settings);
	}
}
