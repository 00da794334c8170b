/*
 * Carries out the Controller requests against the main window. It reveals an element's package in
 * the model tree, opens diagrams for elements and scenarios, and shows teamwork history, diagram
 * windows, the extension point navigator, the REST API dialog and story panels. An element reaches
 * its diagrams through its model repository's DiagramProject, and of the diagrams
 * MenuPopulatorBase.findDiagrams returns, only the first is opened. The controller also moves the
 * window's pane frames into a given docking manager and applies the window's docking settings to
 * it.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import com.jidesoft.docking.DefaultDockingManager;
import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

/**
 * The controller of the main window (see {@link Controller}): opens and selects elements through
 * the projects' diagrams and the window's panes, and keeps the window's pane frames in the
 * docking manager they are shown in. StartupLauncher registers it once the window is built.
 */
public class MainFrameController implements Controller {
	/**
	 * Model type name compared in findPackage for owners that are not PackageElement instances.
	 */
	private static final String PACKAGE_TYPE = "Package";

	private final MainFrame frame;

	public MainFrameController(MainFrame frame) {
		this.frame = frame;
	}

	public void selectPackage(ModelElement2 story, boolean open) {
		if (story == null) {
			return;
		}
		// The tree view is shown before selecting, so the selection lands in a visible
		// ModelTreeView; with open set, the first diagram of the package (if any) is opened as
		// well.
		ModelElement2 owner = findPackage(story);
		frame.showView("ModelTreeView");
		ApplicationController.getInstance().select(owner);
		if (open) {
			DiagramProject project = getDiagramProject(owner);
			DiagramElement3[] diagrams = MenuPopulatorBase.findDiagrams(owner, project);
			if (diagrams.length > 0) {
				project.openDiagram(diagrams[0]);
			}
		}
	}

	/** The package the element is in (the nearest owner of type Package), else its direct owner. */
	private static ModelElement2 findPackage(ModelElement2 element) {
		ModelElement2 parent = element.getParent();
		// Climbs the owner chain from the parent; the e != e.getParent() guard stops at an element
		// that is its own owner, which would otherwise loop forever.
		for (ModelElement2 e = parent; e != null && e != e.getParent(); e = e.getParent()) {
			if (e instanceof PackageElement || PACKAGE_TYPE.equals(e.getModelType())) {
				return e;
			}
		}
		// With no package above, the direct owner is used; a top-level element with no owner
		// returns itself.
		return parent != null ? parent : element;
	}

	public void openUseCase(UseCase useCase) {
		UseCaseDetailsManager.getInstance().getController().openDetails(useCase);
	}

	public void openDiagram(ModelElement2 element, boolean create) {
		DiagramProject project = getDiagramProject(element);
		if (project == null) {
			return;
		}
		// There are three cases: open the first existing diagram; for a ProfileElement with create
		// set, make a ProfileDiagram named after it and owned by it; otherwise open the element in
		// the diagrams that show it and select it.
		DiagramElement3[] diagrams = MenuPopulatorBase.findDiagrams(element, project);
		if (diagrams.length > 0) {
			project.openDiagram(diagrams[0]);
		}
		else if (create && element instanceof ProfileElement) {
			DiagramElement3 diagram = new ProfileDiagram();
			diagram.setName(element.getName());
			diagram.setOwnerElement(element);
			project.addDiagram(diagram);
			project.openDiagram(diagram);
		}
		else {
			// no diagram of the element: it is shown through the diagrams that show it, if any
			project.openElements(new ModelElement2[] {element});
			ApplicationController.getInstance().select(element);
		}
	}

	private static DiagramProject getDiagramProject(ModelElement2 element) {
		// A null element or repository yields null, which makes openDiagram a no-op.
		ModelRepository repository = element == null ? null : element.getModelRepository();
		return repository == null ? null : repository.getDiagramProject();
	}

