/*
 * Registers the main window's ribbon commands with the project context, under their ids.
 * Owner-based actions share one ActionOwner on a MainWindowController, which sends project lookup,
 * open and save to AppState and StartupCommands. Pane actions are wrapped in PaneCommand, so they
 * also need a pane frame, and teamwork actions are wrapped in StartupCommands.ActionCommand. Each
 * nested command here rechecks isEnabled in execute, so a call while it is disabled does nothing.
 */
package icons;

import java.awt.Component;
import java.awt.Window;

/**
 * Binds the main window's own commands (the ActionOwner family) to the ribbon ids that name them:
 * open project ("b1", ShowOpenDialogAction), save and save as ("b3", "b4", SaveProjectAction3,
 * SaveAsAction), export the project ("b11", ExportAction), print the active diagram ("b31",
 * PrintAction3), help ("f10", ShowHelpAction), the panes of the Panes popup ("e99" to "e106",
 * ShowDiagramTreeAction, ShowModelTreeAction, ShowClassRepositoryAction, ShowLogicalViewAction,
 * ShowOrmAction, ShowPropertyAction, ShowStencilAction, ShowMessagePaneAction) and Teamwork Files
 * ("e94", ShowTeamworkFilesAction); the Full Screen toggle ("d12", ToggleFullScreenAction, on where
 * the screen supports full screen); and the IDE integration's actions that the ribbon names: the
 * Utilities popup's Open Teamwork Client and the Commit button ("e18", "e19",
 * OpenTeamworkClientAction, CommitProjectAction), which need the IDE's active project when the
 * integration is project based, and the licensed edition's teamwork and commit (as the program's
 * OpenTeamworkClientAction2 and CommitAction2); the teamwork client's Update, Revert Local, Tag,
 * Branch, Merge and Switch ("e48", "e50" to "e54", TeamworkUpdateAction, RevertAction,
 * TeamworkTagAction, BranchAction, MergeAction, SwitchAction: teamwork edition and a connected
 * server) and Visual History ("e89"). Each keeps its own checks; a pane command is also off while
 * the main window has no frame for its pane (the edition's panes). The commands run through
 * {@link MainWindowController}, whose project is the application's. Project Browser ("d23",
 * ProjectBrowserTab) and New Window ("f12", DiagramWindowManager.createDiagramWindow) are the
 * window's too.
 */
final class MenuCommands {
	private MenuCommands() {
	}

	static void register(ProjectContext2 context, MainFrame frame) {
		// The same owner instance is given to every owner-based action, so they all act on one
		// controller and one frame.
		ActionOwner owner = new ActionOwner(new MainWindowController(frame), frame);
		context.registerCommand("b1", new ShowOpenDialogAction(owner));
		context.registerCommand("b3", new SaveProjectAction3(owner, true, DeferredAction.MODE_PROJECT));
		context.registerCommand("b4", new SaveAsAction(owner, true, DeferredAction.MODE_PROJECT));
		context.registerCommand("b11", new ExportAction(owner));
		context.registerCommand("b31", new PrintAction3(owner, false, DeferredAction.MODE_PROJECT));
		context.registerCommand("f10", new ShowHelpAction(owner, false, DeferredAction.MODE_ANY));
		// Each row holds the ribbon id, the pane id that PaneCommand looks up in the frame's pane
		// catalog, and the action.
		Object[][] panes = { { "e99", "DiagramTreeView", new ShowDiagramTreeAction(owner) }, { "e100", "ModelTreeView", new ShowModelTreeAction(owner) },
				{ "e101", "ClassRepository", new ShowClassRepositoryAction(owner) }, { "e102", "LogicalView", new ShowLogicalViewAction(owner) },
				{ "e103", "ORM", new ShowOrmAction(owner) }, { "e104", "Property", new ShowPropertyAction(owner) },
				{ "e105", "StencilPane", new ShowStencilAction(owner) }, { "e106", "MessagePane", new ShowMessagePaneAction(owner) },
				{ "e94", "TeamworkFiles", new ShowTeamworkFilesAction(owner) } };
		for (Object[] pane : panes) {
			context.registerCommand((String) pane[0], new PaneCommand(frame, (String) pane[1], pane[2]));
		}
		// the diagram commands' manager, which DiagramCommands.register made earlier in StartupCommands.register
		context.registerCommand("d12", new DiagramCommands.ValueCommand("Full Screen", new ToggleFullScreenAction(DiagramCommands.getActions())));
		context.registerCommand("e18", new StartupCommands.ActionCommand(FeatureFlags.teamwork, new OpenTeamworkClientAction()));
		context.registerCommand("e19", new StartupCommands.ActionCommand(FeatureFlags.commit, new CommitProjectAction()));
		// Manage User Story Tags: the tag manager of the open project
		context.registerCommand("e107", new ShowTeamworkAction(owner));
		// The two arrays are matched by index, so an id and its action must be added at the same
		// position in both.
		String[] teamworkIds = { "e48", "e50", "e51", "e52", "e53", "e54" };
		ToolbarAction[] teamwork = { new TeamworkUpdateAction(), new RevertAction(), new TeamworkTagAction(), new BranchAction(), new MergeAction(), new SwitchAction() };
		for (int i = 0; i < teamwork.length; i++) {
			// Each teamwork toolbar action is wrapped in a ToolbarMenuAction before it is
			// registered.
			context.registerCommand(teamworkIds[i], new StartupCommands.ActionCommand(new ToolbarMenuAction(teamwork[i])));
		}
		context.registerCommand("e89", new VisualHistoryCommand(frame));
		// the project browser beside the window, on the editor context of the diagram commands; a new diagram window
		context.registerCommand("d23", new ProjectBrowserCommand(frame, DiagramCommands.getActions().editor));
		context.registerCommand("f12", new NewWindowCommand());
	}

