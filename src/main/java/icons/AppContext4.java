/*
 * Holds the state of one main window (its frame, the open project, the file used last and a set of
 * per-window helpers) and turns the window's commands into calls on the diagram being edited. Most
 * diagram commands reach their target through getActiveEditor, which walks currentProject, its
 * diagram project, the current diagram and that diagram's editor, and each command returns quietly
 * when any link in that chain is null. Project commands load and save through Project and keep
 * lastFile up to date, so that openRecent and the file choosers start from it. Closing and exiting
 * first go through confirmSaved. Many helper fields are built with this context, and the
 * constructor registers the context with ReportFacade.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCaseDescriptionReader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * The context of one main window: its frame, the project open in it, and the commands on the
 * project and on the diagram being edited (open, save, close, zoom, apply stereotypes). The
 * diagram being edited is the open project's current diagram. It is the controller of the main
 * window's commands (see ActionOwner).
 */
public class AppContext4 implements ActionController, ReportService, StatusContext {

	/** The project open in the window; null while none is. */
	public Project currentProject;

	/** The project browser pane while it is shown; null otherwise. */
	public JComponent browserPane;

	/**
	 * The window every dialog, pane and window accessor returns. Several methods check it for null
	 * before showing panes or dialogs.
	 */
	private final MainFrame mainFrame;

	/**
	 * Null until setModelTree is called; getModelTree hands it out as it is.
	 */
	private ModelTree modelTree;

	/**
	 * Like the other helpers built with this, it is constructed by a field initializer, which runs
	 * before the constructor body assigns mainFrame, so the frame is still null while the helper
	 * is being constructed. setEditorCallbacks can replace it later.
	 */
	private EditorCallbacks editorCallbacks = new TaskPoolManager(this);

	/** The teamwork server session whose login the task pool links follow (see TaskPoolManager). */
	public final TeamworkSession serverManager = TeamworkSession.getInstance();

	/** The teamwork side of this window that the task pool links use. */
	public final TaskPoolApplication application = new TaskPoolApplication(this);

	/**
	 * Handed out by getSelectionHandler. It is built with this context, so it reaches the window
	 * through the same accessors as the rest of the class.
	 */
	private final SelectionHandler selectionHandler = new SelectionHandler(this);

	/** The project file opened or saved last. */
	private File lastFile;

	/**
	 * One attribute set for the window's lifetime, so print choices kept in it carry over from one
	 * print job to the next. It is only handed out here, never read.
	 */
	private final PrintRequestAttributeSet printSettings = new HashPrintRequestAttributeSet();

	/**
	 * This flag and the two below start false and are changed only by their toggle methods. Each
	 * toggle inverts the flag, so two calls in a row restore it.
	 */
	private boolean flag;

	private boolean secondFlag;

	private boolean thirdFlag;

	/**
	 * A fixed factory that getEditorFactory returns. It is not tied to this context.
	 */
	private final EditorFactory2 editorFactory = new LegacyEditorFactory();

	private final StencilRegistry stencilRegistry = new StencilRegistry();

	/**
	 * The model tree and the browser get separate instances, so strategies registered for one
	 * never show up in the other.
	 */
	private final NodeStrategies modelStrategies = new NodeStrategies();

	private final NodeStrategies browserStrategies = new NodeStrategies();

	private final MainDocking docking = new MainDocking(this);

	private final SaveService saveService = new SaveService(this);

	private final ReportWriter reportWriter = new ReportWriter();

	private final PatternManager patternManager = new PatternManager();

	/**
	 * A plain holder with no listeners: setValue only stores the object and getValue reads it
	 * back. It is null until something is set.
	 */
	private final DescriptionBinding descriptionBinding = new DescriptionBinding() {
		private Object value;

		public void setValue(Object value) {
			this.value = value;
		}

		public Object getValue() {
			return value;
		}
	};

	/**
	 * Created once with this context and handed out by getElementActions for the diagram menu's
	 * commands.
	 */
	private final ElementActions elementActions = new ElementActions(this);

	/**
	 * All field initializers have run by the time this body runs. mainFrame is assigned before
	 * ReportFacade.install, so the facade receives a context whose frame is already set.
	 */
	public AppContext4(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
		ReportFacade.install(this);
	}

	// ------------------------------------------------------------------ window

	public MainFrame getMainFrame() {
		return mainFrame;
	}

	/** Same as getMainFrame. */
	public MainFrame getFrame() {
		return mainFrame;
	}

	/** The component dialogs are parented on. */
	public Component getMainComponent() {
		return mainFrame;
	}

	/** The main window, which dialogs of this window are owned by. */
	public java.awt.Window getMainWindow() {
		return mainFrame;
	}

	/** Shows the diagram navigator pane of the window. */
	public void openDiagramNavigator() {
		showPane("DiagramTreeView");
	}

	/** Shows the model explorer pane of the window. */
	public void openModelView() {
		showPane("ModelTreeView");
	}

	/** Shows the property pane of the window. */
	public void openPropertyEditor() {
		showPane("Property");
	}

	/** Shows the pane of the id (see PaneCatalog) in the window. */
	private void showPane(String paneId) {
		// Without a frame, the pane request is dropped.
		if (mainFrame != null) {
			mainFrame.showView(paneId);
		}
	}

	/**
	 * The component to stamp with the licence's expiry for c: the window c is in (c itself when
	 * it is a window), else the main frame.
	 */
	public Component getStampTarget(Component c) {
		// Example: a dialog passed in is its own target. A button inside that dialog maps to the
		// dialog. A null component, or one not yet placed in any window, maps to mainFrame.
		if (c instanceof java.awt.Window) {
			return c;
		}
		// getWindowAncestor is not called for null, and a null result also falls back to the main
		// frame below.
		java.awt.Window window = c == null ? null : javax.swing.SwingUtilities.getWindowAncestor(c);
		return window != null ? window : mainFrame;
	}

	/** The licence record the program runs on: the trial record of this installation. */
	public LicenseManager getLicenseInfo() {
		// Every call asks the singleton, so the result always reflects the current licence record.
		return LicenseManager.getInstance();
	}

	/** The full-screen state of the main window. */
	public WindowState getWindowState() {
		// A new WindowState wrapping the frame on every call, so callers should not compare
		// results by identity.
		return new WindowState(mainFrame);
	}

