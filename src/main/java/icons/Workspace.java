/*
 * A lazily created singleton in front of the shared AppState session. Most getters read the
 * session's project, repository, diagrams and connection state afresh on each call, and load and
 * unload open or close a model for an IDE project. The host registers its window and command
 * services through synchronized setters. On first use, addWorkspaceListener subscribes to the
 * session's "connected" property and turns each change into an ordered series of project
 * notifications for every listener.
 */
package icons;

/**
 * The modelling session of an IDE project (see AppState): started, then loaded with the model of
 * the IDE project, then unloaded again. The host program that runs the modeller registers here
 * the services its commands reach: the main window's tools, the command handlers and the code
 * and database commands (each null until registered).
 */
public class Workspace {
	/**
	 * Created on the first getInstance call under the class lock and never reset.
	 */
	private static Workspace instance;

	private ProjectWindow projectWindow;
	private ActionHandlers actionHandlers;
	private Actions actions;
	private MainWindow mainWindow;
	private PaneManager paneManager;

	/**
	 * Protected rather than private, so subclasses can exist, though getInstance always makes a
	 * plain Workspace.
	 */
	protected Workspace() {
	}

	public static synchronized Workspace getInstance() {
		if (instance == null) {
			instance = new Workspace();
		}
		return instance;
	}

	/** The program's context, which holds the user's preferences. */
	public AppContext getManager() {
		return AppContext.getInstance();
	}

	public boolean isStarted() {
		return AppState.getInstance().isStarted();
	}

	/** A model is loaded: the session is connected to an open project. */
	public boolean isLoaded() {
		return AppState.getInstance().isProjectOpen();
	}

	/** The session the workspace works in. */
	public AppState getSession() {
		return AppState.getInstance();
	}

	/** The diagram types of the program. */
	public DiagramNames2 getDiagramTypes() {
		return DiagramNames2.getInstance();
	}

	/** The model of the open project; null when none is open. */
	public ModelRepository getModel() {
		Project project = AppState.getInstance().getProject();
		// Read afresh from the session, so the result follows the session's current project.
		return project == null ? null : project.getModelRepository();
	}

	public boolean isConnected() {
		return AppState.getInstance().isConnected();
	}

	public void start(com.intellij.openapi.project.Project ideProject) {
		AppState.getInstance().start();
	}

	/**
	 * Opens the IDE project's model file (see ProjectPaths), or a new model project named after
	 * the IDE project when it has none, and connects the session to it.
	 */
	public void load(com.intellij.openapi.project.Project ideProject) {
		Project project = new Project();
		// A null file means the IDE project has no model file yet.
		java.io.File file = ProjectPaths.getInstance().findProjectFile(ideProject);
		if (file != null) {
			try {
				// On failure the error is logged and shown and the method returns, so the session
				// keeps its previous connection.
				project.load(file);
			} catch (Exception e) {
				ErrorLogger.logException(e);
				Dialogs.showError(null, Messages.getInstance().translate("Failed to open the project\n{0}", file.getPath()));
				return;
			}
		} else if (ideProject != null && ideProject.getName() != null) {
			// Only a new project is named this way; a loaded project keeps the name read from its
			// file.
			project.setName(ideProject.getName());
		}
		// The new or loaded project becomes the session's connection, with null passed as the
		// first argument.
		AppState.getInstance().connect(null, project);
	}

	/** Closes the loaded model; unsaved changes keep it open (see AppState.changeConnection). */
	public void unload(com.intellij.openapi.project.Project ideProject) {
		AppState.getInstance().changeConnection(true, true);
	}

	public Project getProject() {
		return AppState.getInstance().getProject();
	}

	/** The repository of the loaded project's model; null when no project is loaded. */
	public ModelRepository getModelRepository() {
		Project project = getProject();
		return project != null ? project.getModelRepository() : null;
	}

	/** The diagrams of the loaded project; null when no project is loaded. */
	public DiagramProject getDiagramProject() {
		Project project = getProject();
		return project != null ? project.getDiagramProject() : null;
	}

	/** Same as {@link #getModelRepository()}. */
	public ModelRepository getRepository() {
		return getModelRepository();
	}

	/** The diagram being edited in the loaded project; null when none is. */
	public OwnerDiagram getActiveDiagram() {
		DiagramProject diagrams = getDiagramProject();
		return diagrams != null ? diagrams.getCurrentDiagram() : null;
	}

	/**
	 * Made on the first getNavigator call and then reused; it keeps a reference to this workspace.
	 */
	private ModelNavigator navigator;

