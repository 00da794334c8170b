/*
 * Element handler that, as each sprint is realized during a load, queues a date fix for a sprint
 * with neither date set, and queues one late ModelCheckFix per load report.
 */
package icons;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads sprints. A sprint read without a start and a finish date gets a fix that proposes a
 * one-month range, and each load once queues the model's own check to run after all other fixes.
 */
public class SprintHandler extends ElementHandler {

	/** The loads that already have the model check queued. */
	private final Map<LoadReport, Boolean> checkedReports =
		Collections.synchronizedMap(new WeakHashMap<LoadReport, Boolean>());

	/** A sprint writes nothing besides its properties. */
	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
		Sprint sprint = (Sprint) newElement;
		// A sprint with only one of its dates set gets no fix.
		if (sprint.getStartDate() == null && sprint.getFinishDate() == null) {
			report.pending.addFix(new SprintDateFix(this, sprint, props));
		}
		// put returns null only for a report not seen before, so the late check is queued once per
		// load; the weak keys let finished reports drop out.
		if (checkedReports.put(report, Boolean.TRUE) == null) {
			report.pending.addLateFix(new ModelCheckFix(this));
		}
	}
}
