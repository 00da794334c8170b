/*
 * Replaces the inherited list with a single Collaborator entry, whose value is read straight from
 * the responsibility.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CrcResponsibilityPropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 me, Collection hiddenProperties,
			ExportSettings settings) {
		// The cast throws ClassCastException for elements that are not a CrcResponsibility.
		CrcResponsibility responsibility = (CrcResponsibility) me;
		ArrayList result = new ArrayList();

		result.add(new PropertyEntry("Collaborator", responsibility.getCollaborator()));

		return result;
	}
}
