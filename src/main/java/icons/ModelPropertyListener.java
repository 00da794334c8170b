/*
 * Reacts to two property names from the editor: one asks the project to update the panel's editor,
 * and the other passes a newly selected model element to the grid. Every other property change is
 * ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ModelPropertyListener implements PropertyChangeListener {

	final DecisionTablePanel panel;

	ModelPropertyListener(DecisionTablePanel panel) {
		super();
		this.panel = panel;
	}

	public void propertyChange(PropertyChangeEvent event) {
		String name = event.getPropertyName();
		// The event is dropped when either the editor or its project is null.
		if ("0RlClDm".equals(name)) {
			if (panel.editor != null) {
				DiagramProject project = panel.editor.getProject();
				if (project != null) {
					project.updateEditor(panel.editor);
				}
			}
		} else if ("0SlMdInTb".equals(name)) {
			// A new value that is neither a ModelElement2 nor null is ignored, leaving the grid
			// selection as it was; null is passed on as an explicit null element.
			Object value = event.getNewValue();
			if (value instanceof ModelElement2) {
				panel.panel.setSelectedElement((ModelElement2) value);
			} else if (value == null) {
				panel.panel.setSelectedElement((ModelElement2) null);
			}
		}
	}

}
