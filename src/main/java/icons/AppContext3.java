/*
 * An eagerly made singleton keeps one DiagramContext2 pointed at the session's current project. A
 * listener on the session's "connected" property resets that project whenever the property
 * changes, and getDiagramContext also resyncs it on every call. A caller therefore always gets a
 * context for the project open now, even if no event arrived. The integration reference is set by
 * the host and read under the instance lock.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The IDE integration's view of the session: the context of the open project (null while none is
 * open, which disables the project and teamwork actions) and the integration services that the
 * IDE host registers with {@link #setIntegration(Integration)}.
 */
public class AppContext3 {
	/**
	 * Made when the class loads, so the session listener is registered before any caller asks for
	 * a context.
	 */
	private static final AppContext3 instance = new AppContext3();

	private final DiagramContext2 diagramContext = new DiagramContext2();
	private Integration integration;

	private AppContext3() {
		AppState.getInstance().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				// Other property changes are ignored; on this one the context takes whatever
				// project the session holds at that moment.
				if ("connected".equals(event.getPropertyName())) {
					diagramContext.setProject(AppState.getInstance().getProject());
				}
			}
		});
	}

	public static AppContext3 getInstance() {
		return instance;
	}

	/** The context of the open project, or null when no project is open. */
	public DiagramContext2 getDiagramContext() {
		AppState state = AppState.getInstance();
		// With no project open, callers get null rather than a context still holding an earlier
		// project.
		if (!state.isProjectOpen()) {
			return null;
		}
		// The projects are compared by identity, and the context is updated only when the session
		// holds a different project object.
		if (diagramContext.getProject() != state.getProject()) {
			diagramContext.setProject(state.getProject());
		}
		return diagramContext;
	}

	/** The same as getDiagramContext. */
	public DiagramContext2 getCurrent() {
		return getDiagramContext();
	}

	/** The session, which holds the open project. */
	public AppState getProjectManager() {
		return AppState.getInstance();
	}

	/** The services of the IDE host, or null when the program runs on its own. */
	public synchronized Integration getIntegration() {
		return integration;
	}

	/**
	 * Synchronized with getIntegration, so a thread that reads after the host sets the integration
	 * sees the new value; passing null clears it.
	 */
	public synchronized void setIntegration(Integration integration) {
		this.integration = integration;
	}

	/** What the IDE host offers the integration's actions. */
	public interface Integration {
		Synchronizer getSynchronizer();
	}

	/** Keeps the model and the IDE's source code in step, and selects across the two. */
	public interface Synchronizer {
		/** Updates the model from the given source folders, packages or classes. */
		void updateModel(Object[] sources, int syncMode, boolean showProgress);

		/** Updates the model from the sources of the diagram open now, with the given window as parent. */
		void updateModel(java.awt.Component parent, int syncMode, boolean showProgress);

		/** Updates the whole project's model from its sources, with the given window as parent; prompt asks the user first. */
		void updateProjectModel(java.awt.Component parent, int syncMode, boolean showProgress, boolean prompt);

		/** Updates the model from the given source files. */
		void updateModelFromFiles(Object[] files, int syncMode, boolean showProgress);

		/** Updates the project's source code from the model, with the given window as parent. */
		void updateCode(java.awt.Component parent, int syncMode, boolean showProgress);

		/** Selects the model elements of the given source elements in the model tree. */
		void selectInModel(Object[] elements);

		/** Shows the views of the given source elements' model elements in their diagrams. */
		void selectInDiagram(Object[] elements);
	}
}
