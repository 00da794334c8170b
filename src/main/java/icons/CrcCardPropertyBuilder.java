/*
 * Builds a CRC card list from its super and sub classes, its description and its transit links. It
 * declares responsibilities and attributes as child types.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CrcCardPropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 me, Collection hiddenProperties,
			ExportSettings settings) {
		CrcCard card = (CrcCard) me;
		ArrayList result = new ArrayList();

		// The superclass and subclass values are passed through exactly as the card returns them,
		// without formatting.
		result.add(new PropertyEntry("Super Classes", card.getSuperClasses()));
		result.add(new PropertyEntry("Sub Classes", card.getSubClasses()));
		result.add(new PropertyEntry("Description", DocumentationFormatter
				.formatDescription(card)));
		result.add(new PropertyEntry("Transit From", formatTransitFrom(me,
				settings)));
		result.add(new PropertyEntry("Transit To", formatTransitTo(me,
				settings)));

		return result;
	}

	@Override
	protected String[] getChildTypes(ModelElement2 me) {
		// These two child types match the keys that the factory maps to the CRC responsibility and
		// attribute builders.
		return new String[] { "CRCResponsibility", "CRCAttribute" };
	}
}