	public ModelTree getModelTree() {
		return modelTree;
	}

	public void setModelTree(ModelTree modelTree) {
		this.modelTree = modelTree;
	}

	public EditorCallbacks getEditorCallbacks() {
		return editorCallbacks;
	}

	public void setEditorCallbacks(EditorCallbacks editorCallbacks) {
		this.editorCallbacks = editorCallbacks;
	}

	public TeamworkSession getTeamworkSession() {
		return TeamworkSession.getInstance();
	}

	/** Same as {@link #getTeamworkSession()}. */
	public TeamworkSession getTeamwork() {
		return getTeamworkSession();
	}

	/** The workbench: the main window's controller and the window manager of its desktop. */
	public Workbench getWorkbench() {
		return Workbench.getInstance();
	}

	// ------------------------------------------------------------------ project

	public Project getProject() {
		return currentProject;
	}

	public void setProject(Project project) {
		this.currentProject = project;
	}

	public ProjectModel getProjectModel() {
		return currentProject;
	}

	/** The repository of the open project's model (null without a project). */
	public ModelRepository getRepositoryModel() {
		// Reads through to the current project on every call, so the repository follows
		// openProject and closeProject.
		return currentProject != null ? currentProject.getRepository() : null;
	}

	/** Makes model elements in the open project's repository. */
	public ModelFactory getModelFactory() {
		// A new factory on each call, bound to the repository of that moment. Without a project it
		// gets a null repository.
		return new ModelFactory(getRepositoryModel());
	}

	/** Makes the windows of components and diagram editors of this window. */
	public EditorFactory2 getEditorFactory() {
		return editorFactory;
	}

	/** The session with the server that this window's diagrams and views are shared through (null without one). */
	public ServerSession getViewContext() {
		TeamworkSession session = getTeamworkSession();
		// Null either when there is no session singleton or when the session has no server
		// session.
		return session != null ? session.getServerSession() : null;
	}

	/** What this window's status bar needs of it: the open project and its description binding. */
	public StatusContext getStatusContext() {
		// This class is its own status context.
		return this;
	}

	/** Holds the item whose description this window's description pane shows. */
	public DescriptionBinding getDescriptionBinding() {
		return descriptionBinding;
	}

	/** The user's options for the whole program. */
	public UserOptions getOptions() {
		return OptionsManager.getInstance().getOptions();
	}

	/** The node strategies of the elements the model tree shows (ModelLoader2). */
	public NodeStrategies getModelStrategies() {
		return modelStrategies;
	}

	/** The node strategies of the elements the browser shows (ChildElementsProvider). */
	public NodeStrategies getBrowserStrategies() {
		return browserStrategies;
	}

	/** The stencils that this window's stencil pane offers. */
	public StencilRegistry getStencilRegistry() {
		return stencilRegistry;
	}

	/**
	 * Opens the project file in the window, in place of the open project. A file that can't be
	 * read is reported and leaves the open project as it was.
	 */
	public boolean openProject(String path) {
		// The file is loaded into a fresh Project, so a failed load leaves currentProject and
		// lastFile exactly as they were. A successful load replaces the open project without
		// asking about unsaved changes; callers that care go through confirmSaved or openFile
		// first.
		Project project = new Project();
		try {
			project.load(new File(path));
		} catch (Exception e) {
			ErrorLogger.logError(e);
			// The message pattern takes the path as {0} and the exception text as {1}.
			Dialogs.showMessage(mainFrame, Messages.getInstance().get("Cannot open {0}: {1}", path, e.getMessage()));
			return false;
		}
		currentProject = project;
		// Prefers the file the loaded project reports and falls back to the path as given.
		lastFile = project.getFile() != null ? project.getFile() : new File(path);
		return true;
	}

	/**
	 * Saves the open project to its file; a project without one asks for a file first. False when
	 * there is no project, the user cancels, or the file can't be written (which is reported).
	 */
	public boolean save() {
		// With no project there is nothing to save, and no dialog is shown.
		if (currentProject == null) {
			return false;
		}
		File file = currentProject.getFile();
		// A project never saved has no file: the user picks one. Cancelling or closing the chooser
		// returns false without writing anything.
		if (file == null) {
			JFileChooser chooser = new JFileChooser();
			if (chooser.showSaveDialog(mainFrame) != JFileChooser.APPROVE_OPTION) {
				return false;
			}
			file = chooser.getSelectedFile();
		}
		try {
			// lastFile is not changed here. saveProject updates it afterwards from the project's
			// own file.
			currentProject.save(file);
			return true;
		} catch (Exception e) {
			// Failures are both logged and shown, and the method returns false so that
			// confirmSaved can keep the project open.
			ErrorLogger.logError(e);
			Dialogs.showMessage(mainFrame, Messages.getInstance().get("Cannot save {0}: {1}", file.getPath(), e.getMessage()));
			return false;
		}
	}

	// ------------------------------------------------------------------ diagrams

	private DiagramProject getDiagramProject() {
		// The first link in the chain every diagram accessor walks. Null without a project.
		return currentProject != null ? currentProject.getDiagramProject() : null;
	}

	/** The diagram being edited; null when none is open. */
	public DiagramElement3 getActiveDiagram() {
		DiagramProject diagrams = getDiagramProject();
		return diagrams != null ? diagrams.getCurrentDiagram() : null;
	}

	/** Same as {@link #getActiveDiagram()}: the document the user is editing. */
	public DiagramElement3 getDocument() {
		return getActiveDiagram();
	}

	/** The editor of the diagram being edited; null when none is open. */
	public DiagramEditor getActiveEditor() {
		// Null when there is no project, no current diagram, or a diagram without an editor.
		DiagramElement3 diagram = getActiveDiagram();
		return diagram != null ? diagram.getEditor() : null;
	}

	/** The pane of the diagram being edited (its editor, with the canvas); null when none is open. */
	public DiagramEditor getDiagramPane() {
		return getActiveEditor();
	}

	/** What the diagram menu's items do to the diagrams they are opened on (see ActionDispatcher). */
	public ElementActions getElementActions() {
		return elementActions;
	}

