/*
 * Lets a pane implement TrayHost through its own method names. The default methods map
 * getComponent, getView and adjustLocation onto getContent, getContentComponent and onDrop, and
 * derive the site and the current diagram from getProject through TrayHost's static helpers.
 */
package icons;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * A pane that hosts the diagram-switch tray under its own names: its project and model, the
 * content the tray aligns with, the component that shows it, and where the tray goes (onDrop).
 */
public interface ToolbarContext extends TrayHost {

	/** The model the pane shows, or null. */
	DiagramModel getModel();

	Project getProject();

	JComponent getContent();

	Component getContentComponent();

	/** Lets the pane shift the tray's location (in glass pane coordinates). */
	void onDrop(Point location, JComponent glassPane);

	default JComponent getComponent() {
		return getContent();
	}

	default Component getView() {
		return getContentComponent();
	}

	default void adjustLocation(Point location, JComponent glassPane) {
		// The same Point is passed on, so whatever onDrop changes in it is the adjusted location.
		onDrop(location, glassPane);
	}

	/** The context of the pane's project (null for none). */
	default EditorContext getSite() {
		return TrayHost.siteOf(getProject());
	}

	/** The diagram of the active editor when it belongs to the pane's project, else null. */
	default DiagramElement3 getCurrentDiagram() {
		return TrayHost.activeDiagramOf(getProject());
	}
}
