/*
 * Removes the diagram views of deleted model elements in two passes and repaints the starting
 * component afterwards. The first pass removes each element's views and gathers the diagrams it
 * touched. The second pass removes the connectors in those diagrams that end at a removed view.
 */
package icons;

import java.awt.Component;

/**
 * The user-interface side of deleting model elements: removes the views of the elements from the
 * diagrams that show them, then repaints the component the deletion was started from. It is also
 * passed as the source of the model-side delete.
 */
class ElementDeleter {

	private final Component component;

	ElementDeleter(Component component) {
		this.component = component;
	}

	/**
	 * Removes the views of every model element among the items (other items are skipped), and the
	 * connectors left attached to a removed view.
	 */
	void delete(Object[] items) {
		// A LinkedHashSet keeps each touched diagram once, in the order first seen, so connectors
		// are checked once per diagram.
		java.util.Set<DiagramElement3> diagrams = new java.util.LinkedHashSet<DiagramElement3>();
		for (int i = 0; i < items.length; i++) {
			if (!(items[i] instanceof ModelElement2)) {
				continue;
			}
			ModelView[] views = ((ModelElement2) items[i]).toModelViewArray();
			for (int j = 0; views != null && j < views.length; j++) {
				DiagramElement3 diagram = views[j].getDiagram();
				ComponentState view = views[j].getComponent();
				// Views without a diagram or a component state are left alone.
				if (diagram != null && view != null) {
					diagram.removeComponentState(view);
					diagrams.add(diagram);
				}
			}
		}
		for (DiagramElement3 diagram : diagrams) {
			for (ComponentState view : diagram.getComponents()) {
				// Runs after all element views are gone, so a connector between two deleted
				// elements is caught whichever end was removed.
				if (view instanceof ConnectorShape && (isRemoved(((ConnectorShape) view).getFromShape()) || isRemoved(((ConnectorShape) view).getToShape()))) {
					diagram.removeComponentState(view);
				}
			}
		}
		// A null component skips the repaint, and the views are still removed.
		if (component != null) {
			component.repaint();
		}
	}

	private static boolean isRemoved(ComponentState view) {
		// A missing end (null) does not count as removed, so a dangling connector is kept.
		return view != null && view.isRemoved();
	}
}