	/** Applies the style (the format) of the first selected view to the other selected views. */
	public void applyStyle() {
		DiagramEditor editor = getActiveEditor();
		if (editor != null) {
			editor.copyFormat();
		}
	}

	/** Opens the diagram of the open project and makes it the one edited. */
	public void loadDiagram(DiagramElement3 diagram) {
		DiagramProject diagrams = getDiagramProject();
		// Both the diagram project and the diagram must exist; otherwise nothing happens.
		if (diagrams != null && diagram != null) {
			diagrams.openDiagram(diagram);
		}
	}

	/**
	 * Opens the element: a use case in its details (the controller's openUseCase, as the browse
	 * pane opens use cases); else the first diagram it owns, when it has one; otherwise it becomes
	 * the window's selection (shown in the model tree).
	 */
	public void openElement(ModelElement2 element) {
		// Use cases are checked first, so a use case that owns diagrams still opens in its
		// details. This path is taken only when the application has a controller; without one, a
		// use case is handled like any other element.
		if (element instanceof UseCase && Application.getInstance().getController() != null) {
			Application.getInstance().getController().openUseCase((UseCase) element);
			return;
		}
		// Only the first diagram found is opened. An element with none becomes the selection
		// instead.
		DiagramElement3[] diagrams = MenuPopulatorBase.findDiagrams(element, getDiagramProject());
		if (diagrams.length > 0) {
			loadDiagram(diagrams[0]);
		} else {
			ApplicationController.getInstance().select(element);
		}
	}

	/** Print of the diagram menu (PrintAction, through ActionDispatcher): the diagram, on the printer the user picks. */
	public void closeElement(DiagramElement3 diagram) {
		if (diagram != null) {
			// The parent of the print dialog is ProgramOperations.frame(), not mainFrame. The
			// diagram is wrapped in a one-element array.
			PrintService.printDiagrams(ProgramOperations.frame(), new DiagramElement3[] { diagram });
		}
	}

	/** Copies the selected views to the editor's clipboard. */
	public void copyShapes(Component parent) {
		// Without an active editor nothing is copied.
		DiagramEditor editor = getActiveEditor();
		if (editor != null) {
			editor.copy();
		}
	}

	/**
	 * Moves the selected views to the editor's clipboard: with keep, the views stay on the
	 * diagram (a copy); without, they are removed (a cut).
	 */
	public void transferShapes(Component parent, boolean keep) {
		DiagramEditor editor = getActiveEditor();
		if (editor == null) {
			return;
		}
		// The same editor serves both cases; only the call differs.
		if (keep) {
			editor.copy();
		} else {
			editor.cut();
		}
	}

	/**
	 * Adds copies of the selected views next to them, showing duplicates of their model elements,
	 * leaving the clipboard as it is, and selects the copies.
	 */
	public void duplicate(MainFrame frame) {
		DiagramEditor editor = getActiveEditor();
		// Read-only editors are skipped, as is the case with no editor, so nothing is added to a
		// diagram that can't be changed.
		if (editor == null || !editor.isEditable()) {
			return;
		}
		ComponentState[] views = editor.getSelection().getSelection(true);
		// An empty selection is not passed on, so no empty undo step is recorded.
		if (views.length == 0) {
			return;
		}
		duplicateElements(this, frame, views);
	}

	/**
	 * Adds copies of the given views of the owner's diagram being edited next to them and selects
	 * the copies (also run when the user confirms duplicating views of a referenced project).
	 */
	static void duplicateElements(AppContext4 owner, Component parent, ComponentState[] views) {
		// Static so that other code can run it on behalf of an owner. It checks everything again
		// because it can be reached without going through duplicate.
		DiagramEditor editor = owner.getActiveEditor();
		DiagramElement3 diagram = owner.getActiveDiagram();
		if (editor == null || diagram == null || views == null || views.length == 0) {
			return;
		}
		// copies[i] is always the copy of views[i]. Later steps rely on this index pairing to
		// compare a copy with its original.
		ComponentState[] copies = new ComponentState[views.length];
		for (int i = 0; i < views.length; i++) {
			copies[i] = views[i].copyView();
			// Each copy is offset by DUPLICATE_OFFSET on both axes. Example: a view at (100, 50)
			// gets a copy at (110, 60).
			copies[i].translate(DUPLICATE_OFFSET, DUPLICATE_OFFSET);
			// the copy shows a duplicate of the view's model element (with its children), not the same one
			if (views[i].getModelElement() != null) {
				ChangeTask task = new ChangeTask();
				// One element per task, so getDuplicates()[0] below is the duplicate of this
				// view's element.
				task.elements = new ModelElement2[] { views[i].getModelElement() };
				// a relationship gets ends of its own below
				task.copy = !(views[i] instanceof ConnectorShape);
				task.execute();
				// When the task yields no duplicate, the copy keeps showing the original element
				// rather than none.
				copies[i].setModelElement(task.getDuplicates().length > 0 ? task.getDuplicates()[0] : views[i].getModelElement());
			}
		}
		// This runs only after every copy exists, since a copied connector's ends may have to
		// point at other copies made in this same loop.
		DiagramEditor.joinCopiedEnds(views, copies);
		// The condition below acts only on connector copies whose relationship really was
		// duplicated, meaning its element differs from the original's.
		for (int i = 0; i < copies.length; i++) {
			// a duplicated relationship joins the elements its copied connector shows, through ends of its own
			if (copies[i] instanceof AssociationConnection && copies[i].getModelElement() instanceof Relationship
					&& copies[i].getModelElement() != views[i].getModelElement()) {
				AssociationConnection link = (AssociationConnection) copies[i];
				Relationship relationship = (Relationship) link.getModelElement();
				// A relationship that already uses end objects gets two new ends in the same
				// repository, each pointing at the element the copied connector shows. One without
				// ends gets its from and to elements set directly.
				if (relationship.getFrom() != null) {
					relationship.setFrom(new ConnectionEnd(relationship.getModelRepository()));
					relationship.setTo(new ConnectionEnd(relationship.getModelRepository()));
					relationship.getFrom().setEndElement(link.getFromModelElement());
					relationship.getTo().setEndElement(link.getToModelElement());
				} else {
					relationship.setFromModelElement(link.getFromModelElement());
					relationship.setToModelElement(link.getToModelElement());
				}
			}
		}
		// Shapes are added only after their elements and ends are wired, so the diagram never
		// holds a half-joined copy.
		for (ComponentState copy : copies) {
			diagram.addShape(copy);
		}
		// The copies replace the selection, so a second Duplicate copies the copies.
		diagram.getSelection().select(copies);
		// a step of the editor's undo history (refreshes the editor)
		editor.addEdit(new ViewsEdit(editor, "Duplicate", java.util.Arrays.asList(copies), true));
	}

