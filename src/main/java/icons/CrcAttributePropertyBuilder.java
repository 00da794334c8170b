/*
 * Replaces the inherited list with a single Description entry for a CRC attribute.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CrcAttributePropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 me, Collection hiddenProperties,
			ExportSettings settings) {
		// The cast still fails with ClassCastException for any other element type, even though
		// only the description is read.
		CrcAttributeElement attribute = (CrcAttributeElement) me;
		ArrayList result = new ArrayList();

		result.add(new PropertyEntry("Description", DocumentationFormatter
				.formatDescription(attribute)));

		return result;
	}
}
