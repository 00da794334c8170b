/*
 * Adds the documentation and bidirectional properties of the element to the rows by passing those
 * keys to the inherited addProperties, with no second key array.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class BidirectionalRelationPropertyBuilder extends ModelElementExporter {

	@Override
	protected void addElementProperties(ModelElement2 me, List rows,
			Collection hiddenProperties, ExportSettings settings) {
		super.addProperties(me, rows, hiddenProperties, new String[] {
				"documentation", "bidirectional" }, (String[]) null, settings);

	}

}
