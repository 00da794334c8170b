/*
 * Coordinates one workspace window: it builds the navigator, property, documentation, annotation
 * and stencil panes for the application context's project, keeps project, model, repository and
 * window listeners attached to the current project and frame, and sends selection changes to the
 * panes. The constructor attaches the project listeners, setFrame attaches the frame, and
 * buildMainWindow creates the panes through initComponents, so most pane getters return null
 * before it runs; buildMainWindow installs the content pane only if setFrame came first. Selection
 * requests pass through a deferral switch: while deferred, the latest request waits in one shared
 * field and setDeferred(false) replays it, while saveSelectionState and restoreSelectionState
 * stash and reapply pane targets as a pair. Helper services are built on first request and cached,
 * and static helpers choose application icons, apply repository nicknames, dispatch named views
 * and open the mouse gestures dialog.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * Holds the panes and helpers of one workspace; the pane fields stay null until buildMainWindow
 * runs initComponents, so callers that dereference getters earlier fail.
 */
public class WorkspaceController {
    JButton toolbarButton;
    /**
     * Nesting depth of lockViews calls not yet matched by unlockViews; updateLockCount never lets
     * it go below zero.
     */
    private int lockCount = 0;
    final AppContext4 appContext;

    private DiagramNavigator diagramNavigator;
    private OrmPane ormPane;
    private ModelExplorer modelExplorer;
    private ClassRepository classRepository;
    private LogicalView logicalView;
    private DiagramOverviewPane diagramOverview;
    PropertyPane propertyPane;
    DocumentationPane documentationPane;
    private StencilPane stencilPane;
    private AnnotationPane annotationPane;
    ProjectFactory projectFactory;
    /**
     * Mode value offered to callers; the constructor stores whatever mode it is given, and getMode
     * returns it unchanged.
     */
    public static final int DEFAULT_MODE = 1;
    private final int mode;
    private PaneCoordinator paneCoordinator;
    RepoListener repoListener;

    boolean allowUpdates = true;
    /**
     * Attached to the project's diagram project in the constructor and moved by moveModelListener
     * whenever setProject switches projects.
     */
    private javax.swing.event.ListDataListener modelListener = new WorkspaceModelListener(this);
    private ProjectListener projectListener = new WorkspaceProjectListener(this);
    private DiagramWindowManager mainPane;

    StatusBar statusBar;
    private NavigatorManager navigatorManager;
    private NavigatorCoordinator navigatorCoordinator;

    private JFrame frame;
    private MainWindow mainWindow;
    Container contentPane;

    /**
     * While true, setSelection, showSelected and showProject store their argument in deferredValue
     * instead of updating panes; setDeferred(false) replays it.
     */
    private boolean deferring = false;
    /**
     * Holds only the most recent deferred request, a ComponentState[], DiagramElement3 or Project;
     * each deferred call overwrites whatever an earlier one left.
     */
    private Object deferredValue = null;

    /**
     * View names accepted by showView and dispatchView; dispatchView shows the diagram for any
     * name that matches none of the other four.
     */
    public static final String VIEW_DIAGRAM = "Diagram";
    public static final String VIEW_PRINT = "Print";
    public static final String VIEW_TEAMWORK_HISTORY = "TeamworkHistory";
    public static final String VIEW_PLAY_WIREFRAME = "PlayWireframe";
    public static final String VIEW_FULL_SCREEN_PANE = "GenericFullScreenPane";

    private MenuHandler menuHandler;
    private JMenuBar menuBar;

    /**
     * Last view dispatched from the main window; showView skips the dispatch when asked for this
     * same view again.
     */
    private String currentView = VIEW_DIAGRAM;

    private ToolbarFactory toolbarFactory;
    private ProjectView projectView;
    private ProjectNavigatorPane projectBrowser;
    private BrowserHelper browserHelper;

    DrawingService drawingService;
    private DrawingHelper drawingHelper;
    private PatternCatalog patternCatalog;
    private SearchHelper searchHelper;
    private ModelLister modelLister;
    private SelectionHelper selectionHelper;
    private ExportService exportService;
    private StyleHelper styleHelper;
    private LinkService linkService;
    private LinkHelper linkHelper;
    private AnnotationService annotationService;
    private RefactorHelper refactorHelper;
    private SaveHelper saveHelper;
    private WorkspaceSaveService saveService;

    /**
     * Created by setFrame for that frame and the project current at the time; updateTitle does
     * nothing while it is null.
     */
    private TitleUpdater pendingCommitter;
    private WindowListener windowListener = new WorkspaceWindowListener(this);
    private WindowFocusListener windowFocusListener = new WorkspaceWindowFocusListener(this);

    /**
     * Pane targets captured by saveSelectionState and cleared by restoreSelectionState or
     * clearSavedSelection; savedStencilTarget holds the documentation pane target and
     * savedNavigatorTarget the save service target, despite their names.
     */
    Object savedPropertyTarget;
    Object savedStencilTarget;
    Object savedNavigatorTarget;
    DiagramListener2 savedSelectionState;
    /**
     * Main pane state captured by saveSelectionState; restoreSelectionState compares it by
     * identity with the current state before reapplying pane targets.
     */
    private DiagramView savedMainState;
    private GestureHandler gestureHandler;
    private Object clientData = null;
    /**
     * Set only while showFullScreen dispatches the full-screen pane, then put back;
     * restoreMainWindow hands it to the gesture handler.
     */
    private FullScreenCapable fullScreenState = null;

    /**
     * Constructs a <code>WorkspaceController</code>.
     */
    public WorkspaceController(AppContext4 appContext, int mode) {
    	// Project, model and repository listeners go on at once, and setProject later moves these
    	// three to a new project; the application listener is not removed anywhere in this class.
    	this.appContext = appContext;
        this.mode = mode;
        // The context must already hold a project, since the calls below dereference it and its
        // repository without a null check.
        Project project = this.appContext.getProject();
        project.addProjectListener(this.projectListener);
        project.getDiagramProject().addModelListener(modelListener);
        repoListener = new WorkspaceRepoListener(this);
        project.getRepository().addRepoListener(repoListener);
        ApplicationEvents.getInstance().addListener(new WorkspaceApplicationListener(this));
    }

    /**
     * Returns the frame as a main window, or null if it is not one.
     */
	public MainWindow getMainWindow() {
    	return mainWindow;
    }

    /**
     * return the Gesture handler instance used for this frame.
     * @return the Gesture handler instance used for this frame.
     */
    public GestureHandler getGestureHandler() {
    	return this.gestureHandler;
    }
    
    /**
     * Gets the application icon (32x32)
     * @return the application icon (32x32)
     */
	public static Icon getAppIcon32() {
		// Picks the icon path from ProductInfo.edition, and for one edition also from
		// ProductInfo.variant; any edition not matched falls through to the last path.
		Icon logoIcon = null;
		if( ProductInfo.edition == 'a' ) {
			logoIcon = IconLoader.loadIcon("icons/DBVA/DBVisualArchitectIcon32.png");
		} else if( ProductInfo.edition == 'p' ) {
			if (ProductInfo.variant == 4)
				logoIcon = IconLoader.loadIcon("icons/BPVA/BPVAforWorkflowmaric32.png");
			else
				logoIcon = IconLoader.loadIcon("icons/BPVA/BPVALogo32.png");
		} else if( ProductInfo.edition == 'g' ) {
			logoIcon = IconLoader.loadIcon("icons/agilian/AgilianLogo32.png");
		} else if( ProductInfo.edition == 'u' ) {
			logoIcon = IconLoader.loadIcon("icons/VisualParadigm32.png");			
		} else {
			logoIcon = IconLoader.loadIcon("icons/SDE32.png");						
		}
		return logoIcon;
	}

