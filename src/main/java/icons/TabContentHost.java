/*
 * An implementer supplies four tab-strip methods, and the default methods map the TrayHost calls
 * onto them. The site and the current diagram are looked up through TrayHost's static helpers for
 * the project.
 */
package icons;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * A tab strip of a project window that hosts the diagram-switch tray under its own names: its
 * project, the content panel the tray aligns with, the view component that shows it, and where
 * the tray goes (onDrop).
 */
public interface TabContentHost extends TrayHost {

	Project getProject();

	JComponent getContentPanel();

	Component getViewComponent();

	/** Lets the tab strip shift the tray's location (in glass pane coordinates). */
	void onDrop(Point location, JComponent glassPane);

	/**
	 * The tray aligns with the content panel, not with the view component.
	 */
	default JComponent getComponent() {
		return getContentPanel();
	}

	default Component getView() {
		return getViewComponent();
	}

	default void adjustLocation(Point location, JComponent glassPane) {
		onDrop(location, glassPane);
	}

	/** The context of the tab strip's project (null for none). */
	default EditorContext getSite() {
		// Both lookups go through getProject, so they follow whatever project it returns at the
		// time of the call.
		return TrayHost.siteOf(getProject());
	}

	/** The diagram of the active editor when it belongs to the tab strip's project, else null. */
	default DiagramElement3 getCurrentDiagram() {
		return TrayHost.activeDiagramOf(getProject());
	}
}
