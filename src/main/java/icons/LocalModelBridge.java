/*
 * Carries out bridge requests in the same process: showing the model restores and raises the main
 * frame, selection requests are filtered to model elements and handed to the registry under a
 * request name, and save and commit act on the project currently held in the application state.
 */
package icons;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The model bridge of a modelling side that runs in the same process as the IDE integration: the
 * model window is the IDE's main window, selections go to the registry's selection listeners,
 * the open project is saved with {@link Project#save(File)}, and teamwork goes through a
 * {@link TeamworkClient}.
 */
public class LocalModelBridge implements ModelBridge {
	private final ModelBridgeRegistry registry;
	private final TeamworkClient teamworkClient = new TeamworkClient();

	public LocalModelBridge(ModelBridgeRegistry registry) {
		this.registry = registry;
	}

	public void showModel() {
		Frame frame = IdeProjectManager.getDefault().getMainFrame();
		if (frame != null) {
			// Only the iconified bit is cleared, so a frame that was maximized comes back
			// maximized.
			if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
				frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
			}
			frame.setVisible(true);
			frame.toFront();
		}
	}

	public void selectInModel(Object[] elements) {
		registry.fireSelection("selectInModel", modelElements(elements));
	}

	public void selectInDiagram(Object[] elements) {
		registry.fireSelection("selectInDiagram", modelElements(elements));
	}

	public void saveProject(String path) throws Exception {
		Project project = openProject();
		project.save(new File(path));
		// saved() runs only after save returns; if save throws, the exception reaches the caller
		// and the project is not marked saved.
		project.saved();
	}

	public void commitProject() throws Exception {
		Project project = openProject();
		// A project that has never been saved to a file is not saved here, but the teamwork commit
		// still runs.
		if (project.getFile() != null) {
			project.save(project.getFile());
			project.saved();
		}
		teamworkClient.commit();
	}

	public void openTeamworkClient() {
		teamworkClient.openTeamworkClient();
	}

	private static Project openProject() {
		Project project = AppState.getInstance().getProject();
		if (project == null) {
			throw new IllegalStateException("No project is open");
		}
		return project;
	}

	/** The model elements among the objects (others are skipped). */
	private static ModelElement2[] modelElements(Object[] objects) {
		List<ModelElement2> result = new ArrayList<ModelElement2>();
		// The null check sits in the loop condition, so a null array gives an empty result instead
		// of an exception.
		for (int i = 0; objects != null && i < objects.length; i++) {
			if (objects[i] instanceof ModelElement2) {
				result.add((ModelElement2) objects[i]);
			}
		}
		return result.toArray(new ModelElement2[result.size()]);
	}
}