	/**
	 * Same choice as getAppIcon32 except that it has no branch for edition 'g', so that edition
	 * gets the fallback 16-pixel icon.
	 */
	public static Icon getAppIcon16() {
		Icon logoIcon = null;
		if( ProductInfo.edition == 'a' ) {
			logoIcon = IconLoader.loadIcon("icons/DBVA/DBVisualArchitectIcon16.png");
		} else if( ProductInfo.edition == 'p') {
			if (ProductInfo.variant == 4)
				logoIcon = IconLoader.loadIcon("icons/BPVA/BPVAforWorkflowmaric16.png");
			else
				logoIcon = IconLoader.loadIcon("icons/BPVA/BPVALogo16.png");
		}else if( ProductInfo.edition == 'u') {
			logoIcon = IconLoader.loadIcon("icons/VisualParadigm16.png");
		} else {
			logoIcon = IconLoader.loadIcon("icons/SDE16.png");						
		}
		return logoIcon;
	}

	public static Image getAppImage() {
		// The cast assumes IconLoader returns an ImageIcon; any other Icon type fails with
		// ClassCastException, and a null icon fails on getImage.
		return ((ImageIcon)getAppIcon32()).getImage();
	}
	
	/**
	 * Counts nested locks; returns true once the last lock has been released.
	 */
	private synchronized boolean updateLockCount(boolean lockit) {
		// Example: two lockViews then two unlockViews take the count 1, 2, 1, 0, and only the
		// second unlock returns true. An unlock with no lock outstanding clamps the count back to
		// 0 and also returns true.
		if (lockit) {
			lockCount++;
			return false;
		} else {
			lockCount--;
			if (lockCount <= 0) {
				lockCount = 0;
				return true;
			} else {
				return false;
			}
		}
	}
	
	public void lockViews() {
		ViewUpdateLock.setLocked(true);
		
		// Every call raises the nesting count, so each lockViews needs exactly one matching
		// unlockViews before listeners come back.
		updateLockCount(true);
		// set the listener enabled state for the views
		getDiagramNavigator().setListenersEnabled(false);
		getModelExplorer().setListenersEnabled(false);
		getClassRepository().setListenersEnabled(false);
		getLogicalView().setListenersEnabled(false);
	}
	
	public void unlockViews() {
		// Listeners return only when updateLockCount reports that the outermost lock has been
		// released; inner unlocks leave them disabled.
		if (updateLockCount(false)) {
			getDiagramNavigator().setListenersEnabled(true);
			getModelExplorer().setListenersEnabled(true);
			getClassRepository().setListenersEnabled(true);
			getLogicalView().setListenersEnabled(true);
		}
		ViewUpdateLock.setLocked(false);
	}	

	void setAllowUpdates(boolean allow) {
		allowUpdates = allow;
	}