	/**
	 * The shift between an original view and its duplicate, in diagram coordinates on both axes.
	 */
	private static final int DUPLICATE_OFFSET = 10;

	/**
	 * Turns the selected views a quarter turn clockwise about their centres: their "rotation"
	 * property goes 0, 90, 180, 270 and back, and their width and height swap.
	 */
	public void rotateShape(Component parent) {
		DiagramEditor editor = getActiveEditor();
		// Same guard as duplicate: nothing happens without an editable editor.
		if (editor == null || !editor.isEditable()) {
			return;
		}
		ComponentState[] views = editor.getSelection().getSelection(true);
		for (int i = 0; i < views.length; i++) {
			ComponentState view = views[i];
			String old = view.getPropertyValue("rotation");
			// A view without a rotation counts as 0. A value that is not an integer makes parseInt
			// throw NumberFormatException.
			int rotation = old == null ? 0 : Integer.parseInt(old);
			// Example: 270 becomes (270 + 90) % 360 = 0, so four rotations bring the value back to
			// where it started.
			view.setPropertyValue("rotation", String.valueOf((rotation + 90) % 360));
			Rectangle bounds = view.getBounds();
			int cx = bounds.x + bounds.width / 2;
			int cy = bounds.y + bounds.height / 2;
			// The centre stays put while width and height swap. Example: bounds (10, 20, 100, 40)
			// have centre (60, 40) and become (60 - 20, 40 - 50, 40, 100) = (40, -10, 40, 100),
			// whose centre is still (60, 40).
			view.setBounds(cx - bounds.height / 2, cy - bounds.width / 2, bounds.height, bounds.width);
		}
		// The diagram is marked modified and redrawn only when at least one view changed.
		if (views.length > 0) {
			editor.getDiagram().markModified();
			editor.refresh();
		}
	}

	/** Mirrors the selected views left to right (their "flipped" property toggles). */
	public void flipShape(Component parent) {
		DiagramEditor editor = getActiveEditor();
		if (editor == null || !editor.isEditable()) {
			return;
		}
		ComponentState[] views = editor.getSelection().getSelection(true);
		for (int i = 0; i < views.length; i++) {
			// Only the exact string "true" counts as flipped. Unflipping removes the property
			// (null) instead of writing "false".
			boolean flipped = "true".equals(views[i].getPropertyValue("flipped"));
			views[i].setPropertyValue("flipped", flipped ? null : "true");
		}
		if (views.length > 0) {
			editor.getDiagram().markModified();
			editor.refresh();
		}
	}

	/**
	 * Gives the keyboard focus to the diagram being edited; when nothing is selected, its first
	 * view is selected and scrolled to, so that the arrow keys have a view to work on.
	 */
	public void showKeyboardFocus(Component parent) {
		DiagramEditor editor = getActiveEditor();
		if (editor == null) {
			return;
		}
		DiagramElement3 diagram = editor.getDiagram();
		ComponentState[] views = diagram.getChildren();
		// A view is picked only when nothing is selected and the diagram has views. An existing
		// selection is left alone.
		if (editor.getSelection().isEmpty() && views.length > 0) {
			diagram.getSelection().select(views[0]);
			editor.scrollToVisible(views[0].getBounds());
		}
		// The focus request comes after any selection change, and the repaint shows the new
		// selection.
		editor.getEditorComponent().requestFocusInWindow();
		editor.getEditorComponent().repaint();
	}

	/** Shows the properties pane of the main window (for the selected views). */
	public void showProperties() {
		if (mainFrame != null) {
			mainFrame.showView("Property");
		}
	}

	/** The layout commands on the views selected in the diagram being edited. */
	public SelectionHandler getSelectionHandler() {
		return selectionHandler;
	}

	/**
	 * The context a command invoked from the component runs in: the views selected in the diagram
	 * being edited when the component is (inside) that diagram's editor, else the component.
	 */
	public Object resolveContext(Component component) {
		DiagramEditor editor = getActiveEditor();
		Component canvas = editor != null ? editor.getEditorComponent() : null;
		// Matches the canvas itself or any component nested in it. A null component, or one
		// outside the canvas, is returned as it is.
		if (canvas != null && component != null && (component == canvas || javax.swing.SwingUtilities.isDescendingFrom(component, canvas))) {
			return getSelection();
		}
		return component;
	}

	/** The views selected in the diagram being edited; empty when none is. */
	public ComponentState[] getSelection() {
		DiagramEditor editor = getActiveEditor();
		// A fresh empty array when no editor exists, so callers can loop over the result without a
		// null check.
		return editor != null ? editor.getSelection().getSelection() : new ComponentState[0];
	}

	/** Applies the stereotype to the model elements of the views. */
	public void applyStereotype(ComponentState[] views, Stereotype stereotype) {
		// A null array ends the loop at once instead of throwing.
		for (int i = 0; views != null && i < views.length; i++) {
			ModelElement2 element = views[i].getModelElement();
			ModelProperty property = element != null ? element.getModelPropertyByName("stereotypes") : null;
			// Elements without a view model, or without a collection-valued "stereotypes"
			// property, are skipped silently.
			if (property instanceof CollectionProperty) {
				ElementCollection stereotypes = ((CollectionProperty) property).getValue();
				// The check keeps the stereotype from being added twice when the command is
				// applied again.
				if (!stereotypes.containsMetaModelElement(stereotype)) {
					stereotypes.addMetaModelElement(stereotype);
				}
			}
		}
	}

	// ------------------------------------------------------------------ zoom

	/** Shows the diagram being edited in its actual size. */
	public void zoomToActual() {
		DiagramEditor editor = getActiveEditor();
		if (editor != null) {
			editor.setZoom(1.0);
		}
	}

