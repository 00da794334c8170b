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

	/** Removes the views of every model element among the items (other items are skipped). */
	void delete(Object[] items) {
		for (int i = 0; i < items.length; i++) {
			if (!(items[i] instanceof ModelElement2)) {
				continue;
			}
			ModelView[] views = ((ModelElement2) items[i]).toModelViewArray();
			for (int j = 0; views != null && j < views.length; j++) {
				DiagramElement3 diagram = views[j].getDiagram();
				ComponentState view = views[j].getComponent();
				if (diagram != null && view != null) {
					diagram.removeComponentState(view);
				}
			}
		}
		if (component != null) {
			component.repaint();
		}
	}
}