	/** Takes the user to elements and diagrams of the loaded project. */
	public synchronized ModelNavigator getNavigator() {
		if (navigator == null) {
			navigator = new ModelNavigator(this);
		}
		return navigator;
	}

	/**
	 * Copy-on-write, so fireProjectSwitched can iterate while another thread adds a listener.
	 */
	private final java.util.List<WorkspaceAdapter> workspaceListeners = new java.util.concurrent.CopyOnWriteArrayList<WorkspaceAdapter>();

	/**
	 * The repository and diagrams last reported; they are handed to listeners as the old values at
	 * the next switch.
	 */
	private ModelRepository shownRepository;

	private DiagramProject shownProject;

	/** Whether the workspace follows the session's project switches for its listeners. */
	private boolean followingSwitches;

	/**
	 * Lets the listener hear the project changes of the workspace: when a project is opened or
	 * closed it hears, in order, projectClosed (on closing), repositoryChanged, projectChanged and
	 * projectOpened (on opening).
	 */
	public void addWorkspaceListener(WorkspaceAdapter listener) {
		synchronized (workspaceListeners) {
			// The session listener is installed once, by the first listener, and never removed;
			// the shown values are captured at that moment.
			if (!followingSwitches) {
				followingSwitches = true;
				shownRepository = getModelRepository();
				shownProject = getDiagramProject();
				AppState.getInstance().addPropertyChangeListener(event -> {
					// Other session properties are ignored; a new value of TRUE counts as opened,
					// and anything else, null included, counts as closed.
					if ("connected".equals(event.getPropertyName())) {
						fireProjectSwitched(Boolean.TRUE.equals(event.getNewValue()));
					}
				});
			}
			// Adding the same listener twice has no effect, so it hears each switch once.
			if (!workspaceListeners.contains(listener)) {
				workspaceListeners.add(listener);
			}
		}
	}

	private void fireProjectSwitched(boolean opened) {
		ModelRepository oldRepository = shownRepository;
		DiagramProject oldProject = shownProject;
		// The shown values are replaced before anyone is told, so listeners already see the new
		// state through the workspace.
		shownRepository = getModelRepository();
		shownProject = getDiagramProject();
		// Each listener gets its whole sequence before the next one starts: on a close it hears
		// projectClosed, repositoryChanged and projectChanged; on an open it hears
		// repositoryChanged, projectChanged and projectOpened.
		for (WorkspaceAdapter listener : workspaceListeners) {
			if (!opened) {
				listener.projectClosed(this);
			}
			listener.repositoryChanged(this, oldRepository);
			listener.projectChanged(this, oldProject);
			if (opened) {
				listener.projectOpened(this);
			}
		}
	}

	/** The loaded project has never been saved to a file. */
	public boolean isTemporary() {
		Project project = getProject();
		// Having no project also counts as temporary.
		return project == null || project.getFile() == null;
	}

	public DiagramManager getDiagramManager() {
		return AppState.getInstance().getDiagramManager();
	}

	/**
	 * The host sets these services; each getter returns null until its setter runs, and the shared
	 * lock makes a registration visible to other threads.
	 */
	public synchronized ProjectWindow getProjectWindow() {
		return projectWindow;
	}

	public synchronized void setProjectWindow(ProjectWindow projectWindow) {
		this.projectWindow = projectWindow;
	}

	public synchronized ActionHandlers getActionHandlers() {
		return actionHandlers;
	}

	public synchronized void setActionHandlers(ActionHandlers actionHandlers) {
		this.actionHandlers = actionHandlers;
	}

	public synchronized Actions getActions() {
		return actions;
	}

	public synchronized void setActions(Actions actions) {
		this.actions = actions;
	}

	/** The main window: its help and its model and project tools. */
	interface ProjectWindow {
		HelpService getHelpService();

		ModelTools getModelTools();

		ProjectTools getProjectTools();
	}

	/**
	 * Reached through getProjectWindow().getHelpService(), so callers must first check
	 * getProjectWindow for null.
	 */
	interface HelpService {
		void openHomePage();

		void showAbout();

		void showCustomizeUi();

		void showHelpContents();

		void showMouseGestures();

		void showOnlineSupport();

		void showOnlineUserGuide();
	}

	/**
	 * The host carries out the model import, export, generation and configuration commands
	 * declared here.
	 */
	interface ModelTools {
		void configureDefaultTaggedValues();

		void configureRequirements();

		void configureRoundTrip();

		void customizeUseCaseRanks();

		void editStereotypes();