	/** Zooms so that the whole diagram fits the window. */
	public void zoomToFit() {
		DiagramEditor editor = getActiveEditor();
		if (editor != null) {
			editor.fitPage();
		}
	}

	/** Zooms so that the diagram's page fits the window. */
	public void zoomToPage() {
		// Page zoom uses the same fit as zoomToFit.
		zoomToFit();
	}

	/** Zooms so that the diagram's width fits the window. */
	public void zoomToWidth() {
		DiagramEditor editor = getActiveEditor();
		if (editor != null) {
			editor.fitWidth();
		}
	}

	/** Zooms so that the selected views fill the window, and scrolls to them. */
	public void zoomToSelection() {
		DiagramEditor editor = getActiveEditor();
		if (editor == null) {
			return;
		}
		ComponentState[] selection = editor.getSelection().getSelection();
		Rectangle region = null;
		for (int i = 0; i < selection.length; i++) {
			// The region grows to the union of all selected bounds. Example: (0, 0, 50, 50) and
			// (150, 50, 50, 50) give (0, 0, 200, 100).
			region = region == null ? selection[i].getBounds() : region.union(selection[i].getBounds());
		}
		// No selection, or a region under 2 units on either side, leaves the zoom alone. This also
		// keeps the division below away from zero.
		if (region == null || region.width < 2 || region.height < 2) {
			return;
		}
		Dimension view = editor.getScrollPane().getViewport().getExtentSize();
		// A viewport that has not been laid out has no size to fit.
		if (view.width <= 0 || view.height <= 0) {
			return;
		}
		// The smaller ratio keeps the whole region visible. Example: region 200 by 100 in an 800
		// by 600 viewport gives min(4.0, 6.0) = 4.0.
		editor.setZoom(Math.min(view.width / (double) region.width, view.height / (double) region.height));
		editor.scrollToVisible(region);
	}

	// ------------------------------------------------------------------ commands (ActionController)

	/** The model element of the one view selected in the diagram being edited; null otherwise. */
	public DiagramElement getSelectedElement() {
		ComponentState[] selection = getSelection();
		// Zero or several selected views both give null.
		if (selection.length != 1) {
			return null;
		}
		ModelElement2 element = selection[0].getModelElement();
		// A selected view whose element is not a DiagramElement also gives null.
		return element instanceof DiagramElement ? (DiagramElement) element : null;
	}

	public boolean isProjectOpen() {
		return currentProject != null;
	}

	/** Whether the open project has changes not saved yet. */
	public boolean hasPendingChanges() {
		return currentProject != null && currentProject.isDirty();
	}

	public boolean isProjectEditable() {
		return currentProject != null && !currentProject.isReadOnly();
	}

	/** The project opened last, which the open command opens again; null before any. */
	public Project getCurrentProject() {
		// The open project, when there is one. Otherwise the last file is loaded into a new
		// Project on every call, and that project is not made the open one.
		if (currentProject != null) {
			return currentProject;
		}
		if (lastFile == null || !lastFile.isFile()) {
			return null;
		}
		Project project = new Project();
		try {
			project.load(lastFile);
			return project;
		} catch (Exception e) {
			// A failed reload is only logged as a warning, with no dialog, and null is returned.
			ErrorLogger.logWarning(e);
			return null;
		}
	}

	/**
	 * Replaces the open project without asking. lastFile changes only when the project has a file.
	 */
	public void openProject(Project project) {
		if (project != null) {
			currentProject = project;
			if (project.getFile() != null) {
				lastFile = project.getFile();
			}
		}
	}

	/** Opens the project file used last; without one, asks for a file. */
	public void openRecent(java.awt.Window parent) {
		// A last file that no longer exists on disk falls back to the open dialog.
		if (lastFile != null && lastFile.isFile()) {
			openProject(lastFile.getPath());
		} else {
			showOpenDialog(parent);
		}
	}

