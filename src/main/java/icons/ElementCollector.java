/*
 * Gathers elements into lists. An instance keeps change events in arrival order. The first static
 * collect walks a step tree depth first, adding each step and recording its dotted number and
 * depth in the condition context. The second static collect walks the same kind of tree and adds
 * only the extensions attached to each step.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects elements: as an instance, the change events a processor hands it (see
 * {@link ElementProcessor}); through its static methods, the steps of a flow (numbered in the
 * condition context the way report templates number them) or the extensions attached to them.
 */
public class ElementCollector {

	/**
	 * Holds the events in the order add was called; getCollected returns this same list, not a
	 * copy.
	 */
	private final List collected = new ArrayList();

	/** Keeps the event, in the order given. */
	public void add(InputEvent2 event) {
		collected.add(event);
	}

	/** What was added, in order. */
	public List getCollected() {
		return collected;
	}

	/**
	 * Adds the step and then its nested steps, depth first, and records for each its number (the
	 * parent's number plus its one-based position and a dot, e.g. "1.2.") and depth in the context.
	 * The step that follows (null for the last one) does not change what is collected.
	 */
	public static void collect(ElementRef owner, Step step, Step nextStep, Collection<ElementRef> list, int level,
			String parentSerial, int index, ConditionContext context) {
		list.add(new ElementRef(step));
		// For example, a top-level call with parentSerial "" and index 0 gives "1.", and that
		// step's third child then gets "1.3." at level + 1.
		String serial = parentSerial + (index + 1) + ".";
		// A null context still collects the steps but records no numbers.
		if (context != null) {
			context.setPath(step, serial, level);
		}
		Step[] children = step.getStepContainer().toStepArray();
		// A step whose container gives a null array is treated as having no children.
		int count = children == null ? 0 : children.length;
		for (int i = 0; i < count; i++) {
			// Each child is passed its following sibling, and the last child is passed its
			// parent's nextStep.
			collect(owner, children[i], i < count - 1 ? children[i + 1] : nextStep, list, level + 1, serial, i, context);
		}
	}

	/** Adds the extensions attached to the flow's steps, nested steps included. */
	public static void collect(ElementRef owner, ElementRelation relation, Collection<ElementRef> list,
			ConditionContext context) {
		// The identity map is new for each call, so steps are only de-duplicated within one walk.
		collectExtensions(relation.getStepContainer().toStepArray(), list, new IdentityHashMap<Step, Boolean>());
	}

	private static void collectExtensions(Step[] steps, Collection<ElementRef> list, Map<Step, Boolean> visited) {
		if (steps == null) {
			return;
		}
		for (Step step : steps) {
			// put returns the earlier value when the same step object was already visited, so a
			// step reachable twice is walked once and its extensions are added once.
			if (step == null || visited.put(step, Boolean.TRUE) != null) {
				continue;
			}
			ElementCollection extensions = step.getModelPropertyAsMetaModelElementCollection("extensions", false);
			if (extensions != null) {
				// Null entries in the extensions array are skipped and do not stop the walk.
				for (ModelElement2 extension : extensions.toMetaModelElementArray()) {
					if (extension != null) {
						list.add(new ElementRef(extension));
					}
				}
			}
			collectExtensions(step.getStepContainer().toStepArray(), list, visited);
		}
	}
}
