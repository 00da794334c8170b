/*
 * Extends ProjectAdapter with no-op session callbacks and two forwarding methods. onProjectOpened
 * forwards to projectOpened, and onProjectChanged forwards to onModelChanged with the project's
 * model repository. A subclass can override either name of each pair, but overriding the
 * forwarding method itself stops the forward.
 */
package icons;

import java.beans.PropertyChangeEvent;

/**
 * A project listener that also hears the events of the session around the project (a project
 * replaced, switched or reset) and gets the project events under their other names as well:
 * an opened project reaches {@link #projectOpened}, a closed one {@link #onProjectClosed}, and a
 * changed one {@link #onModelChanged}. Each event does nothing here; a listener overrides those
 * it wants.
 */
public class ProjectListenerAdapter extends ProjectAdapter {

	public void onProjectOpened(Project project) {
		projectOpened(project);
	}

	/** The project was opened. */
	public void projectOpened(Project project) {
	}

	public void onProjectChanged(Project project) {
		// The repository is read at the time of the event and passed along with the project.
		onModelChanged(project, project.getModelRepository());
	}

	/** The model of the project changed. */
	public void onModelChanged(Project project, ModelRepository repository) {
	}

	/** The diagrams of the project changed. */
	public void onDiagramChanged(Project project, DiagramProject diagrams) {
	}

	/** Another project took the place of this one in the session. */
	public void onProjectReplaced(Project project) {
	}

	/** The session switched to the project. */
	public void onProjectSwitched(Project project) {
	}

	/** The session was reset to the project (e.g. after a failed load). */
	public void onProjectReset(Project project) {
	}

	/** A property of the session changed. */
	public void onPropertyChanged(PropertyChangeEvent event) {
	}
}