	public void showOpenDialog(java.awt.Window parent) {
		// The chooser starts in the last file's folder. A null folder leaves the chooser at its
		// default directory.
		JFileChooser chooser = new JFileChooser(lastFile != null ? lastFile.getParentFile() : null);
		if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
			openProject(chooser.getSelectedFile().getPath());
		}
	}

	/**
	 * Closes the open project; unsaved changes are saved first when the user wants (cancelling
	 * keeps the project open).
	 */
	public void closeProject(java.awt.Window parent) {
		// currentProject is cleared only when confirmSaved agrees. Cancelling, or a failed save,
		// keeps it open.
		if (currentProject != null && confirmSaved(parent)) {
			currentProject = null;
		}
	}

	/** Asks whether to save unsaved changes; false when the user cancels or saving fails. */
	private boolean confirmSaved(java.awt.Window parent) {
		// Nothing to ask when there is no project or no unsaved change.
		if (currentProject == null || !currentProject.isDirty()) {
			return true;
		}
		Messages messages = Messages.getInstance();
		int answer = Dialogs.showConfirm(parent, messages.get("Save the changes to {0}?", currentProject.getName()),
				messages.get("Close Project"), JOptionPane.YES_NO_CANCEL_OPTION);
		// Cancel and closing the dialog are treated the same.
		if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
			return false;
		}
		// No gives true without saving. Yes gives save's result, so a cancelled or failed save
		// keeps the project.
		return answer != JOptionPane.YES_OPTION || save();
	}

	public void saveProject(java.awt.Window parent) {
		// lastFile follows the project's file only after a successful save.
		if (save() && currentProject != null) {
			lastFile = currentProject.getFile();
		}
	}

	/** Saves the open project to a file the user chooses. */
	public void saveAs(Component parent) {
		if (currentProject == null) {
			return;
		}
		// Always asks for a file, even when the project has one, and starts in the last file's
		// folder.
		JFileChooser chooser = new JFileChooser(lastFile != null ? lastFile.getParentFile() : null);
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		try {
			currentProject.save(file);
			// lastFile moves to the new file only after the write succeeded.
			lastFile = file;
		} catch (Exception e) {
			ErrorLogger.logError(e);
			Dialogs.showMessage(parent, Messages.getInstance().get("Cannot save {0}: {1}", file.getPath(), e.getMessage()));
		}
	}

	/** Reads the open project from its file again, dropping unsaved changes (mode 2). */
	public void reloadProject(byte mode) {
		// Only mode 2 acts, and only when the open project has a file to read back.
		if (mode != 2 || currentProject == null || currentProject.getFile() == null) {
			return;
		}
		// Goes through openProject(String), so a file that can't be read leaves the project as it
		// was.
		openProject(currentProject.getFile().getPath());
	}

	/** Shows the help (mode 2: its contents). */
	public void showHelp(byte mode) {
		ApplicationController.getInstance().showHelp();
	}

	/**
	 * Ends the program once unsaved changes are dealt with, as closing the main window does: the
	 * settings and window layout are written first (see AppContext2.closeApplication).
	 */
	public void exit(java.awt.Window parent) {
		// Exit is abandoned when the user cancels or the save fails.
		if (!confirmSaved(parent)) {
			return;
		}
		AppContext2.getInstance().closeApplication();
	}

	/**
	 * Opens the project file in the program, as the ribbon's Open does: unsaved changes of the
	 * open project are offered for saving first (cancelling keeps it), and the opened file joins
	 * the recent projects.
	 */
	public void openFile(String path) {
		// openFile runs only when saveChanges returns true.
		if (StartupCommands.saveChanges(mainFrame)) {
			StartupCommands.openFile(path);
		}
	}

	/** Brings the main window to the front after a file was opened from outside the program. */
	public void afterOpen() {
		if (mainFrame != null) {
			mainFrame.toFront();
		}
	}

	/** Shows the application options (see HelpOperations.showApplicationOptions). */
	public void showPreferences(java.awt.Window parent) {
		Workspace.getInstance().getActionHandlers().getToolHandler().showApplicationOptions();
	}

	/**
	 * Shows the main window's pane of the view type (its pane id, see PaneCatalog); false when
	 * there is no such pane.
	 */
	public boolean openView(String viewType, ViewContext context) {
		// Unknown pane ids give false, and no pane is shown.
		if (mainFrame == null || mainFrame.getPaneCatalog().getPane(viewType) == null) {
			return false;
		}
		mainFrame.showView(viewType);
		return true;
	}

	/** The window that hosts the docked panes and shows the About box: the main window. */
	public MainFrame getDockingHost() {
		return mainFrame;
	}

	/** Tells which Java runtime the program runs on. */
	public void showJreDialog() {
		// The vendor and version go on the first line and the runtime's home folder on the second.
		Dialogs.showMessage(mainFrame, System.getProperty("java.vendor") + " " + System.getProperty("java.version")
				+ "\n" + System.getProperty("java.home"));
	}

	/** Makes the element the window's selection. */
	public void showElement(DiagramElement element) {
		ApplicationController.getInstance().select(element);
	}

	/** Removes the views of the element from the diagram being edited (the element stays). */
	public void removeFromView(DiagramElement element) {
		DiagramElement3 diagram = getActiveDiagram();
		if (diagram == null || element == null) {
			return;
		}
		ComponentState[] views = diagram.getComponentStates();
		for (int i = 0; i < views.length; i++) {
			// Matched by identity, so views of other elements with equal content stay.
			if (views[i].getModelElement() == element) {
				diagram.removeComponentState(views[i]);
			}
		}
		// Refreshed once after all removals, even when nothing matched.
		diagram.refreshView();
	}

	/** The diagram being edited (it adds views of elements to itself); null when none is open. */
	public DiagramElement3 getViewManager() {
		return getActiveDiagram();
	}

	public java.awt.Window getEditorFrame() {
		return mainFrame;
	}

	/** 1 while a teamwork session is active, else 0. */
	public int getTeamworkState() {
		// Only two values are ever returned, 1 and 0.
		return TeamworkSession.getInstance().isActive() ? 1 : 0;
	}

	public void toggleFlag() {
		flag = !flag;
	}

	public void toggleSecondFlag() {
		secondFlag = !secondFlag;
	}

	public void toggleThirdFlag() {
		thirdFlag = !thirdFlag;
	}

	public boolean isFlag() {
		return flag;
	}

	public boolean isSecondFlag() {
		return secondFlag;
	}

	public boolean isThirdFlag() {
		return thirdFlag;
	}

	public PrintRequestAttributeSet getPrintSettings() {
		return printSettings;
	}

	public MainDocking getDocking() {
		return docking;
	}

	private final ElementTemplateRegistry elementRegistry = new ElementTemplateRegistry();

	public ElementTemplateRegistry getElementRegistry() {
		return elementRegistry;
	}

	public DiagramManager getDiagramManager() {
		return AppState.getInstance().getDiagramManager();
	}

	public SaveService getSaveService() {
		return saveService;
	}

	/** The diagram frames of the desktop and of the detached windows; empty before there is a desktop. */
	public ProjectFrame[] getFrameArray() {
		// getOpenFrames is called with true. Without a desktop the result is an empty array, not
		// null.
		DiagramDesktop desktop = getWorkbench().getDesktop();
		return desktop != null ? desktop.getOpenFrames(true) : new ProjectFrame[0];
	}

	public PatternManager getPatternManager() {
		return patternManager;
	}

	/**
	 * Shows the popup at the keyboard focus when it is in the anchor, else at the anchor's
	 * middle. A null model shows the context menu of the selected element (nothing when none or
	 * several are selected).
	 */
	public void showPopup(PopupMenuModel model, Component anchor) {
		// A popup can only be placed on a component that is on screen, so hidden or null anchors
		// show nothing.
		if (anchor == null || !anchor.isShowing()) {
			return;
		}
		Component focus = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// The menu is placed at the centre of the focused component when that component lies
		// inside the anchor, else at the centre of the anchor.
		Component at = focus != null && javax.swing.SwingUtilities.isDescendingFrom(focus, anchor) ? focus : anchor;
		int x = at.getWidth() / 2;
		int y = at.getHeight() / 2;
		// When a model is given, the selected-element path is never taken, even if the model is
		// empty.
		if (model != null) {
			if (!model.isEmpty()) {
				model.createMenu().show(at, x, y);
			}
			return;
		}
		DiagramElement element = getSelectedElement();
		if (element != null) {
			// A synthetic press at the centre point, with click count 1 and the popup-trigger flag
			// set, stands in for the mouse event the element menu expects.
			java.awt.event.MouseEvent event = new java.awt.event.MouseEvent(at, java.awt.event.MouseEvent.MOUSE_PRESSED,
					System.currentTimeMillis(), 0, x, y, 1, true);
			ElementPopupMenu.showPopup(element, event, new ProjectBrowserNotifier(at));
		}
	}

	/** The Report Writer of this window, which blocks some operations while it runs. */
	public ReportWriter getReportWriter() {
		return reportWriter;
	}

	private static final String REPORTS_NOT_AVAILABLE = "The report generator is not part of this build";

	// ---- reports (ReportService): the dialogs and generators are behind the edition and licence
	// checks of ReportManagerImpl; the report generator is not part of this build, so they refuse

	public int showHtmlReportDialog(Component parent, File defaultBrowsePath) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showHtmlReportDialog(Component parent) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public void generateHtmlReport(Component parent, File template) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showPdfReportDialog(Component parent, File defaultBrowsePath) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showPdfReportDialog(Component parent) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public void generatePdfReport(Component parent, File template) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showWordReportDialog(Component parent, File defaultBrowsePath, String parentFolderNamePrefix) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showWordReportDialog(Component parent, String parentFolderNamePrefix) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showWordReportDialog(Component parent, File defaultBrowsePath) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showWordReportDialog(Component parent) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public void generateWordReport(Component parent, File template, String outputDestination) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public void generateWordReport(Component parent, File template) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public void importReportTemplate(String reportTemplateName) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showProjectPublisherDialog(Component parent) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public int showProjectPublisherDialog(Component parent, File defaultBrowsePath) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	public void publishProject(Component parent, File configurationFile) {
		throw new UnsupportedOperationException(REPORTS_NOT_AVAILABLE);
	}

	// ---- use case descriptions and the report designer's templates ----

	/** A reader that gives the rows of the project's use case descriptions as report HTML. */
	public IUseCaseDescriptionReader createUseCaseDescriptionReader(ProjectModel project, UseCaseDescriptionItemContainer container) {
		return new UseCaseDescriptionReader(this, new UseCaseDescriptionFormatter());
	}

	/** Gives the template the default title and levels where it has none. */
	public void initDefaultTableOfContentsTemplate(IProject project, TableOfContentsTemplateModel template) {
		// Only missing values are filled: a title already set, or a level count above 0, is kept.
		if (template.getTitle() == null) {
			template.setTitle(TableOfContentsTemplateModel.DEFAULT_TITLE);
		}
		if (template.getLevels() <= 0) {
			template.setLevels(TableOfContentsTemplateModel.DEFAULT_LEVELS);
		}
	}

	/** Gives the repository the default styles when it has none. */
	public void initDefaultStyleRepository(IProject project, StyleRepositoryModel repository) {
		String[] names = repository.getStyleNames();
		// Null and empty both count as having no styles.
		if (names == null || names.length == 0) {
			repository.setStyleNames(StyleRepositoryModel.DEFAULT_STYLE_NAMES);
		}
	}

	/** Gives the setting the default level formats and separator where it has none. */
	public void initDefaultNumberingSetting(IProject project, NumberingSettingModel setting) {
		String[] formats = setting.getLevelFormats();
		// Formats and separator are checked separately, so a setting with formats but no separator
		// gets only ".".
		if (formats == null || formats.length == 0) {
			setting.setLevelFormats(NumberingSettingModel.DEFAULT_LEVEL_FORMATS);
		}
		if (setting.getSeparator() == null) {
			setting.setSeparator(".");
		}
	}

	/** Has the diagram show the table of contents templates the project holds now. */
	public void updateTableOfContentsTemplates(IProject project, TableOfContentsTemplates diagram) {
		// A null project gives an empty list, so the diagram is then given no templates.
		IModelElement[] found = project == null ? null : project.toAllLevelModelElementArray(TableOfContentsTemplateModel.MODEL_TYPE);
		java.util.List<TableOfContentsTemplateModel> templates = new java.util.ArrayList<TableOfContentsTemplateModel>();
		for (int i = 0; found != null && i < found.length; i++) {
			// Elements are unwrapped first, and anything that is not a template model is left out.
			ModelElement2 element = MetaModelElementWrapper.unwrap(found[i]);
			if (element instanceof TableOfContentsTemplateModel) {
				templates.add((TableOfContentsTemplateModel) element);
			}
		}
		// The diagram's templates are replaced wholesale, not merged.
		diagram.setTemplates(templates.toArray(new TableOfContentsTemplateModel[templates.size()]));
	}

	// ------------------------------------------------------------------ editor bridge

	// What the editor bridge (EditorBridge, the browser pages' controller) uses of the window.

	/** The document open in the window: the open project, read when asked. */
	public final ProjectDocument document = new ProjectDocument(this::getProject);

	public final EditorViewManager viewManager = new EditorViewManager(this);

	public final EditorFileManager fileManager = new EditorFileManager(this);

	/** Tracks the window's changes for highlighting; null while nothing tracks them. */
	public EditorChangeTracker changeTracker;

	public final EditorCommands commands = new EditorCommands();

	public final EditorPaneRegistry paneRegistry = new EditorPaneRegistry(this);

	public final EditorSession session = new EditorSession(this);

	private final EditorNavigator navigator = new EditorNavigator(this);

	private WorkspaceController workspace;

	/** The workspace whose panes show this window's project; null until one is set. */
	public WorkspaceController getWorkspace() {
		return workspace;
	}

	public void setWorkspace(WorkspaceController workspace) {
		this.workspace = workspace;
	}

	public EditorNavigator getNavigator() {
		return navigator;
	}

	/** The views of the window (details pane, trees). */
	public EditorViewManager getMainView() {
		return viewManager;
	}

	/** The diagram frame active in the window's desktop; null when none is. */
	public DiagramFrame getActiveFrame() {
		// Reads from the view manager's frame registry on every call.
		return viewManager.getFrameRegistry().getActiveFrame();
	}

	/** Adds the listener to the diagram being edited. */
	public void addDiagramListener(DiagramListener listener) {
		DiagramElement3 diagram = getActiveDiagram();
		if (diagram != null) {
			diagram.addDiagramListener(listener);
		}
	}

	public void removeDiagramListener(DiagramListener listener) {
		DiagramElement3 diagram = getActiveDiagram();
		if (diagram != null) {
			diagram.removeDiagramListener(listener);
		}
	}

	/** Adds views of the elements to the diagram being edited. */
	public void addElements(DiagramElement[] elements) {
		DiagramElement3 diagram = getActiveDiagram();
		// The loop condition itself covers a missing diagram and a null array.
		for (int i = 0; diagram != null && elements != null && i < elements.length; i++) {
			diagram.addTo(elements[i]);
		}
	}

	/** Adds the items to the diagram being edited: views as they are, elements as new views. */
	public void addItems(java.util.List items) {
		DiagramElement3 diagram = getActiveDiagram();
		if (diagram == null || items == null) {
			return;
		}
		// Items that are neither views nor diagram elements are skipped.
		for (Object item : items) {
			if (item instanceof ComponentState) {
				diagram.addShape((ComponentState) item);
			} else if (item instanceof DiagramElement) {
				diagram.addTo((DiagramElement) item);
			}
		}
	}

	public void addModelElements(ModelElement[] elements) {
		addElements(elements);
	}

	/** Adds a view of the element to the diagram being edited; with select, the view is selected. */
	public void addModelElement(ModelElement element, boolean select) {
		DiagramElement3 diagram = getActiveDiagram();
		// addTo's result is the new view. It is null when there is no diagram or element, and then
		// nothing is selected.
		ComponentState view = diagram != null && element != null ? diagram.addTo(element) : null;
		if (view != null && select) {
			diagram.getSelection().select(view);
		}
	}

	/** After a command ran in the workspace: the diagram being edited is marked changed and redrawn. */
	public void commitCommand() {
		DiagramEditor editor = getActiveEditor();
		if (editor != null) {
			editor.getDiagram().markModified();
			editor.refresh();
		}
	}

	/** Takes files dropped on the window: each is opened as a project file; other drops are refused. */
	public void handleDrop(java.awt.dnd.DropTargetDropEvent event) {
		java.awt.datatransfer.Transferable transferable = event.getTransferable();
		// Only file-list drops are taken. Text or other flavours are rejected before anything is
		// read.
		if (!transferable.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.javaFileListFlavor)) {
			event.rejectDrop();
			return;
		}
		// The drop must be accepted before its data is read.
		event.acceptDrop(java.awt.dnd.DnDConstants.ACTION_COPY);
		try {
			for (Object file : (java.util.List) transferable.getTransferData(java.awt.datatransfer.DataFlavor.javaFileListFlavor)) {
				// Each file goes through openFile, so each one can raise its own save prompt.
				openFile(((File) file).getPath());
			}
			event.dropComplete(true);
		} catch (Exception e) {
			ErrorLogger.logError(e);
			// Any failure while reading the list or opening a file ends the drop as failed.
			event.dropComplete(false);
		}
	}

	/** Opens the diagram of the name in the open project; with activate its pane is shown too. */
	public void openByName(String name, boolean activate) {
		DiagramProject diagrams = getDiagramProject();
		DiagramElement3 diagram = diagrams != null ? diagrams.findByName(name) : null;
		if (diagram != null) {
			// A name with no matching diagram does nothing.
			session.open(diagram, activate);
		}
	}

	/** Shows the diagram pane of the window. */
	public void openDiagramView() {
		viewManager.showFrame("Diagram", null);
	}

	/** Shows the logical view pane of the window. */
	public void openSpecialView() {
		showPane("LogicalView");
	}

	/** Shows the model again in the workspace's views. */
	public void refreshModel() {
		if (workspace != null) {
			workspace.refreshViews();
		}
	}

	/** Lets the diagram being edited be changed, or not (it is read-only while not). */
	public void setEditing(boolean editing) {
		toggleEditing(editing);
	}

	/** Sets whether the diagram being edited can be changed; gives whether it can now (false without one). */
	public boolean toggleEditing(boolean editing) {
		DiagramElement3 diagram = getActiveDiagram();
		if (diagram == null) {
			return false;
		}
		// The read-only state is the inverse of editing. The return value is the diagram's own
		// answer after the change.
		diagram.setReadOnly(!editing);
		return diagram.isEditable();
	}

	/** Brings the component's window to the front and gives the component the focus. */
	public void showComponent(Component component) {
		// A window is used as it is, a component maps to its window, and a null component falls
		// back to the main frame.
		java.awt.Window window = component instanceof java.awt.Window ? (java.awt.Window) component
				: component != null ? javax.swing.SwingUtilities.getWindowAncestor(component) : mainFrame;
		if (window != null) {
			window.toFront();
		}
		// Focus is requested only for a real component, after its window is brought to the front.
		if (component != null) {
			component.requestFocusInWindow();
		}
	}

	/** Shows the context menu of the bookmarked element at the anchor. */
	public void showContextMenu(BookmarkElement bookmark, Component anchor) {
		ModelElement2 element = bookmark != null ? bookmark.getBookmarkedElement() : null;
		if (element instanceof DiagramElement && anchor != null && anchor.isShowing()) {
			java.awt.event.MouseEvent event = new java.awt.event.MouseEvent(anchor, java.awt.event.MouseEvent.MOUSE_PRESSED,
					System.currentTimeMillis(), 0, anchor.getWidth() / 2, anchor.getHeight() / 2, 1, true);
			ElementPopupMenu.showPopup((DiagramElement) element, event, new ProjectBrowserNotifier(anchor));
		}
	}

	/** The tool components of the window: its ribbon. */
	public JComponent[] getToolComponents() {
		// An array with the ribbon when the frame has one, else an empty array rather than null.
		return mainFrame != null && mainFrame.getRibbon() != null ? new JComponent[] { mainFrame.getRibbon() } : new JComponent[0];
	}

	/** Shows the pane the request names and gives the component the focus. */
	public void activateView(Component component, ViewRequest request) {
		// The pane is shown only when the request names one. The component is brought forward in
		// every case.
		if (request != null && request.getPaneId() != null) {
			showPane(request.getPaneId());
		}
		showComponent(component);
	}
}
