/*
 * Runs the program's grid, list and tool operations against the project held in AppState. Grid
 * openers look for a grid whose type list is exactly one model type and open it, or else perform a
 * new-grid action. Frame tools go through the workbench window manager, keyed by a ToolSource, and
 * the rest only report themselves unavailable. registerCommands stands apart: it wires ribbon ids
 * to ToolbarActions once a context and a main frame exist.
 */
package icons;

import java.util.Arrays;

/**
 * The grids, lists, stories and tools operations of the program (see ProgramOperations). The
 * grids open (made first when the project has none) the grid diagram of their model type, which
 * the desktop shows as its table; UeXceler and the storyboard open their frames in the desktop
 * (UseCaseFrame, StoryboardWindow); editing stereotypes lists the project's stereotypes for
 * deletion (StereotypeManager). This build has no class that does the work of the other
 * operations (the model element lists, use case scheduling, the project management look-ups,
 * viewpoints, the shape editor, simulation, visual diff, animation, the quality checker, default
 * tagged values, the requirements configuration and the use case ranks): they say so.
 */
public class ToolOperations {
	/**
	 * Registers, under their ribbon ids, the commands of the main window that run these
	 * operations, each through the toolbar action that runs it in the IDE and with that action's
	 * edition check: UeXceler ("e92"), Storyboard ("e93"), Visual Diff ("e59"), Animation ("e58"),
	 * Simulation ("e77"), Manage Viewpoints ("e90"), the Configuration popup's stereotypes, default
	 * tagged values, requirements and project management look-ups ("e5", "e84", "e38", "e72"), the
	 * Shape Editor ("e45"), the Model List popup's use case, actor, requirement, use case note
	 * and scenario lists ("h8" to "h12"), the Glossary button ("e110", the glossary grid) and its
	 * New Glossary Grid ("e67").
	 */
	static void registerCommands(ProjectContext2 context, MainFrame frame) {
		// Each row is an id and a ToolbarAction; the loop casts the second cell, so any other type
		// in that place fails with a ClassCastException at registration.
		Object[][] commands = { { "e92", new UeXcelerAction() }, { "e93", new StoryboardAction() }, { "e59", new VisualDiffCommand() },
				{ "e58", new AnimationAction2() }, { "e77", new SimulationAction() }, { "e90", new ManageViewpointsAction() },
				{ "e5", new EditStereotypesAction() }, { "e84", new ConfigureDefaultTaggedValuesAction() }, { "e38", new ConfigureRequirementsAction() },
				{ "e72", new ProjectManagementLookupsAction() }, { "e45", new ShapeEditorAction() }, { "h8", new UseCaseListAction() },
				{ "h9", new ActorListAction() }, { "h10", new RequirementListAction() }, { "h11", new UseCaseNoteListAction2() },
				{ "h12", new ScenarioListAction() }, { "e110", new OpenGlossaryGridAction() }, { "e67", new GlossaryGridAction(true) } };
		for (Object[] command : commands) {
			// Each action is wrapped twice: ToolbarMenuAction adapts it, and ActionCommand turns
			// that into a command the context can register under the id.
			context.registerCommand((String) command[0], new StartupCommands.ActionCommand(new ToolbarMenuAction((ToolbarAction) command[1])));
		}
	}

	/**
	 * Opens the open project's grid of the model type (the first grid that lists only that type),
	 * made first, as the toolbar's new grid action makes it, when the project has none and may
	 * get one.
	 */
	static void openGrid(GridDiagramAction newGrid, String modelType) {
		Project project = AppState.getInstance().getProject();
		// With no open project nothing happens: no grid is opened and none is made.
		if (project == null) {
			return;
		}
		for (DiagramElement3 diagram : project.getDiagramProject().getDiagrams()) {
			// Only an exact one-element match counts, so a grid listing ["Actor", "UseCase"] is
			// skipped for "Actor"; the first match in diagram order wins.
			if (diagram instanceof DiagramElement4 && Arrays.equals(new String[] { modelType }, ((DiagramElement4) diagram).getTypeNames())) {
				project.getDiagramProject().openDiagram(diagram);
				return;
			}
		}
		// Reached only when no grid matched; the action is performed with a null event.
		newGrid.perform(null);
	}

	/** A grid action of the model type (as the toolbar's own grid actions are made). */
	private static GridDiagramAction gridOf(String name, char mnemonic, String icon, boolean enabled, String modelType) {
		// The empty body makes an anonymous subclass; the icon name is appended to the element
		// grid icon folder.
		return new GridDiagramAction(name, mnemonic, "icons/VPUML/diagram/elementgrid/" + icon, enabled, modelType) {
		};
	}

	/**
	 * Shows the tool's frame of the open project in the desktop: the frame made first is kept by
	 * the window manager and shown again.
	 */
	private static void showToolFrame(final String tool, final Project project, final java.util.function.Supplier<ProjectFrame> frame) {
		DiagramWindowManager windows = Workbench.getInstance().getWindowManager();
		// Without a window manager or an open project the call does nothing, and the supplier is
		// never asked for a frame.
		if (windows != null && project != null) {
			windows.loadDiagram(new ToolSource(tool, project, frame), true);
		}
	}

