/*
 * Desktop-window application state, added on top of Application3: the main window, the property
 * panel, the model browser references, the shape choices and the active diagram with its binding.
 * The window code fills the references through plain setters. The property panel is made lazily
 * unless setWorkspace has already installed the workspace's pane. diagramActivated swaps the
 * active diagram and binding under the object lock, then fires ACTIVE_DIAGRAM_PROPERTY outside it.
 * Once a workspace is set, the selection and a selected diagram are routed to its panes.
 */
package icons;

/**
 * The application behind a desktop window as the diagram window manager sees it: besides what
 * {@link Application3} keeps, the main window with its frame manager, the property panel that
 * follows the active frame, the shapes chosen for drawing, the model browser that new frames link
 * to, and the diagram of the active frame. Listeners hear ACTIVE_DIAGRAM_PROPERTY when that
 * diagram changes. With a workspace, the selection and the selected diagram show in the
 * workspace's panes (its property pane is then the property panel).
 */
public class DesktopApplication extends Application3 {

	/**
	 * diagramActivated fires this with the previous active diagram as the old value and the new
	 * one as the new value.
	 */
	public static final String ACTIVE_DIAGRAM_PROPERTY = "activeDiagram";

	private final ShapeManager shapeManager = new ShapeManager();

	private DesktopMainWindow mainWindow;

	private FramePropertyPane propertyPanel;

	private ModelTree modelBrowser;

	private ProjectBrowserPane modelBrowserPanel;

	/**
	 * Guarded by the object lock together with activeBinding, and written only in
	 * diagramActivated.
	 */
	private Diagram activeDiagram;

	private DiagramBinding activeBinding;

	private WorkspaceController workspace;

	public DesktopApplication(String title) {
		super(title);
	}

	/** The open project (the workspace of the window); null while none is open. */
	@Override
	public Project getProject() {
		// Read from the AppState singleton on every call rather than kept here.
		return AppState.getInstance().getProject();
	}

	/** The shapes chosen for drawing in the window. */
	public ShapeManager getShapeManager() {
		return shapeManager;
	}

	/** The main window that shows the workspace, or null before it has registered. */
	public DesktopMainWindow getMainWindow() {
		return mainWindow;
	}

	public void setMainWindow(DesktopMainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}

	/**
	 * The property panel of the window: the workspace's property pane once a workspace is set, else
	 * one made the first time it is asked for; it follows the active frame.
	 */
	public synchronized FramePropertyPane getPropertyPanel() {
		// Synchronized, so concurrent first calls make only one pane. A pane made here gets the
		// project open at that moment and is then kept.
		if (propertyPanel == null) {
			propertyPanel = new FramePropertyPane();
			propertyPanel.setProject(getProject());
		}
		return propertyPanel;
	}

	/** The workspace whose panes show the selection; its property pane becomes the property panel. */
	public synchronized void setWorkspace(WorkspaceController workspace) {
		this.workspace = workspace;
		// workspace must not be null, since its property pane is read at once. A pane of another
		// kind leaves the current property panel in place.
		if (workspace.getPropertyPane() instanceof FramePropertyPane) {
			propertyPanel = (FramePropertyPane) workspace.getPropertyPane();
		}
	}

	/** The model tree of the window, or null while the window shows none. */
	public ModelTree getModelBrowser() {
		return modelBrowser;
	}

	public void setModelBrowser(ModelTree modelBrowser) {
		this.modelBrowser = modelBrowser;
	}

	/** The project browser panel that new frames link to, or null while the window shows none. */
	public ProjectBrowserPane getModelBrowserPanel() {
		return modelBrowserPanel;
	}

	public void setModelBrowserPanel(ProjectBrowserPane modelBrowserPanel) {
		this.modelBrowserPanel = modelBrowserPanel;
	}

	/** Replaces the selection, and shows it in the workspace's panes. */
	@Override
	public void setSelection(ComponentState[] views, ModelElement2[] elements) {
		super.setSelection(views, elements);
		// The workspace hears the selection after the base class has handled it, and only when one
		// is set.
		if (workspace != null) {
			workspace.setSelection(views, elements);
		}
	}

	/**
	 * Makes the diagram itself the selection: no views or elements are selected and the property
	 * panel (and the workspace's description pane) shows it.
	 */
	public void selectDiagram(Diagram diagram) {
		// A diagram that is not a DiagramElement3 is passed on to the panes as a null element.
		DiagramElement3 element = diagram instanceof DiagramElement3 ? (DiagramElement3) diagram : null;
		// Going through the override means that a set workspace also receives the empty selection
		// before it is given the diagram.
		setSelection(null, null);
		if (workspace == null) {
			getPropertyPanel().setElement(element);
		}
		else {
			workspace.updateForElement(element, null);
			workspace.getDocumentationPane().setElement(element, getProject());
		}
	}

	/** The frame of the diagram (null for none) became the active one; binding is the docked frame's, or null. */
	public void diagramActivated(Diagram diagram, DiagramBinding binding) {
		Diagram old;
		// The swap is made under the lock so that getActiveDiagram and getActiveBinding see the
		// diagram and binding change together. The pane update and the event happen after the lock
		// is released.
		synchronized (this) {
			old = activeDiagram;
			activeDiagram = diagram;
			activeBinding = binding;
		}
		if (diagram == null && workspace != null) {
			// no frame is active (the window manager let the property panel go): the workspace's
			// description pane lets the diagram go too
			workspace.getDocumentationPane().setElement(null, null);
		}
		firePropertyChange(ACTIVE_DIAGRAM_PROPERTY, old, diagram);
	}

	public synchronized Diagram getActiveDiagram() {
		return activeDiagram;
	}

	/** The binding of the active docked frame, or null when the active frame is not docked. */
	public synchronized DiagramBinding getActiveBinding() {
		return activeBinding;
	}
}
