/*
 * Places dropped elements on a diagram. Each element the diagram takes through addTo gets its view
 * moved to the drop point plus an offset. The completion handler then receives every placed view.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows dropped model elements on a diagram: each gets a view (or keeps the one the diagram has,
 * see {@link DiagramElement3#addTo}), placed at the drop point, each next one a step lower and to
 * the right. Elements the diagram does not take are skipped.
 */
public final class ElementDropper {
	/** How far each next dropped view is placed from the one before. */
	static final int STEP = 20;

	private ElementDropper() {
	}

	public static void drop(DiagramManager manager, ModelElement2[] elements, DiagramElement3 diagram, ComponentState targetShape, int x, int y, int action, DropCompletionHandler completion, Component source, Object options) {
		List<ComponentState> views = new ArrayList<ComponentState>();
		for (ModelElement2 element : elements) {
			// Elements that are not DiagramElement are skipped and use no offset slot.
			if (!(element instanceof DiagramElement)) {
				continue;
			}
			ComponentState view = diagram.addTo((DiagramElement) element);
			if (view != null) {
				// The offset counts only views already placed. For example, a drop at (100, 50)
				// puts the third accepted view at (140, 90), even if a skipped element came before
				// it.
				view.setLocation(x + views.size() * STEP, y + views.size() * STEP);
				views.add(view);
			}
		}
		// The handler is called even when nothing was placed, and then receives an empty array.
		completion.dropCompleted(views.toArray(new ComponentState[views.size()]));
	}
}
