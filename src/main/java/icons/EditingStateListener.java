/*
 * A property-change listener tied to one OverviewCanvas; every event, whatever its property name,
 * refreshes the diagram title and repaints the canvas.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to the element of the state edited on an overview canvas: when it changes (e.g. it is
 * renamed) the diagram's title, which names the state, is updated and the canvas painted again.
 */
public class EditingStateListener implements PropertyChangeListener {
	private final OverviewCanvas canvas;

	public EditingStateListener(OverviewCanvas canvas) {
		this.canvas = canvas;
	}

	public void propertyChange(PropertyChangeEvent e) {
		DiagramElement3 diagram = canvas.getDiagram();
		// A canvas with no diagram is still repainted; only the title update is skipped.
		if (diagram != null) {
			diagram.updateTitle();
		}
		canvas.repaint();
	}
}