	static public void applyNickname(
		byte mode,
		String newname, 
		ArrayList projects,
		DiagramEditor parent) {
		
		// Mode 0 asks the user before applying, mode 1 applies without asking; any other mode, or
		// a null project list, does nothing.
		if (projects != null) {
			if (mode == 0) {
				Messages messages = Messages.getInstance();
				// When newname is the literal "Realname", the prompt shows the localized
				// "Original" text in its place.
				String message = messages.format("Apply nickname \"{0}\" to referenced projects?", "Realname".equals(newname) ? messages.getString("Original") : newname);
				String title = messages.getString("Apply Nickname to Referenced Projects");
				// With a parent editor the question is handed to a NicknameApplyTask on the
				// background task manager and this method returns right after submitting it;
				// otherwise a dialog is shown and its answer is read here.
				if (parent != null) {
					final NicknameApplyTask dlg = new NicknameApplyTask(newname, projects, 40, parent, message, title, null);
					BackgroundTaskManager.getInstance().submit(dlg);
				}
				else {
					String appStr = messages.getString("Yes"); 
					String rejStr = messages.getString("No"); 
					ConfirmOptionPane dialog = new ConfirmOptionPane(
						title,
						message, 
						3, 
						new String[] {appStr, rejStr},
						appStr,
						rejStr,
						new char[] {'y', 'n'},
						new int[] {KeyEvent.VK_Y, KeyEvent.VK_N}); 
					// The dialog's owner is whichever window has keyboard focus at this moment;
					// getActiveWindow returns null when no window of this application has focus.
					DialogWrapper dlg = DialogWrapper.create(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), true);
					dlg.setContent(dialog);
					dialog.initialize();
					dlg.pack();
					dlg.showDialog();	
					// Only the Yes option applies the nickname. With the remember box ticked,
					// policy 1 is stored after Yes and policy 2 after any other result.
					if (appStr.equals(dialog.getSelectedOption())) {
						applyNicknameToAll(projects, newname);
						if (dialog.isRememberSelected()) {
							// remember: always apply
							AppContext2.getInstance().getPreferences().setNicknameApplyPolicy((byte)1);
						}
					}
					else {
						if (dialog.isRememberSelected()) {
							// remember: never apply
							AppContext2.getInstance().getPreferences().setNicknameApplyPolicy((byte)2);
						}
					}
				}
			}
			else if (mode == 1) {
				applyNicknameToAll(projects, newname);
			}
	    }
	}
	
	static public ArrayList collectNamedProjects(String oldName, ArrayList projects, Project currentProject) {
        // Adds currentProject when oldName differs from the repository's current nickname and is
        // either "Realname" or one of the repository's nicknames. Example: oldName "Draft",
        // current nickname "Final", names {"Draft", "Final"}: the loop matches index 0 and the
        // project is added. oldName must not be null.
        ModelRepository repo = currentProject.getRepository();
        if (!oldName.equals(repo.getNickname())) {
			boolean found = false;
			if ("Realname".equals(oldName)) {
				found = true;
			}
			else {
				String [] nicknames = repo.getNicknames().getNames();
				for (int i = 0;i < nicknames.length;i++) {
					// found is reassigned on every pass, so the break is what keeps a match from
					// being overwritten by a later miss.
					found = oldName.equals(nicknames[i]);
					if (found) {
						break;
					}
				}
			}
			if (found) {
				// The list is created (capacity 50) only on the first add, so a null list passed
				// in comes back null when nothing matched.
				if (projects == null) {
					projects = new ArrayList(50);
				}
				projects.add(currentProject);
			} 
        }
        return projects;
	}
	
	/**
	 * Every element of the list must be a Project; anything else fails the cast.
	 */
	static void applyNicknameToAll(ArrayList projects, String newname) {
		// Sets the same nickname on each project's repository in list order; a failing cast stops
		// the loop with the earlier projects already renamed.
		Iterator it = projects.iterator();
		while (it.hasNext()) {
			Project project = (Project) it.next();
			project.getRepository().setNickname(newname);
		}
	}
	
	/**
	 * Shows the specified diagram element in the main diagram pane.
	 */
	void forwardSelection(DiagramProject diagram, DiagramElement3 element) {
		getMainPane().showElement(element);
	}

	/**
	 * Moves the model listener from the previous diagram project to the project's current one.
	 */
	void moveModelListener(Project project, DiagramProject oldDiagram) {
		// Either side may be missing: a null old diagram project skips removal, and a project
		// without a diagram project skips adding.
		if (oldDiagram != null) {
			oldDiagram.removeModelListener(modelListener);
		}
		DiagramProject diagram = project.getDiagramProject();
		if (diagram != null) {
			diagram.addModelListener(modelListener);
		}
	}
	
	/**
	 * Returns the diagram navigator view.
	 */
	public DiagramNavigator getDiagramNavigator() {
		return diagramNavigator;
	}
	
	/**
	 * Returns the Class Repository view.
	 */
	public ClassRepository getClassRepository() {
		return classRepository;
	}
	
	/**
	 * Returns the Documentation pane view.
	 */
	public DocumentationPane getDocumentationPane() {
		return documentationPane;
	}
	
	/**
	 * Returns the Logical View.
	 */
	public LogicalView getLogicalView() {
		return logicalView;
	}

	/**
	 * Returns the model explorer.
	 */
	public ModelExplorer getModelExplorer() {
		return modelExplorer;
	}

	/**
	 * Returns the diagram overview model.
	 */
	public OverviewModel getOverviewModel() {
		// Dereferences the overview pane, so it throws NullPointerException before initComponents
		// has created it.
		return diagramOverview.getOverviewModel();

	}

	/**
	 * Returns the property pane.
	 */
	public PropertyView getPropertyPane() {
		return propertyPane;
	}

	/**
	 * Returns the annotation pane.
	 */
	public AnnotationPane getAnnotationPane() {
		return annotationPane;
	}

	/**
	 * Returns the stencil pane.
	 */
	public StencilPane getStencilPane() {
		return stencilPane;
	}

	/**
	 * Returns the project factory.
	 */
	public ProjectFactory getProjectFactory() {
		return projectFactory;
	}

	void buildMainWindow() {
		// Order matters: initComponents creates projectFactory, which createDiagramPane uses, and
		// the status bar and main pane exist before the builder is run or queued.
		initComponents();

		ToolkitInitializer.initialize();

		statusBar = new StatusBar(appContext.getStatusContext());
		StatusBarRegistry.getInstance().register(statusBar);
		statusBar.setPreferredSize(new Dimension(40, 18));
		
		mainPane = createDiagramPane();

		Runnable buildThread = new MainWindowBuilder(this);

		// If FrameEvent is not ready, the build is queued through DeferredBuildTask; the content
		// pane and menu bar below are installed right away in either case.
		FrameEvent caller = FrameEvent.getInstance();
		if(caller.isReady()) {
			buildThread.run();
		} else {
			caller.invokeWhenReady(new DeferredBuildTask(this,buildThread));
		}
		
		Component f = getFrame();		
		// contentPane comes from setFrame; nothing is installed while no frame is set, because
		// instanceof is false for null.
		if (f instanceof JFrame) {
			JFrame frame = (JFrame) getFrame();	
			frame.setContentPane(contentPane);
 			frame.setJMenuBar(menuBar);
		}
		addStartItems();
	}

	protected DiagramWindowManager createDiagramPane() {
		return projectFactory.createDiagramWindowManager();
	}

	private void addStartItems() {
		// Fills the start panel: a recent-projects section only when recent paths exist, then a
		// fixed create-diagrams section; any Throwable is logged so a failure here does not stop
		// buildMainWindow.
		try {
			StartPanel dropHandler = StartPanel.getInstance();
			String[] recentProjects;
			if (null != (recentProjects = AppContext2.getInstance().getRecentProjects().getPaths()) && recentProjects.length > 0) {
				dropHandler.addItem(new RecentProjectsHeader(this,"Open an Existing Projects"));
				// Walks the stored paths from last to first, so the last stored path becomes the
				// first item listed.
				for (int i = recentProjects.length - 1; i >= 0; i--) {
					File file = new File(recentProjects[i]);
					dropHandler.addItem(new RecentProjectItem(this.appContext, file));
				}
			}
			dropHandler.addItem(new CreateDiagramsHeader(this,"Create Diagrams"));
			StartItemCatalog start = StartPanel.getCatalog();
			dropHandler.addItem(start.getDesignItem());
			dropHandler.addItem(start.getResponsiveItem());
			dropHandler.addItem(start.getPresentItem());
			dropHandler.addItem(start.getBuildItem());
			dropHandler.addItem(start.getSafeItem());
			dropHandler.addItem(start.getShareItem());
			dropHandler.addItem(start.getVisualAnalysisItem());
			dropHandler.addItem(start.getDeveloperItem());
			dropHandler.addItem(start.getUxItem());
			dropHandler.addItem(start.getCmsItem());
			dropHandler.addItem(start.getDevOpsItem());
			dropHandler.addItem(start.getResourceItem());
		} catch (final Throwable t) {
			ErrorLogger.reportError(t);
		}
	}

	/***
	 * Initialize self and its sub-components.
	 */
	private void initComponents() {
		CallbackRegistry.register(new WorkspaceCallback(this));
		
		// projectFactory is created before the panes because createDiagramPane, called by
		// buildMainWindow after this method, depends on it.
		this.projectFactory = new ProjectFactory(this.appContext);

		// Creates the navigator panes
		Project project = this.appContext.getProject();
		// One PaneContext, bound to this workspace, is shared by the diagram navigator, model
		// explorer, class repository and logical view below.
		PaneContext context = this.createContext();
		context.setWorkspace(this);
		
		this.diagramNavigator = new DiagramNavigator();
		this.diagramNavigator.putClientProperty(ComponentIds.NAME_KEY, "paneDiagramNavigator");
		this.diagramNavigator.setProject(project);
		this.diagramNavigator.setContext(context);

		this.modelExplorer = new ModelExplorer();
		this.modelExplorer.putClientProperty(ComponentIds.NAME_KEY, "paneModelExplorer");
		this.modelExplorer.setProject(project);
		this.modelExplorer.setContext(context);

		this.ormPane = new OrmPane(new OrmPaneCallback(this));
		this.ormPane.setProject(project);
		this.ormPane.putClientProperty(ComponentIds.NAME_KEY, "paneORMPane");

		this.classRepository = new ClassRepository(appContext.getRepositoryModel(), appContext.getEditorFactory(), appContext.getModelFactory());
		this.classRepository.putClientProperty(ComponentIds.NAME_KEY, "paneClassRepository");
		this.classRepository.setProject(project);
		this.classRepository.setContext(context);

		this.logicalView = new LogicalView();
		this.logicalView.putClientProperty(ComponentIds.NAME_KEY, "paneLogicalView");
		this.logicalView.setProject(project);
		this.logicalView.setContext(context);
		
		// Built after the four views it receives; refreshViews goes through this coordinator.
		paneCoordinator = new PaneCoordinator(project, modelExplorer, diagramNavigator, classRepository, logicalView);
		
		this.diagramOverview = new DiagramOverviewPane(this);
		this.diagramOverview.putClientProperty(ComponentIds.NAME_KEY, "paneDiagramOverview");

		
		// create the property pane
		this.propertyPane = new FramePropertyPane();
		this.propertyPane.putClientProperty(ComponentIds.NAME_KEY, "panePropertyPane");
		this.propertyPane.setProject(project);
	
		// With a custom look and feel, either the appearance dialog is scheduled on the event
		// thread and the look and feel is left alone here, or MainFrame.initLookAndFeel runs now;
		// its failures are only logged.
		if (AppContext.getInstance().isCustomLookAndFeel()) {
			final boolean appearanceDialog = AppContext.getInstance().isAppearanceDialogPending();
	
			if (appearanceDialog)
				SwingUtilities.invokeLater(new AppearanceDialogLauncher(this));
			
			try {
				if (!appearanceDialog)
					MainFrame.initLookAndFeel();
			}
			catch (Throwable ex) {
				ErrorLogger.logMessage("Cannot change the look and feel");
				ErrorLogger.logThrowable(ex);
			}
		}
		else {
		    // The toolbar antialiasing default follows the swing.aatext system property; new
		    // Boolean of an unset property, or any text other than "true" ignoring case, gives
		    // false.
		    UIManager.getDefaults().put("SmartToolbar.itemTextAntiAliasing", new Boolean(System.getProperty("swing.aatext")));
		}
		
		// create the documentation pane
		this.documentationPane = new DocumentationPane(project);
		this.documentationPane.putClientProperty(ComponentIds.NAME_KEY, "paneDocumentationPane");
		
		// create the annotation pane
		this.annotationPane = new AnnotationPane();
		this.annotationPane.setProject(project);
		this.annotationPane.setViewContext(appContext.getViewContext());
		
		// The save service shares the project and view context with the annotation pane and is the
		// third selection target that applySelection, saveSelectionState and restoreSelectionState
		// update.
		this.saveService = new WorkspaceSaveService(project);
		this.saveService.setViewContext(appContext.getViewContext());

		this.saveHelper = new SaveHelper(saveService);
		
		DiagramPanelRegistry.setAdapter(new DiagramPanelAdapter(appContext.getViewContext()));
		
        // The navigator manager gets this workspace's task actions, and the coordinator wraps that
        // same manager.
        this.navigatorManager = new NavigatorManager(project, appContext.getViewContext(), createTaskActions());
        this.navigatorCoordinator = new NavigatorCoordinator(navigatorManager);

		// create the stencil pane, offering the palettes of shapes as stencils
		this.stencilPane = new StencilPane(DiagramPalettes.registerStencils(appContext.getStencilRegistry()));
		this.stencilPane.putClientProperty(ComponentIds.NAME_KEY, "paneStencilPane");
		this.stencilPane.setPreferredSize(new Dimension(0, 0));
		this.stencilPane.setMinimumSize(new Dimension(0, 0));

		appContext.getOptions().addOptionsListener(new WorkspaceOptionsListener(this));

		// The resize listener goes on only when the application context asks for the documentation
		// pane to be monitored.
		if (AppContext.getInstance().isDocumentationPaneMonitored()) {
			this.documentationPane.addComponentListener(new DocumentationPaneResizeListener(this));
		}
	}
	
	private TaskActions createTaskActions() {
		return new WorkspaceTaskActions(appContext);
	}

	/**
	 * Creates the pane context, preferring an overriding implementation when one is registered.
	 */
	PaneContext createContext() {
		// Resolves a replacement class for PaneContext through ClassOverrides and builds it with
		// its AppContext4 constructor; any Throwable, from a missing class or constructor to a
		// failed cast, falls back to a plain PaneContext.
		Constructor construct = null;
		PaneContext context = null;
		try {
			Class clazz = ClassOverrides.resolver.resolveClass(PaneContext.class.getName());
			construct = clazz.getConstructor(new Class[] { AppContext4.class } );
			context = (PaneContext)construct.newInstance(new Object[] {appContext});
		}
		catch (Throwable t) {
			context = new PaneContext(appContext);
		}
		return context;
	}

	public DateProvider getDateProvider() {
		// Builds a new provider on each call rather than caching one.
		return new WorkspaceDateProvider(this);
	}
	public AppContext4 getAppContext() {
		return appContext;
	}
	/**
	 * Opens the project in the workspace in place of the one shown (another project was opened):
	 * the diagrams of the one shown close, the listeners the constructor attached move to the
	 * project and the views show it.
	 */
	public void setProject(Project project) {
		Project old = appContext.getProject();
		// Null or the already-current project returns early, so listeners are never detached and
		// reattached to the same project.
		if (project == null || project == old) {
			return;
		}
		if (old != null) {
			old.removeProjectListener(projectListener);
			old.getRepository().removeRepoListener(repoListener);
			mainPane.closeAll();
		}
		appContext.setProject(project);
		project.addProjectListener(projectListener);
		project.getRepository().addRepoListener(repoListener);
		// moveModelListener reads the new diagram project from project itself, so the old diagram
		// project has to be taken from old here.
		moveModelListener(project, old != null ? old.getDiagramProject() : null);
		diagramNavigator.setProject(project);
		modelExplorer.setProject(project);
		ormPane.setProject(project);
		classRepository.setProject(project);
		logicalView.setProject(project);
		propertyPane.setProject(project);
		// The documentation pane is cleared to no element for the new project; showProject then
		// points the property pane at it, or defers that while deferring is on.
		documentationPane.setElement(null, project);
		annotationPane.setProject(project);
		showProject(project);
	}
	public void setFrame(JFrame frame) {
		// Listeners come off the previous frame before the new one is stored, so only the current
		// frame reports window events here.
		if (this.frame != null) {
			this.frame.removeWindowFocusListener(windowFocusListener);
			this.frame.removeWindowListener(windowListener);
		}
		this.frame = frame;
		if (this.frame != null) {
			// DO_NOTHING_ON_CLOSE leaves any action on the close button to the registered window
			// listeners.
			this.frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			this.frame.addWindowFocusListener(windowFocusListener);
			this.frame.addWindowListener(windowListener);
			contentPane = frame.getContentPane();
			// The title updater is bound to the project current now; setProject does not replace
			// it.
			pendingCommitter = new TitleUpdater(this.frame, appContext.getProject());
		}
		// mainWindow is the same frame when it is a MainWindow and null otherwise, including when
		// frame is null.
		this.mainWindow = (MainWindow)(this.frame instanceof MainWindow ? this.frame : null);
	}
	
	public void stampComponent(Component c) {
		// Uses the license registry's expiry date; only in evaluation mode with no such date does
		// it fall back to the license info date, and the stamp may still receive null.
		Date ed = LicenseRegistry.getInstance().getExpiryDate();
		if (ed == null && LicenseManager.isEvaluation()) {
			ed = appContext.getLicenseInfo().getDate();
		}
		ComponentStamper.stamp(appContext.getStampTarget(c), ed);
	}
	
	public DiagramWindowManager getMainPane() {
		return mainPane;
	}
	public Component getFrame() {
		return frame;
	}
	/**
	 * Show the property pane for the specified diagram elements.
	 */
	public void setSelection(ComponentState[] views, ModelElement2[] me) {
		// While deferring, only views is stored, and setDeferred(false) later replays it with a
		// null model-element array.
		if (!deferring) {
			applySelection(views, me);
			// An explicit selection discards any targets captured by saveSelectionState.
			clearSavedSelection();
		} else {
			deferredValue = views;
		}
	}
	
	private void applySelection(ComponentState[] views, ModelElement2[] me) {
		// A single composite view is replaced by its delegate inside the caller's array, so the
		// caller sees the change too.
		if (views != null && views.length == 1 && views[0] instanceof CompositeView) {
			views[0] = ((CompositeView)views[0]).getDelegate();
		}
		if (propertyPane != null) {
			// Each target takes the model elements only when views is null and me is not; in every
			// other case, both null included, it gets views.
			if (views == null && me != null)
				propertyPane.setModelElements(me);
			else
				propertyPane.setViews(views);
		}
		if (documentationPane != null) {
			if (views == null && me != null)
				documentationPane.setModelElements(me);
			else
				documentationPane.setViews(views);
		}
		if (saveService != null) {
			if (views == null && me != null) {
				saveService.setModelElements(me);
			}
			else {
				saveService.setViews(views);
			}
		}
		if (views == null && me != null) {
			ApplicationController.getInstance().select(me);
		}
		else {
			ApplicationController.getInstance().select(views);
		}
		if (views != null) {
			// Each view's model element is recorded from last to first, so the first view ends up
			// recorded last; every entry must be non-null.
			for (int i = views.length - 1; i >= 0; i--) {
				ElementHistory.record(views[i].getModelElement());
			}
		}
		// Broadcasts me when it is non-empty; otherwise the views' non-null model elements in
		// order. Example: me null, views {v1, v2, v3} with v2 lacking an element gives {e1, e3};
		// if none remain, me itself (null or empty) is broadcast.
		ModelElement2[] allViews = me;
		if ((allViews == null || allViews.length == 0) && views != null) {
			int size = views.length;
			if(size > 0) {
				ArrayList<ModelElement2> mes = new ArrayList<ModelElement2>(size);
				for(int i = 0; i < size; i++){
					ModelElement2 mElement = views[i].getModelElement(); 
					if(mElement != null) {
						mes.add(mElement);
					}
				}	
				size = mes.size();
				if(size > 0) {
					allViews = mes.toArray(new ModelElement2[size]);
				}
			}
		}
		SelectionBroadcaster.getInstance().broadcast(allViews);
	}
	public void updateForElement(DiagramElement3 element, Component selfFrame) {
		// The element goes to the property pane with the requesting frame, then becomes the
		// application-wide selection; other panes are not updated.
		if (propertyPane != null) {
			propertyPane.setElement(element,selfFrame);
		}
		ApplicationController.getInstance().select(element);
	}
	public void setOverviewState(DiagramState state) {
		// Does nothing before initComponents has created the overview pane.
		if (diagramOverview != null) {
			DiagramOverviewPane.updateState(diagramOverview, state);
		}
	}
	/**
	 * These main-window calls do nothing unless setFrame was given a MainWindow.
	 */
	final void refreshMainWindow() {
		if (mainWindow != null)
			mainWindow.refresh();
	}
	void showWithSelection(DiagramElement3 element) {
		if (mainWindow != null)
			mainWindow.showElement(element);
	}
	final void reloadMainWindow() {
		if (mainWindow != null) {
			mainWindow.reload();
		}
	}
	final void restoreMainWindow() {
		if (mainWindow != null) {
			// Uses gestureHandler without a null check, so registerListeners must have run before
			// a main window is restored.
			gestureHandler.setFullScreenState(fullScreenState);
			mainWindow.restore();
		}
	}
	public void showView(String view, DiagramElement3 element) {
		// A focused DiagramFrame handles the view itself; otherwise the main window dispatches it,
		// skipping a repeat. Example: VIEW_PRINT twice in a row prints once until another view is
		// shown. currentView changes only after the dispatch returns.
		Window activeWindow = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (activeWindow instanceof DiagramFrame) {
			((DiagramFrame)activeWindow).showView(view, element);
		}
		else {
			if (!currentView.equals(view)) {
				dispatchView(view, element, new WorkspaceViewDispatcher(this));
				currentView = view;
			}
		}
	}
	
	public static void dispatchView(String view, DiagramElement3 element, ViewDispatcher dispatch) {
		// Print, wireframe play and full-screen views call ViewSwitcher.prepare before
		// dispatching; any name not matched, null included, falls through to showDiagram.
		if (VIEW_PRINT.equals(view)) {
			ViewSwitcher.prepare();
			dispatch.print(element);
		}
		else if (VIEW_PLAY_WIREFRAME.equals(view)) {
			ViewSwitcher.prepare();
			dispatch.playWireframe();
		}
		else if (VIEW_FULL_SCREEN_PANE.equals(view)) {
			ViewSwitcher.prepare();
			dispatch.showFullScreenPane();
		}
		else if (VIEW_TEAMWORK_HISTORY.equals(view)) {
			// Teamwork history needs a server session that is logged in and supports visual
			// history for the project, and a repository showing the "Realname" name; each failed
			// check shows its own warning, and a null session shows nothing.
			ServerSession ss = dispatch.getServerSession();
			if (ss != null) {
				if (ss.isLoggedIn()) {
					if (ss.supportsVisualHistory(dispatch.getProject())) {
						if ("Realname".equals(dispatch.getProject().getRepository().getNickname())) {
							ViewSwitcher.prepare();
							dispatch.showTeamworkHistory();
						}
						else {
							Dialogs.showMessage(dispatch.getParentComponent(), Messages.getInstance().getString("Visual History does not support Nickname. Please switch to Original name and run Visual History again."), Messages.getInstance().getString("Visual History"), JOptionPane.WARNING_MESSAGE);
						}
					}
					else {
						// 2 is the value of JOptionPane.WARNING_MESSAGE, the same type the other
						// warnings use.
						Dialogs.showMessage(dispatch.getParentComponent(), Messages.getInstance().getString("Visual History is supported in VPository or VPServer Corporate Edition only."), Messages.getInstance().getString("Visual History"), 2);
					}
				}
				else {
					Dialogs.showMessage(dispatch.getParentComponent(), Messages.getInstance().getString("Please login first."), Messages.getInstance().getString("Visual History"), JOptionPane.WARNING_MESSAGE);
				}
			}
		}
		else {
			dispatch.showDiagram();
		}
	}

	final void setMainWindowLocked() {
		if (mainWindow != null) {
			mainWindow.setLocked(false);
		}
	}

	public String getCurrentView() {
		return currentView;
	}
	
	/**
	 * Created on first call with the project current at that moment; later calls return the same
	 * instance even after setProject.
	 */
	public ProjectView getProjectView() {
		if (projectView == null)
			projectView = new ProjectView(getToolbarFactory(), appContext.getProject());
		return projectView;
	}
	public ProjectNavigatorPane getNavigatorPane() {
		if (projectBrowser == null) {
			projectBrowser = new ProjectNavigatorPane(appContext.getProject(), appContext);
			projectBrowser.initialize();
		}
		return projectBrowser;
	}
	public BrowserHelper getBrowserHelper() {
		if (browserHelper == null) {
			browserHelper = new BrowserHelper(getNavigatorPane());
		}
		return browserHelper;
	}
	public ToolbarFactory getToolbarFactory() {
		// Built from the start panel on first use and shared with getProjectView.
		if (toolbarFactory == null) {
			toolbarFactory = new ToolbarFactory(StartPanel.getInstance());
		}
		return toolbarFactory;
	}
	
	public DrawingService getDrawingService() {
		// First call builds the drawing source from the current project, a menu listener for this
		// workspace and the context's selection handler; getDrawingHelper wraps this same
		// instance.
		if (drawingService == null) {
			DrawingMenuListener menuListener = new DrawingMenuListener(this);
			drawingService = new DrawingService(new DrawingSource(appContext.getProject(), menuListener, appContext.getSelectionHandler()));
		}
		return drawingService;
	}

	public DrawingHelper getDrawingHelper() {
		if (drawingHelper == null) {
			drawingHelper = new DrawingHelper(getDrawingService());
		}
		return drawingHelper;
	}
	
	public PatternCatalog getPatternCatalog() {
		if (patternCatalog == null) {
			patternCatalog = new PatternCatalog(new PatternSource(appContext.getProject()));
		}
		return patternCatalog;
	}
	
	public SearchHelper getSearchHelper() {
		// Creating the search helper also creates the pattern catalog if needed, so both share one
		// catalog.
		if (searchHelper == null) {
			searchHelper = new SearchHelper(getPatternCatalog());
		}
		return searchHelper;
	}
	
	public ModelLister getModelLister() {
		if (modelLister == null) {
			modelLister = new ModelLister(new ModelListSource(appContext.getProject()));
		}
		return modelLister;
	}
	
	public SelectionHelper getSelectionHelper() {
		// The selection helper wraps the cached model lister, creating it if needed.
		if (selectionHelper == null) {
			selectionHelper = new SelectionHelper(getModelLister());
		}
		return selectionHelper;
	}
	
	public ExportService getExportService() {
		if (exportService == null) {
			exportService = new ExportService(new ExportSource(appContext.getProject()));
		}
		return exportService;
	}

	public StyleHelper getStyleHelper() {
		// The style helper wraps the cached export service, creating it if needed.
		if (styleHelper == null) {
			styleHelper = new StyleHelper(getExportService());
		}
		return styleHelper;
	}
	
	public LinkService getLinkService() {
		if (linkService == null) {
			linkService = new LinkService(new LinkSource(appContext.getProject()));
		}
		return linkService;
	}
	
	public LinkHelper getLinkHelper() {
		// The link helper wraps the cached link service, creating it if needed.
		if (linkHelper == null) {
			linkHelper = new LinkHelper(getLinkService());
		}
		return linkHelper;
	}
	
	public AnnotationService getOverviewComponent2(boolean enabled) {
		// With enabled false nothing is created and the current value, possibly null, is returned;
		// once created, the flag no longer matters.
		if (annotationService == null && enabled) {
			annotationService = new AnnotationService(new AnnotationSource(appContext.getProject()));
		}
		return annotationService;
	}
	
	public RefactorHelper getRefactorHelper(boolean enabled) {
		// Passes enabled on, so one call with true creates both the annotation service and this
		// helper.
		if (refactorHelper == null && enabled) {
			refactorHelper = new RefactorHelper(getOverviewComponent2(enabled));
		}
		return refactorHelper;
	}
	
	public SaveHelper getSaveHelper() {
		// Null until initComponents has created it.
		return saveHelper;
	}
	public WorkspaceSaveService getSaveService() {
		return saveService;
	}
	
	public NavigatorCoordinator getNavigatorCoordinator() {
		return navigatorCoordinator;
	}
	
	public NavigatorManager getNavigatorManager() {
		return navigatorManager;
	}
	
	public void updateTitle() {
		if (pendingCommitter != null)
			pendingCommitter.updateTitle();
	}
	
	/**
	 *  Saves the current selection state of the panes.
	 */
	void saveSelectionState() {
		// Stores each pane's target and clears the pane, in the order property pane, documentation
		// pane, save service, then the canvas selection; mainPane must exist.
		if (propertyPane != null) {
			savedPropertyTarget = propertyPane.getTarget();
			propertyPane.setViews((ComponentState[])null);
		}
		if (documentationPane != null) {
			savedStencilTarget = documentationPane.getTarget();
			documentationPane.setElement((DiagramElement3) null, (Project) null);
		}
		if (saveService != null) {
			savedNavigatorTarget = saveService.getTarget();
			saveService.setElement(null, null);
		}
		// A fresh DiagramListener2 is filled by saveSelection before the canvas selection is
		// cleared, so it holds the selection as it was.
		savedSelectionState = new DiagramListener2();
		ApplicationController.getInstance().saveSelection(savedSelectionState);
		ApplicationController.getInstance().select((Object) null);
		// Stored last, for the identity check in restoreSelectionState.
		savedMainState = mainPane.getState();
	}

	void clearSavedSelection() {
		// Leaves savedMainState alone; only restoreSelectionState clears it.
		savedSelectionState = null;
		savedNavigatorTarget = null;
		savedStencilTarget = null;
		savedPropertyTarget = null;
	}

	/**
	 * Restores the selection state saved by {@link #saveSelectionState()}.
	 */
	void restoreSelectionState() {
		// don't attempt to restore the selection state if the state has been modified since it was saved
		if (savedMainState == mainPane.getState()) {
			// When the two saved targets differ and nothing is deferred, each pane is restored
			// from its own target; otherwise only the property target drives a full selection
			// through setSelection, showSelected or showProject.
			if (savedPropertyTarget != savedStencilTarget && !deferring) {
				if (savedPropertyTarget instanceof ComponentState[]) {
					propertyPane.setViews((ComponentState[])savedPropertyTarget);
				}
				else if (savedPropertyTarget instanceof ComponentState) {
					ComponentState savedState = (ComponentState) savedPropertyTarget;
					// A removed view is not reapplied, so the property pane stays cleared.
					if (!savedState.isRemoved()) {
						propertyPane.setViews(new ComponentState[] {(ComponentState)savedPropertyTarget});
					}
				}
				else if (savedPropertyTarget instanceof ModelElement2) {
					propertyPane.setModelElement((ModelElement2)savedPropertyTarget);
				}
				else if (savedPropertyTarget instanceof ModelElement2[]) {
					propertyPane.setModelElements((ModelElement2[])savedPropertyTarget);
				}
				else if (savedPropertyTarget instanceof DiagramElement3) {
					propertyPane.setElement((DiagramElement3)savedPropertyTarget);
				}
				else if (savedPropertyTarget instanceof Project) {
					propertyPane.setTargetProject((Project)savedPropertyTarget);
				}
				if (savedStencilTarget instanceof ComponentState[]) {
					documentationPane.setViews((ComponentState[])savedStencilTarget);
				}
				else if (savedStencilTarget instanceof ModelElement2) {
					ModelElement2 Selection = (ModelElement2) savedStencilTarget;
					// A deleted element or a null property target leaves the documentation pane
					// empty; a ComponentState property target makes the documentation pane show
					// that view instead of the element.
					if (!Selection.isDeleted() && savedPropertyTarget!=null) {
						if (!(savedPropertyTarget instanceof ComponentState)) {
							documentationPane.setModelElements(new ModelElement2[] {(ModelElement2)savedStencilTarget});
						}
						else {
							ComponentState savedState = (ComponentState) savedPropertyTarget;
							if (!savedState.isRemoved()) {
								documentationPane.setViews(new ComponentState[] {(ComponentState)savedPropertyTarget});
							}
						}
						
						
					}
				}
				else if (savedStencilTarget instanceof DiagramElement3) {
					updateDocumentation((DiagramElement3)savedStencilTarget);
				}
				else if (savedStencilTarget instanceof DocumentationTarget) {
					// documentation pane
					DocumentationTarget t = (DocumentationTarget) savedStencilTarget;
					documentationPane.setElement(t.getElement(), t.getProject());
				}
			}
			else if (savedPropertyTarget instanceof ComponentState[]) {
				setSelection((ComponentState[])savedPropertyTarget, null);
			}
			else if (savedPropertyTarget instanceof DiagramElement3) {
				DiagramElement3 e = (DiagramElement3) savedPropertyTarget;
				// A disposed element is skipped, leaving the panes cleared.
				if (!e.isDisposed())
					showSelected(e);
			}
			else if (savedPropertyTarget instanceof Project) {
				showProject((Project)savedPropertyTarget);
			}
			else if (savedPropertyTarget instanceof ModelElement2) {
				propertyPane.setModelElement((ModelElement2)savedPropertyTarget);
				documentationPane.setModelElements(new ModelElement2[] {(ModelElement2)savedStencilTarget});
			}
		}
		// The save service target is restored whether or not the main pane state still matches.
		if (savedNavigatorTarget instanceof DiagramElement3) {
			updateAnnotation((DiagramElement3)savedNavigatorTarget);
		}
		else if (savedNavigatorTarget instanceof ComponentState[]) {
			saveService.setViews((ComponentState[])savedNavigatorTarget);
		}
		else if (savedNavigatorTarget instanceof ComponentState) {
			saveService.setViews(new ComponentState[] {(ComponentState) savedNavigatorTarget});
		}
		else if (savedNavigatorTarget instanceof ModelElement2[]) {
			saveService.setModelElements((ModelElement2[])savedNavigatorTarget);
		}
		else if (savedNavigatorTarget instanceof ModelElement2) {
			saveService.setModelElements(new ModelElement2[] {(ModelElement2)savedNavigatorTarget});
		}

		// restore the selection in the diagram canvas
		ApplicationController.getInstance().select(savedSelectionState);

		// clear the saved state
		savedSelectionState = null;
		savedNavigatorTarget = null;
		savedStencilTarget = null;
		savedPropertyTarget = null;

		savedMainState = null;
	}
	void showSelected(DiagramElement3 element) {
		// While deferring, the element waits in deferredValue; otherwise every pane is updated and
		// saved targets are discarded.
		if (!deferring) {
			updateAllPanes(element);
			clearSavedSelection();
		} else {
			deferredValue = element;
		}
	}
	private void updateAllPanes(DiagramElement3 element) {
		if (propertyPane != null) {
			propertyPane.setElement(element);
		}
		if (documentationPane != null) {
			updateDocumentation(element);
		}
		if (saveService != null) {
			updateAnnotation(element);
		}
		ApplicationController.getInstance().select(element);
	}
	
	private void updateDocumentation(DiagramElement3 element) {
		// Uses the project owning the element's diagram project, falling back to the context's
		// current project when the element, its diagram project or that project is null.
		Project project = null;
		
		if (element != null) {
			DiagramProject model = element.getDiagramProject();
			if (model != null) {
				project = model.getProject();
			}
		}
		if (project == null) {
			project = appContext.getProject();
		}
		documentationPane.setElement(element, project);
	}
	
	private void updateAnnotation(DiagramElement3 element) {
		// Same project lookup as updateDocumentation, but the result goes to the save service.
		Project project = null;
		
		if (element != null) {
			DiagramProject model = element.getDiagramProject();
			if (model != null) {
				project = model.getProject();
			}
		}
		if (project == null) {
			project = appContext.getProject();
		}
		saveService.setElement(element, project);
	}
	
	void showProject(Project project) {
		// While deferring, the project waits in deferredValue; only the property pane is updated
		// when it is applied.
		if (!deferring) {
			updatePropertyProject(project);
		} else {
			deferredValue = project;
		}
	}
	private void updatePropertyProject(Project project) {
		if (propertyPane != null) {
			propertyPane.setTargetProject(project);
		}
	}
	public void updateModelElements(ModelElement2[] me) {
		// A null or empty array is ignored; otherwise both model views refresh the same elements.
		if (me != null && me.length > 0) {
			if (modelExplorer != null) {
				modelExplorer.updateModelElements(me);
			}
			if (classRepository != null) {
				classRepository.updateModelElements(me);
			}
		}
	}
	public void updateElement(ModelElement2 element, boolean added) {
		// added is passed to both views unchanged; a null element is ignored.
		if (element != null) {
			if (modelExplorer != null) {
				modelExplorer.updateModelElement(element, added);
			}
			if (classRepository != null) {
				classRepository.updateModelElement(element, added);
			}
		}
	}
	
	public void setDeferred(boolean deferred) {
		// Only a change of state acts. Turning deferring off replays the single stored request and
		// clears it. Example: setDeferred(true), setSelection(v), showSelected(e),
		// setDeferred(false) runs only updateAllPanes(e).
		if (deferred != deferring) {
			deferring = deferred;
			if (!deferring) {
				if (deferredValue instanceof ComponentState[]) {
					applySelection((ComponentState[])deferredValue, null);
				}
				else if (deferredValue instanceof DiagramElement3) {
					updateAllPanes((DiagramElement3)deferredValue);
				}
				else if (deferredValue instanceof Project) {
					updatePropertyProject((Project)deferredValue);
				}
				deferredValue = null;
			}
		}
	}
	void updateSelected(ComponentState view) {
		// A null view clears the selection in both model views as well as the navigator.
		if (diagramNavigator != null) {
			diagramNavigator.setSelectedView(view);
		}
		if (modelExplorer != null) {
			modelExplorer.selectModelElement(view != null ? view.getModelElement() : null);
		}
		if (classRepository != null) {
			classRepository.selectModelElement(view != null ? view.getModelElement() : null);
		}
	}
	void updateSelectedViews(ComponentState[] views) {
		if (diagramNavigator != null) {
			diagramNavigator.setSelectedViews(views);
		}
		// The model elements are computed once and shared by both views; a null result is passed
		// on as null.
		if (modelExplorer != null || classRepository != null) {
			ModelElement2[] me = toModelElements(views);
			if (modelExplorer != null) {
				modelExplorer.updateModelElements(me);
			}
			if (classRepository != null) {
				classRepository.updateModelElements(me);
			}
		}
	}
	
	private ModelElement2[] toModelElements(ComponentState[] views) {
		// Keeps the first occurrence of each non-null model element in view order, compared with
		// equals. Example: elements {a, b, a, null} give {a, b}. Returns null, not an empty array,
		// when views is null, empty or yields no elements.
		ModelElement2[] me = null;
		if (views != null && views.length > 0) {
			ArrayList holder = new ArrayList(views.length);
			for (ComponentState view : views) {
				ModelElement2 element = view.getModelElement();
				if (element != null && !holder.contains(element)) {
					holder.add(element);
				}
			}
			if (!holder.isEmpty()) {
				me = (ModelElement2[]) holder.toArray(new ModelElement2[holder.size()]);
			}
		}
		return me;
	}
	
	public int getMode() {
		return this.mode;
	}

	public OrmPane getOrmPane() {
		return this.ormPane;
	}

	public PaneCoordinator getPaneCoordinator() {
		return paneCoordinator;
	}
	
	public void refreshViews() {
		// Both the coordinator and the annotation pane must exist, so this needs initComponents to
		// have run.
		this.getPaneCoordinator().refresh();
		this.getAnnotationPane().refresh();
	}
	
	
	/**
	 * Returns whether the element is listed, according to the model explorer's filter.
	 * @param element
	 * @return true if this element is visible
	 */
	public boolean isVisibleElement(ModelElement2 element) {
		boolean result = false;
		// Root, container, namespace, group and partition elements return false. Attributes,
		// operations and columns are judged by their parent's type; associations only by the
		// filter's show-associations flag (false with no filter); other types are visible unless
		// listed as hidden. Example: an Operation whose parent type is hidden returns false.
		if ((element instanceof ModelRoot) ||
			(element instanceof ModelContainer) ||
			(element instanceof ModelNamespace) ||
			(element instanceof ModelGroup) ||
			(element instanceof ModelPartition)
		) {
			// these are never listed
		}
		else {
			String modelType;
			boolean bandSet = false;
			String type = element.getModelType();
		
			// modelExplorer and element must be non-null; a null filter hides nothing except
			// associations.
			ExplorerFilter diagram = modelExplorer.getFilter();
			if ("Attribute".equals(type) || "Operation".equals(type) || "DBColumn".equals(type)) {
				element = element.getParent();
				modelType = element.getModelType();
			}
			else if ("Association".equals(type)) {
				result = diagram != null ? diagram.isShowAssociations() : false;
				bandSet = true;
				modelType = type; 
			}
			else modelType = type; 
			
			if (!bandSet) {
				String [] classRoots = diagram == null ? new String [] {} : diagram.getHiddenModelTypes();
				result = true;
				// The loop stops at the first hidden type that matches, leaving result false.
				for (int i = 0, length = classRoots.length; result && i < length; i++) {
					result = !modelType.equals(classRoots[i]);
				}
			}
		}
		return result;
	}

	/**
	 * Set the project used in the model explorer
	 * @param project
	 */
	public void setProjectReference(ProjectReference project) {
		modelExplorer.setProjectReference(project);
	}
	
	boolean isDeferred() {
		return deferring;
	}

	public JComponent getOverviewComponent() {
		return this.diagramOverview;
	}
    public void setClientData(Object data) {
    	clientData = data;
    }
    public Object getClientData() {
    	return clientData;
    }

	/** Runs the command in the workspace (see EditorBridge.executeCommand). */
	public void execute(Command command) {
		// Runs the command at once on the calling thread.
		command.execute();
	}

	/** Makes the frames of the workspace's diagrams and records them. */
	public FrameFactory getFrameFactory() {
		// Returns the one shared factory instance, not one per workspace.
		return FrameFactory.instance;
	}
	public void showFullScreen(Component diagram, FullScreenCapable fullState) {
		// A null state does nothing and a DiagramFrame handles its own full screen; otherwise
		// fullScreenState holds the new state only while showView dispatches, and finally puts
		// back the previous value even if dispatch throws.
		if (fullState != null) {
			if (diagram instanceof DiagramFrame) {
				((DiagramFrame)diagram).showFullScreen(fullState);
			}
			else {
				FullScreenCapable fs = fullScreenState;
				fullScreenState = fullState;
				try {
					// showView may not dispatch at all, if a DiagramFrame has focus or the
					// full-screen view is already current.
					showView(VIEW_FULL_SCREEN_PANE, null);
				}
				finally {
					fullScreenState = fs;
				}
			}
		}
	}
	public void addToolbarAction(Component diagram, String text, ActionListener listener) {
		// Reuses the panel's single action button, showing it, setting its tooltip and adding the
		// listener; removeToolbarAction undoes all three. Adding the same listener twice registers
		// it twice.
		RibbonPanel item = getToolbarButton(diagram);
		if (item != null) {
			RibbonButton button = item.getActionButton();
			button.setToolTipText(text);
			button.setVisible(true);
			button.addActionListener(listener);
		}
	}
	private RibbonPanel getToolbarButton(Component diagram) {
		// Null when the component is not a DiagramFrame and no MainWindow is set; the callers then
		// do nothing.
		RibbonPanel item;
		if (diagram instanceof DiagramFrame) {
			item = ((DiagramFrame)diagram).getRibbonPanel();
		}
		else {
			item = mainWindow != null ? mainWindow.getRibbonPanel() : null; 
		}
		return item;
	}
	public void removeToolbarAction(Component diagram, ActionListener listener) {
		RibbonPanel item = getToolbarButton(diagram);
		if (item != null) {
			RibbonButton button = item.getActionButton();
			button.setToolTipText(null);
			button.setVisible(false);
			button.removeActionListener(listener);
		}
	}
	/**
	 * A gesture set is created only for the diagram types enabled in DiagramConfig, and the
	 * default set is always first. The active diagram's set is preselected, with "1.x" notation
	 * choosing the older activity and state sets. The default is preselected when there is no
	 * active editor, the type is unrecognised, or that set's feature is disabled.
	 */
	public void showMouseGestures(Component component) {
		// Needs the main pane and a project; a null active editor preselects the default set.
		showMouseGestures(component, getMainPane().getActiveEditor(), getAppContext().getProject().getNotationVersion());
	}

	/**
	 * The mouse gestures dialog over the component, as showMouseGestures(Component) shows it, with
	 * the set of the editor's diagram (null: none) in the project's notation version preselected.
	 */
	public static void showMouseGestures(Component component, DiagramEditor editor, String notationVersion) {
		// Each set variable stays null unless its DiagramConfig flag is on, so a diagram type
		// whose set was not created leaves selected null and the default is used.
		DefaultGestureSet def = new DefaultGestureSet();
		ActivityGestureSet uml20Activity = null;
		InteractionOverviewGestureSet uml20InteractionOverview = null;
		MindMapGestureSet mindMap = null;
		Uml1ActivityGestureSet uml1Activity = null;
		ClassGestureSet uml1Class = null;
		BusinessProcessGestureSet uml1BusinessProcess = null;
		CommunicationGestureSet uml1Communication = null;
		ComponentGestureSet uml1Component = null;
		CompositeStructureGestureSet uml1CompositeStructure = null;
		DeploymentGestureSet uml1Deployment = null;
		EjbGestureSet uml1Ejb = null;
		ErGestureSet uml1Er = null;
		OrmGestureSet uml1Orm = null;
		DataFlowGestureSet uml1Workflow = null;
		OverviewGestureSet uml1Overview = null;
		InteractionGestureSet uml1Interaction = null;
		StateGestureSet uml2State = null;
		Uml1StateGestureSet uml1State = null;
		TimingGestureSet uml2Timing = null;
		ObjectGestureSet uml2Object = null;
		PackageGestureSet uml2Package = null;
		UseCaseGestureSet uml2UseCase = null;


		// The default set comes first, then the enabled sets in flag order; the activity and state
		// flags each add two sets, the newer notation first.
		ArrayList types = new ArrayList(20);
		types.add(def);
		if (DiagramConfig.activityDiagram) {
			types.add(uml20Activity = new ActivityGestureSet());
			types.add(uml1Activity = new Uml1ActivityGestureSet());
		}
		if (DiagramConfig.businessProcessDiagram) {
			types.add(uml1BusinessProcess = new BusinessProcessGestureSet());
		}
		if (DiagramConfig.classDiagram) {
			types.add(uml1Class = new ClassGestureSet());
		}
		if (DiagramConfig.communicationDiagram) {
			types.add(uml1Communication = new CommunicationGestureSet());
		}
		if (DiagramConfig.componentDiagram) {
			types.add(uml1Component = new ComponentGestureSet());
		}
		if (DiagramConfig.compositeStructureDiagram) {
			types.add(uml1CompositeStructure = new CompositeStructureGestureSet());
		}
		if (DiagramConfig.dataFlowDiagram) {
			types.add(uml1Workflow = new DataFlowGestureSet());
		}
		if (DiagramConfig.deploymentDiagram) {
			types.add(uml1Deployment = new DeploymentGestureSet());
		}
		if (DiagramConfig.ejbDiagram) {
			types.add(uml1Ejb = new EjbGestureSet());
		}
		if (DiagramConfig.erDiagram) {
			types.add(uml1Er = new ErGestureSet());
		}
		if (DiagramConfig.interactionOverviewDiagram) {
			types.add(uml20InteractionOverview = new InteractionOverviewGestureSet());
		}
		if (DiagramConfig.mindMapDiagram) {
			types.add(mindMap = new MindMapGestureSet());
		}
		if (DiagramConfig.objectDiagram) {
			types.add(uml2Object = new ObjectGestureSet());
		}
		if (DiagramConfig.ormDiagram) {
			types.add(uml1Orm = new OrmGestureSet());
		}
		if (DiagramConfig.overviewDiagram) {
			types.add(uml1Overview = new OverviewGestureSet());
		}
		if (DiagramConfig.packageDiagram) {
			types.add(uml2Package = new PackageGestureSet());
		}
		if (DiagramConfig.interactionDiagram) {
			types.add(uml1Interaction = new InteractionGestureSet());
		}
		if (DiagramConfig.stateDiagram) {
			types.add(uml2State = new StateGestureSet());
			types.add(uml1State = new Uml1StateGestureSet());
		}
		if (DiagramConfig.timingDiagram) {
			types.add(uml2Timing = new TimingGestureSet());
		}
		if (DiagramConfig.useCaseDiagram) {
			types.add(uml2UseCase = new UseCaseGestureSet());
		}
		DiagramGestureSet selected = null;
		// oldStyle only affects activity and state diagrams; a null notation version counts as not
		// "1.x".
		boolean oldStyle = "1.x".equals(notationVersion);
		if (editor != null) {
			String type = editor.getDiagram().getDiagramType();
			if ("ActivityDiagram".equals(type)) {
				if (oldStyle) {
					selected = uml1Activity;
				}
				else {
					selected = uml20Activity;
				}
			}
			else if ("ClassDiagram".equals(type)) {
				selected = uml1Class;
			}
			else if ("InteractionOverviewDiagram".equals(type)) {
				selected = uml20InteractionOverview;
			}
			else if ("ObjectDiagram".equals(type)) {
				selected = uml2Object;
			}
			else if ("EJBDiagram".equals(type)) {
				selected = uml1Ejb;
			}
			else if ("PackageDiagram".equals(type)) {
				selected = uml2Package;
			}
			else if ("UseCaseDiagram".equals(type)) {
				selected = uml2UseCase;
			}
			else if ("TimingDiagram".equals(type)) {
				selected = uml2Timing;
			}
			else if ("StateDiagram".equals(type)) {
				if (oldStyle) {
					selected = uml1State;
				}
				else {
					selected = uml2State;
				}
			}
			else if ("OverviewDiagram".equals(type)) {
				selected = uml1Overview;
			}
			else if ("ORMDiagram".equals(type)) {
				selected = uml1Orm;
			}
			else if ("DataFlowDiagram".equals(type)) {
				selected = uml1Workflow;
			}
			else if ("InteractionDiagram".equals(type)) {
				selected = uml1Interaction;
			}
			else if ("ERDiagram".equals(type)) {
				selected = uml1Er;
			}
			else if ("BusinessProcessDiagram".equals(type)) {
				selected = uml1BusinessProcess;
			}
			else if ("DeploymentDiagram".equals(type)) {
				selected = uml1Deployment;
			}
			else if ("CompositeStructureDiagram".equals(type)) {
				selected = uml1CompositeStructure;
			}
			else if ("ComponentDiagram".equals(type)) {
				selected = uml1Component;
			}
			else if ("CommunicationDiagram".equals(type)) {
				selected = uml1Communication;
			}
			else if ("MindMapDiagram".equals(type)) {
				selected = mindMap;
			}
		}
		if (selected == null) {
			selected = def;
		}
		// The dialog receives the sets as an array in the order they were added, with selected
		// naming one of its entries.
		GestureEditor gestureEditor = new GestureEditor(new GestureSetModel((GestureSet[])types.toArray(new GestureSet[types.size()])), selected);
		gestureEditor.setDisplayMode(4);
		gestureEditor.setDialogSize(400, 500);
		gestureEditor.setTitle(Messages.getInstance().getString("Mouse Gestures"));
		DialogWrapper dlgSpecDlg = DialogWrapper.create(component, true);
		dlgSpecDlg.setContent(gestureEditor);
		dlgSpecDlg.showDialog();
		}

	void updateNavigator(ComponentState[] views) {
		// Passes the views straight to the navigator without a null check.
		diagramNavigator.setSelectedViews(views);
	}
	void updateNavigatorSelection(DiagramElement3[] selection) {
		diagramNavigator.setSelectedElements(selection);
	}
	void updateAllSelection(DiagramElement3[] selection) {
		// Updates the navigator, then the logical view, then the model explorer; only the explorer
		// is null-checked.
		updateNavigatorSelection(selection);
		logicalView.selectElements(selection);
		if (modelExplorer != null) {
			modelExplorer.selectElements(selection);
		} 
	}
	void updateModelSelection(DiagramElement3[] selection) {
		modelExplorer.selectElements(selection);
	}
	void updateModelExplorer(ModelElement2[] me) {
		modelExplorer.updateModelElements(me);
	}

	public void registerListeners(HandlerRegistry registry) {
		// Installs this workspace's action, navigation and edit handlers in the registry, then
		// creates the gesture handler that getGestureHandler and restoreMainWindow use; both see
		// null before this call.
		registry.setActionHandler(new WorkspaceActionHandler(this));
		registry.setNavigationHandler(new WorkspaceNavigationHandler(this));
		registry.setEditHandler(new WorkspaceEditHandler(this));
		this.gestureHandler = new GestureHandler();
		registry.setGestureHandler(gestureHandler);
	}
}