		void exportActiveDiagramToExcel();

		void exportBpmn();

		void exportDiagramElementFormat();

		void exportErdToExcel();

		void exportXmi();

		void exportXml();

		void exportXpdl();

		/**
		 * The output folder is passed to the host as given.
		 */
		void generateCode(String outputFolder);

		void generateHtmlDoc();

		void generateRestApi();

		void importArchi();

		void importBizAgi();

		void importBpmn();

		void importDiagramElementFormat();

		void importErwin();

		void startAnimation();
	}

	/**
	 * Reached through ProjectWindow.getProjectTools().
	 */
	interface ProjectTools {
		void importUmlModel();

		void runQualityChecker();
	}

	/** The handlers of the diagram, format and tool commands. */
	interface ActionHandlers {
		DiagramHandler getDiagramHandler();

		FormatHandler getFormatHandler();

		ToolHandler getToolHandler();
	}

	interface DiagramHandler {
		void importTextBasedSequenceDiagram();
	}

	interface FormatHandler {
		void showStyle();
	}

	/**
	 * The host's tool commands; all take no arguments except showInstantGenerator.
	 */
	interface ToolHandler {
		void generatePdfDoc();

		void generateWordDoc();

		void importEnterpriseArchitect();

		void importExcel();

		void importRationalDnx();

		void importRationalModel();

		void importRhapsody();

		void importRose();

		void importSystemArchitect();

		void importVisio();

		void importVisualUml();

		void importXmi();

		void importXml();

		void importXpdl();

		void openActorsGrid();

		void openBusinessRulesGrid();

		void openGlossaryGrid();

		void openRequirementsGrid();

		void reverseCode();

		void reverseDdl();

		void showActorList();

		void showApplicationOptions();

		/**
		 * The source folder is passed to the host as given.
		 */
		void showInstantGenerator(String sourceFolder);

		void showInstantReverse();

		void showInstantReverseJavaToSequence();

		void showKeyManager();

		void showManageViewpoints();

		void showProjectManagementLookups();

		void showProjectOptions();

		void showProjectPublisher();

		void showReportWriter();

		void showRequirementList();

		void showSavedPasswords();

		void showScenarioList();

		void showShapeEditor();

		void showSimulation();

		void showStoryboard();

		void showUeXceler();

		void showUseCaseList();

		void showUseCaseNoteList();

		void showUseCaseScheduling();

		void showVisualDiff();
	}

	/** The code, database and EJB commands. */
	interface Actions {
		void configureApplicationServer();

		void generateCode();

		void generateDatabase();

		void generateDeploymentDescriptor();

		void openDatabaseConfiguration();

		void openEjbWizard();

		void openUseCasesGrid();

		void openWizards();

		void reverseDatabase();

		void reverseHibernate();

		void reverseJavaClasses();

		void selectSynchronizeClasses();

		void selectSynchronizeEntities();

		void syncToClassDiagram();

		void syncToEjbDiagram();

		void syncToErd();

		/**
		 * Deploys to one target, such as one returned by getDeployModels.
		 */
		void deploy(DeploymentTarget target);

		/** The application servers the project's EJB components can be deployed to. */
		DeploymentTarget[] getDeployModels();
	}

	/** The host IDE's tool windows; null until the host registers them. */
	public synchronized PaneManager getPaneManager() {
		return paneManager;
	}

	public synchronized void setPaneManager(PaneManager paneManager) {
		this.paneManager = paneManager;
	}

	/**
	 * The modeller's main window; null until the host calls setMainWindow.
	 */
	public synchronized MainWindow getMainWindow() {
		return mainWindow;
	}

	public synchronized void setMainWindow(MainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}

	/** The main window of the modeller: its registry of project and navigation commands. */
	interface MainWindow {
		ActionRegistry getActionRegistry();
	}

	/**
	 * Splits the main window's commands into a project group and a navigation group.
	 */
	interface ActionRegistry {
		ProjectActions getProjectActions();

		NavigationActions getNavigationActions();
	}

	interface ProjectActions {
		boolean hasActiveDiagram();

		boolean hasSelection();

		void exportActiveDiagramAsImage();

		void exportDiagramsAsImage();

		void exportSelectionAsImage();

		void exportUseCaseModelToWord();

		void printDiagrams();

		void showProjectProperties();
	}

	interface NavigationActions {
		void find();

		void jumpToDiagram();

		void jumpToElement();

		void jumpToElementInActiveDiagram();

		void openBookmarkDialog();

		void openLink();

		void organizeBookmarks();
	}
}