	/** The history is the teamwork server's visual history; without a connection the user is told so. */
	public void showHistory(Component parent, Project project, String[] elementIds) {
		// isHistoryAvailable receives the project itself as its argument; a null project gets the
		// same message as a disconnected one.
		if (project == null || !project.isHistoryAvailable(project)) {
			Dialogs.showMessage(parent, Messages.getInstance().get("The history is available only while the project is connected to a teamwork server."),
					Messages.getInstance().get("History"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		ModelRepository repository = project.getModelRepository();
		// Ids that the repository cannot resolve are skipped silently; each resolved element opens
		// its own visual history view.
		for (int i = 0; elementIds != null && i < elementIds.length; i++) {
			ModelElement2 element = repository == null ? null : repository.findById(elementIds[i]);
			if (element != null) {
				project.showVisualHistory(parent, project, element);
			}
		}
	}

	/**
	 * Returns null after telling the user when no workspace window manager exists, so callers must
	 * accept a null window.
	 */
	public FullScreenCapable createCanvasWindow() {
		DiagramWindowManager manager = Workbench.getInstance().getWindowManager();
		if (manager == null) {
			Dialogs.showMessage(frame, Messages.getInstance().get("No diagram window can be opened: no project workspace is open."),
					ProductInfo.getTitle(), JOptionPane.INFORMATION_MESSAGE);
			return null;
		}
		return manager.createDiagramWindow();
	}

	public void showExtensionPoints() {
		ExtensionPointNavigator navigator = ApplicationEvents.getInstance().getNavigator();
		if (navigator != null) {
			navigator.selectExtensionPoint();
		}
		else {
			Dialogs.showMessage(frame, Messages.getInstance().get("The extension point navigator is not available."),
					ProductInfo.getTitle(), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	public void generateRestApi(Component parent) {
		Project project = Application.getInstance().getCurrentProject();
		if (project == null) {
			Dialogs.showMessage(parent, Messages.getInstance().get("Please open a project first."),
					Messages.getInstance().get("REST API"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		DiagramProject diagrams = project.getDiagramProject();
		RestApiPanel.showDialog(parent, project, diagrams == null ? null : diagrams.getCurrentDiagram());
	}

	/** The settings the main window gives its own docking manager (see MainFrame.setupDockingManager). */
	public void configure(DockingManager manager) {
		// Continuous layout is set on every manager; the tabbed-pane styler applies only to
		// DefaultDockingManager, since the interface has no such setter.
		if (manager == null) {
			return;
		}
		manager.setContinuousLayout(true);
		if (manager instanceof DefaultDockingManager) {
			((DefaultDockingManager) manager).setTabbedPaneCustomizer(new TabbedPaneStyler(frame));
		}
	}

	/** Opens the diagram that shows the request's scenario and selects the scenario. */
	public void select(SelectionRequest request) {
		// A missing request or scenario does nothing; with no diagram found the scenario opens
		// through openElements, and it is selected in every case.
		ScenarioElement scenario = request == null ? null : request.getScenario();
		if (scenario == null) {
			return;
		}
		DiagramProject project = getDiagramProject(scenario);
		DiagramElement3[] diagrams = MenuPopulatorBase.findDiagrams(scenario, project);
		if (diagrams.length > 0) {
			project.openDiagram(diagrams[0]);
		}
		else if (project != null) {
			project.openElements(new ModelElement2[] {scenario});
		}
		ApplicationController.getInstance().select(scenario);
	}

	/** The story's details panel; the parent (the board or sprint showing the story) hosts its events. */
	public JComponent createView(Component parent, UserStory story, EditorCallbacks callbacks) {
		// The parent must also implement EditorCallback, because the panel sends its editor events
		// there; any other parent, including null, throws IllegalArgumentException.
		if (!(parent instanceof EditorCallback)) {
			throw new IllegalArgumentException("the story view's parent must take its editor events: " + parent);
		}
		return new v.StoryDetailsPanel((EditorCallback) parent, callbacks, story);
	}

	/**
	 * Moves the main window's pane frames that another window's manager took back into the
	 * manager, then applies the docking settings to it.
	 */
	public void attachDockingManager(DockingManager manager) {
		if (manager == null) {
			return;
		}
		PaneCatalog catalog = frame.getPaneCatalog();
		List<DockableFrame> moved = new ArrayList<DockableFrame>();
		for (DockablePane pane : catalog.getPanes()) {
			DockableFrame paneFrame = catalog.getFrame(pane.getPaneId());
			// A frame already in the target manager is left alone; one held by another manager is
			// removed there by key first, because a frame can sit in only one manager.
			if (paneFrame != null && paneFrame.getDockingManager() != manager) {
				if (paneFrame.getDockingManager() != null) {
					paneFrame.getDockingManager().removeFrame(paneFrame.getKey());
				}
				moved.add(paneFrame);
			}
		}
		// Adding happens in a second pass, after every frame has left its old manager, so no
		// manager changes while the catalog is still being walked.
		for (DockableFrame paneFrame : moved) {
			manager.addFrame(paneFrame);
		}
		configure(manager);
	}
}
