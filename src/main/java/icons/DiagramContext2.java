/*
 * Tracks the application's current project and focused diagram view, and broadcasts changes to
 * them through a PropertyChangeSupport under the names "project" and "diagramView". One
 * DiagramController is made with the object and never replaced. getController and getSession both
 * return it, so either name reaches the same client.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * What the application is working on: the open project and the diagram view that has the
 * focus. Listeners hear "project" and "diagramView" changes.
 */
public class DiagramContext2 {
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	private Project project;
	private DiagramView diagramView;
	private final DiagramController teamworkClient = new DiagramController();

	public Project getProject() {
		return project;
	}

	/** The same as getProject. */
	public Project getDocument() {
		return getProject();
	}

	public void setProject(Project project) {
		Project old = this.project;
		this.project = project;
		// PropertyChangeSupport fires nothing when old and new values are equal and non-null, so
		// setting the same project again notifies no one.
		listeners.firePropertyChange("project", old, project);
	}

	/** The root of the open project's model, or null without a project. */
	public ModelRoot getRootModel() {
		// Delegates to the project, so the root follows whatever project is current.
		return project != null ? project.getRootModel() : null;
	}

	/** The diagram view that has the focus, or null. */
	public DiagramView getDiagramView() {
		return diagramView;
	}

	public void setDiagramView(DiagramView diagramView) {
		DiagramView old = this.diagramView;
		this.diagramView = diagramView;
		// Same firing rule as setProject.
		listeners.firePropertyChange("diagramView", old, diagramView);
	}

	/** The teamwork client of the open project, which also synchronizes it with the IDE's code. */
	public DiagramController getController() {
		return teamworkClient;
	}

	/** Same as getController. */
	public TeamworkClient getSession() {
		return teamworkClient;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
