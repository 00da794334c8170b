/*
 * Collects the stereotypes of a list that some model element shown on a canvas's diagram already
 * carries. It walks the diagram's components and reads each element's stereotypes collection,
 * optionally limited to one project's repository, and compares by name. Each stereotype is
 * reported once, in the order it was first found.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds which stereotypes are already in use on a diagram: a stereotype that isolates its element
 * may be shown once per diagram, so a second element with it conflicts.
 */
public final class StereotypeConflictFinder {
	private StereotypeConflictFinder() {
	}

	/**
	 * The stereotypes of the list that a model element shown on the canvas already has (each
	 * once); an empty array when none is in use.
	 */
	public static Stereotype[] findConflicts(Canvas canvas, Stereotype[] stereotypes, ProjectModel project) {
		List<Stereotype> conflicts = new ArrayList<Stereotype>();
		DiagramElement3 diagram = canvas == null ? null : canvas.getDiagram();
		// With no canvas, no diagram or no list, the result is an empty array, never null.
		if (diagram == null || stereotypes == null) {
			return new Stereotype[0];
		}
		for (ComponentState view : diagram.getComponents()) {
			ModelElement2 element = view.getModelElement();
			// Views without a model element are skipped, and so, when a project is given, are
			// elements of another repository.
			if (element == null || (project != null && element.getModelRepository() != project.getModelRepository())) {
				continue;
			}
			// Elements whose stereotypes collection is null have nothing to conflict with.
			ElementCollection used = element.getModelPropertyAsMetaModelElementCollection("stereotypes", false);
			if (used == null) {
				continue;
			}
			for (Stereotype stereotype : stereotypes) {
				// Matched by name, not by identity; the contains check keeps each conflict once
				// even when several elements carry it.
				if (stereotype != null && !conflicts.contains(stereotype)
						&& used.getMetaModelElementByName(stereotype.getName()) != null) {
					conflicts.add(stereotype);
				}
			}
		}
		return conflicts.toArray(new Stereotype[conflicts.size()]);
	}
}
