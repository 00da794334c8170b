/*
 * Adapts a title bar to the tray host contract. Each default method forwards to one of the title
 * bar's own methods, so an implementer supplies getViewComponent, getHostComponent, getElement and
 * showAt and gets the tray methods with them. getSite builds an editor context from the repository
 * of the shown diagram's project.
 */
package icons;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * A title bar that hosts the diagram-switch tray under its own names: the component the tray
 * aligns with (its view component), the window part that shows it (its host component), the
 * diagram it shows (its element) and where the tray goes (showAt).
 */
public interface LinkContext extends TrayHost {

	JComponent getViewComponent();

	Component getHostComponent();

	/** The diagram the title bar shows, or null. */
	DiagramElement3 getElement();

	/** Lets the title bar shift the tray's location (in glass pane coordinates). */
	void showAt(Point location, JComponent glassPane);

	default JComponent getComponent() {
		return getViewComponent();
	}

	default Component getView() {
		return getHostComponent();
	}

	default DiagramElement3 getCurrentDiagram() {
		return getElement();
	}

	default void adjustLocation(Point location, JComponent glassPane) {
		showAt(location, glassPane);
	}

	/** The context of the shown diagram's project, else of the open project (null for none). */
	default EditorContext getSite() {
		DiagramElement3 diagram = getElement();
		// Reading the project through the diagram guards against no diagram being shown, and a
		// diagram without a project falls through to the open project as well.
		DiagramProject project = diagram != null ? diagram.getDiagramProject() : null;
		if (project != null) {
			return new EditorContext(project.getRepository());
		}
		// This line is reached when there is no diagram or it reports no project. A new context is
		// made on every call and never kept.
		Project open = AppState.getInstance().getProject();
		return open == null ? null : new EditorContext(open.getRepository());
	}
}