	/** The source of a tool's frame, one per tool and project (the window manager keeps the frame under it). */
	private static final class ToolSource implements DiagramFileSource {
		/**
		 * The tool name and the project together form the identity used by equals and hashCode;
		 * the supplier takes no part in it.
		 */
		private final String tool;
		private final Project project;
		private final java.util.function.Supplier<ProjectFrame> frame;

		ToolSource(String tool, Project project, java.util.function.Supplier<ProjectFrame> frame) {
			this.tool = tool;
			this.project = project;
			this.frame = frame;
		}

		public ProjectFrame openFrame() {
			// Each call asks the supplier again, and in showStoryboard and showUeXceler the
			// supplier builds a new frame.
			return frame.get();
		}

		@Override
		public boolean equals(Object other) {
			// Projects compare by identity, not by equals, so two sources match only for the same
			// Project object.
			return other instanceof ToolSource && ((ToolSource) other).tool.equals(tool) && ((ToolSource) other).project == project;
		}

		@Override
		public int hashCode() {
			// identityHashCode matches the identity comparison in equals, which keeps equal
			// sources in the same hash bucket whatever Project's own hashCode does.
			return tool.hashCode() ^ System.identityHashCode(project);
		}
	}

	public void openActorsGrid() {
		// The actors and use cases grids build their action here with gridOf, and a feature switch
		// supplies the enabled flag; the other grids use their own grid action classes.
		openGrid(gridOf("Actors Grid", 'a', "ActorsGrid.png", FeatureFlags.actorsGrid, "Actor"), "Actor");
	}

	public void openBusinessRulesGrid() {
		openGrid(new BusinessRulesGridAction(false), "BusinessRule");
	}

	public void openGlossaryGrid() {
		openGrid(new GlossaryGridAction(false), DiagramFactory.GLOSSARY_TYPE);
	}

	public void openRequirementsGrid() {
		openGrid(new RequirementsGridAction(false), "Requirement");
	}

	public void openUseCasesGrid() {
		openGrid(gridOf("Use Cases Grid", 'u', "UseCasesGrid.png", Features.useCasesGrid, "UseCase"), "UseCase");
	}

	public void showActorList() {
		// These operations only report that they are unavailable, passing the menu text, with its
		// ellipsis where the menu shows one.
		ProgramOperations.unavailable("Actor List");
	}

	public void showRequirementList() {
		ProgramOperations.unavailable("Requirement List");
	}

	public void showScenarioList() {
		ProgramOperations.unavailable("Scenario List");
	}

	public void showUseCaseList() {
		ProgramOperations.unavailable("Use Case List");
	}

	public void showUseCaseNoteList() {
		ProgramOperations.unavailable("Use Case Note List");
	}

	public void showStoryboard() {
		final Project project = AppState.getInstance().getProject();
		// The project is read now, so the frame the supplier builds later belongs to the project
		// that was open at this call.
		showToolFrame("Storyboard", project, () -> new StoryboardWindow(project));
	}

	public void showUeXceler() {
		final Project project = AppState.getInstance().getProject();
		// The main frame is read now, but its workspace's app context is read only when the
		// supplier builds the frame.
		final MainFrame frame = ProgramOperations.frame();
		showToolFrame("UeXceler", project, () -> new UseCaseFrame(project, frame.getPaneCatalog().getWorkspace().getAppContext()));
	}

	public void showUseCaseScheduling() {
		ProgramOperations.unavailable("Use Case Scheduling...");
	}

	public void showProjectManagementLookups() {
		ProgramOperations.unavailable("Configure Project Management Look-ups...");
	}

	public void showManageViewpoints() {
		ProgramOperations.unavailable("Manage Viewpoints");
	}

	public void showShapeEditor() {
		ProgramOperations.unavailable("Shape Editor");
	}

	public void showSimulation() {
		ProgramOperations.unavailable("Simulation");
	}

	public void showVisualDiff() {
		ProgramOperations.unavailable("Visual Diff");
	}

	public void startAnimation() {
		ProgramOperations.unavailable("Animation");
	}

	public void runQualityChecker() {
		ProgramOperations.unavailable("Project-based Quality Checker...");
	}

	public void configureDefaultTaggedValues() {
		ProgramOperations.unavailable("Configure Default Tagged Values...");
	}

	public void configureRequirements() {
		ProgramOperations.unavailable("Configure Requirements...");
	}

	public void customizeUseCaseRanks() {
		ProgramOperations.unavailable("Customize Use Case Ranks...");
	}

	public void editStereotypes() {
		Project project = AppState.getInstance().getProject();
		// With no open project nothing happens.
		if (project != null) {
			new StereotypeManager(project.getModelRepository()).deleteStereotypes();
		}
	}
}
