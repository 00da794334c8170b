/*
 * Replaces the inherited property list for sub-process elements with a fixed sequence of entries.
 * The entries cover the process type, status and start quantity, the description, four flags, and
 * the transit links.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BpSubProcessPropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 me, Collection hiddenProperties,
			ExportSettings settings) {
		// Elements that are not a BpSubProcess fail here with ClassCastException.
		BpSubProcess sp = (BpSubProcess) me;

		ArrayList result = new ArrayList();
		result.add(new PropertyEntry("stereotypes", DocumentationFormatter
				.formatStereotypes(me)));
		// The process type goes through typeLabel and the status goes through optionLabel. The
		// start quantity uses the inherited toInteger.
		result.add(new PropertyEntry("processType", ValueMappings.typeLabel(sp
				.getProcessType())));
		result.add(new PropertyEntry("status", ValueMappings.optionLabel(sp
				.getStatus())));
		result.add(new PropertyEntry("startQuantity", toInteger(sp.getStartQuantity())));
		result.add(new PropertyEntry("Description", DocumentationFormatter
				.formatDescription(me)));
		// Unlike the task builder, this list also carries an isTransaction row.
		result.add(new PropertyEntry("compensation", toBoolean(sp.isCompensation())));
		result.add(new PropertyEntry("isTransaction", toBoolean(sp.isTransaction())));
		result.add(new PropertyEntry("suppressJoinFailure", toBoolean(sp
				.isSuppressJoinFailure())));
		result.add(new PropertyEntry("enableInstanceCompensation",
				toBoolean(sp.isEnableInstanceCompensation())));
		// The transit labels are raw keys here, whereas the attribute and class builders pass
		// these keys through DocumentationFormatter.getLabel.
		result.add(new PropertyEntry("transitFrom",
				formatTransitFrom(me, settings)));
		result.add(new PropertyEntry("transitTo", formatTransitTo(me,
				settings)));
		return result;
	}
}
