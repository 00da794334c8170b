/*
 * Turns the IDE's sync requests into calls on the host synchronizer that AppContext3 exposes. The
 * three sync entry points all lead to updateModel, and selection leads to selectInDiagram.
 * updateModel reads and clears the one-shot forced flag under the object's lock in a single step,
 * so one forced request affects exactly one update. When no synchronizer is available, the lookup
 * shows an information message and the operation does nothing.
 */
package icons;

import com.intellij.openapi.project.Project;

import javax.swing.JOptionPane;

/**
 * The controller of the open project inside an IDE: besides the teamwork operations of its
 * {@link TeamworkClient}, it updates the model from the IDE's source code (a whole project, its
 * classes, or other source objects such as packages and modules) and selects the views of source
 * elements in their diagrams. The work is done by the IDE host's synchronizer, in the sync mode
 * of the settings; a forced update runs once with synchronization on, whatever that setting.
 */
public class DiagramController extends TeamworkClient {

	/**
	 * Guarded by this object's lock; set by prepareForcedUpdate and consumed by updateModel.
	 */
	private boolean forcedUpdate;

	/** Makes the next model update run with synchronization on, whatever the settings say. */
	public synchronized void prepareForcedUpdate() {
		forcedUpdate = true;
	}

	/** Updates the model from all sources of the IDE project. */
	public void syncProject(Project project, Project currentProject, boolean showProgress) {
		// A null IDE project falls back to currentProject. If both are null, an array holding one
		// null is still passed on.
		updateModel(new Object[] {project != null ? project : currentProject}, showProgress);
	}

	/** Updates the model from the given source classes. */
	public void syncClasses(Object[] classes, Project currentProject, boolean showProgress) {
		updateModel(classes, showProgress);
	}

	/** Updates the model from the given source objects (packages, modules). */
	public void syncObjects(Object[] objects, Project currentProject, boolean showProgress) {
		updateModel(objects, showProgress);
	}

	/** Shows the views of the source elements' model elements in their diagrams. */
	public void selectInDiagram(Object[] elements) {
		AppContext3.Synchronizer synchronizer = getSynchronizer("Select in Diagram");
		if (synchronizer != null) {
			synchronizer.selectInDiagram(elements);
		}
	}

	/** Shows the given source classes in the diagrams: their views are selected there. */
	public void process(Object[] classes) {
		// Null or empty input returns at once without the lookup, so no message appears, unlike a
		// direct selectInDiagram call.
		if (classes != null && classes.length > 0) {
			selectInDiagram(classes);
		}
	}

	/** Repaints the diagram view that has the focus, if any. */
	public void refresh() {
		DiagramContext2 context = AppContext3.getInstance().getDiagramContext();
		// The context and the view may both be absent, and either case leaves nothing to repaint.
		DiagramView view = context != null ? context.getDiagramView() : null;
		if (view != null) {
			// Revalidate comes first so the layout is redone before the repaint.
			view.revalidate();
			view.repaint();
		}
	}

	private void updateModel(Object[] sources, boolean showProgress) {
		int mode;
		synchronized (this) {
			// The flag is cleared here even when nothing is then synchronized, for example with no
			// synchronizer or no sources.
			mode = forcedUpdate ? SyncConstants.MODE_ON : SyncSettings.getInstance().getSyncMode();
			forcedUpdate = false;
		}
		AppContext3.Synchronizer synchronizer = getSynchronizer("Update Model");
		if (synchronizer != null && sources != null && sources.length > 0) {
			synchronizer.updateModel(sources, mode, showProgress);
		}
	}

	/** The host's synchronizer; without one (not running inside an IDE) the user is told so. */
	private static AppContext3.Synchronizer getSynchronizer(String operation) {
		AppContext3.Integration integration = AppContext3.getInstance().getIntegration();
		// A missing integration and an integration without a synchronizer are treated alike; the
		// operation name, translated, becomes the message's title.
		if (integration == null || integration.getSynchronizer() == null) {
			Dialogs.showMessage(null,
				Messages.getInstance().getString("The model can only be synchronized with code when running inside an IDE."),
				Messages.getInstance().getString(operation), JOptionPane.INFORMATION_MESSAGE);
			return null;
		}
		return integration.getSynchronizer();
	}
}