	/**
	 * Visual History ("e89"): switches the workspace to its Visual History view (see
	 * WorkspaceController.dispatchView), under the edition check of the teamwork commands and while
	 * the open project's history can be fetched from its teamwork server.
	 */
	private static final class VisualHistoryCommand extends StartupCommands.ProjectCommand {
		private final MainFrame frame;

		VisualHistoryCommand(MainFrame frame) {
			this.frame = frame;
			setText(Messages.getInstance().get("Visual History"));
		}

		@Override
		public boolean isEnabled() {
			Project project = AppState.getInstance().getProject();
			// Checks run in order: the teamwork feature flag, then the base class check, then
			// whether the project has history.
			return TeamworkFeatures.enabled && super.isEnabled() && project.isHistoryAvailable(project);
		}

		@Override
		public void execute() {
			if (isEnabled()) {
				frame.getPaneCatalog().getWorkspace().showView(WorkspaceController.VIEW_TEAMWORK_HISTORY, null);
			}
		}
	}

	/**
	 * Project Browser: the browser of the open project (ProjectBrowserTab) in the panel window
	 * beside the main window (PanelManager), its pane the window's root pane; a project opened
	 * since gets a browser of its own in place of the last one.
	 */
	private static final class ProjectBrowserCommand extends AbstractCommand {
		private final MainFrame frame;
		private final AppContext4 editor;
		/**
		 * The tab now shown and the project it was made for; together they show when the tab is
		 * stale.
		 */
		private ProjectBrowserTab tab;
		private Project shown;

		ProjectBrowserCommand(MainFrame frame, AppContext4 editor) {
			this.frame = frame;
			this.editor = editor;
		}

		@Override
		public boolean isEnabled() {
			return editor.currentProject != null;
		}

		@Override
		public void execute() {
			if (!isEnabled()) {
				return;
			}
			PanelManager.Controller panels = PanelManager.getInstance().getController();
			// A tab made for another project is removed from the panel manager before a new one is
			// built.
			if (tab != null && shown != editor.currentProject) {
				panels.removePanel(frame.getRootPane());
				tab = null;
			}
			if (tab == null) {
				tab = new ProjectBrowserTab(editor, null);
				shown = editor.currentProject;
			}
			// The editor's browser pane is set to the root pane each time, before the panel is
			// shown.
			editor.browserPane = frame.getRootPane();
			panels.showPanel(editor.browserPane, tab);
		}
	}

	/** New Window: a diagram window of the desktop's window manager (DiagramWindowManager.createDiagramWindow). */
	private static final class NewWindowCommand extends AbstractCommand {
		@Override
		public boolean isEnabled() {
			return Workbench.getInstance().getWindowManager() != null;
		}

		@Override
		public void execute() {
			if (isEnabled()) {
				Workbench.getInstance().getWindowManager().createDiagramWindow();
			}
		}
	}

	/**
	 * A pane command (a ViewAction or ShowTeamworkFilesAction) that is on only while the main
	 * window has a frame for its pane, which the edition and the preferences decide.
	 */
	private static final class PaneCommand extends AbstractCommand {
		private final MainFrame frame;
		private final String paneId;
		private final Object command;

		PaneCommand(MainFrame frame, String paneId, Object command) {
			this.frame = frame;
			this.paneId = paneId;
			this.command = command;
		}

		@Override
		public boolean isEnabled() {
			// The wrapped command's own enabled state comes from Action.isEnabled or from
			// AbstractCommand.isEnabled, depending on its type.
			boolean enabled = command instanceof javax.swing.Action ? ((javax.swing.Action) command).isEnabled() : ((AbstractCommand) command).isEnabled();
			// The pane frame is looked up on each call, so the command follows the catalog's
			// current panes.
			return enabled && frame != null && frame.getPaneCatalog().getFrame(paneId) != null;
		}

		@Override
		public void execute() {
			if (!isEnabled()) {
				return;
			}
			// An OwnedAction runs through its perform; any other command is run as an
			// AbstractCommand.
			if (command instanceof OwnedAction) {
				((OwnedAction) command).perform();
			} else {
				((AbstractCommand) command).perform();
			}
		}
	}

	/**
	 * The controller of the main window's commands: the window's context (AppContext4) on the
	 * application's open project, whose open, save and save as are the application's own (see
	 * StartupCommands.openProject and StartupCommands.save).
	 */
	static final class MainWindowController extends AppContext4 {
		private final MainFrame frame;

		MainWindowController(MainFrame frame) {
			super(frame);
			this.frame = frame;
		}

		@Override
		public Project getProject() {
			// The project comes from AppState on each call, not from the frame.
			return AppState.getInstance().getProject();
		}

		@Override
		public boolean isProjectOpen() {
			return AppState.getInstance().isProjectOpen();
		}

		@Override
		public void showOpenDialog(Window parent) {
			// The parent window is not used; the open dialog goes through StartupCommands with the
			// frame.
			StartupCommands.openProject(frame);
		}

		@Override
		public void saveProject(Window parent) {
			Project project = getProject();
			if (project != null) {
				// Save passes the project's own file, while saveAs below passes null for the file.
				StartupCommands.save(frame, project, project.getFile());
			}
		}

		@Override
		public void saveAs(Component parent) {
			Project project = getProject();
			if (project != null) {
				StartupCommands.save(frame, project, null);
			}
		}
	}
}
