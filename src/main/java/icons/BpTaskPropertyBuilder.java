/*
 * Replaces the inherited property list for task elements. It reads the task, loop and process
 * types, the status, the start quantity, the description, three flags and the transit links into
 * entries in a fixed sequence.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BpTaskPropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 me, Collection hiddenProperties,
			ExportSettings settings) {
		// Elements that are not a BpTask fail here with ClassCastException before the list is
		// created.
		BpTask me_ = (BpTask) me;
		ArrayList result = new ArrayList();

		result.add(new PropertyEntry("stereotypes", DocumentationFormatter
				.formatStereotypes(me)));
		// The task type and process type use typeLabel, while the loop type and status use
		// optionLabel.
		result.add(new PropertyEntry("taskType", ValueMappings.typeLabel(me_
				.getTaskType())));
		result.add(new PropertyEntry("loopType", ValueMappings.optionLabel(me_
				.getLoopType())));
		result.add(new PropertyEntry("processType", ValueMappings.typeLabel(me_
				.getProcessType())));
		result.add(new PropertyEntry("status", ValueMappings.optionLabel(me_
				.getStatus())));
		result.add(new PropertyEntry("startQuantity", toInteger(me_.getStartQuantity())));
		result.add(new PropertyEntry("Description", DocumentationFormatter
				.formatDescription(me_)));
		// There is no isTransaction row here, unlike the sub-process list.
		result.add(new PropertyEntry("compensation", toBoolean(me_
				.isCompensation())));
		result.add(new PropertyEntry("suppressJoinFailure", toBoolean(me_
				.isSuppressJoinFailure())));
		result.add(new PropertyEntry("enableInstanceCompensation",
				toBoolean(me_.isEnableInstanceCompensation())));
		// The transit labels are raw keys, and the values come from the inherited
		// formatTransitFrom and formatTransitTo with the settings.
		result.add(new PropertyEntry("transitFrom",
				formatTransitFrom(me, settings)));
		result.add(new PropertyEntry("transitTo", formatTransitTo(me,
				settings)));
		return result;
	}

}
