/*
 * Owns a project's diagrams, an index of them by type, the list of open diagrams and the current
 * one. Adding and removing keep these in step and notify list listeners by index, property
 * listeners through "diagrams", and DiagramListener objects through onAttach and onDetach. Opening
 * adds the diagram, gives it an editor and makes it current, which also touches the registry of
 * recent diagrams; closing releases the editor and falls back to the last open diagram. Diagrams
 * are rendered into images scaled from their content bounds.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The diagrams of a project: creates, adds, finds, opens and closes them, keeps them grouped by
 * diagram type and tells listeners when the list or the current diagram changes.
 */
public class DiagramProject implements ItemProvider, DiagramContainer {
	/**
	 * Pixels of blank space past the content's right and bottom edges in getPreferredSize; an
	 * empty diagram gets twice this per side.
	 */
	private static final int MARGIN = 20;

	private final ModelRepository repository;

	/**
	 * Holds each diagram once, in the order added; its indexes are the ones sent to list
	 * listeners.
	 */
	private final List<DiagramElement3> diagrams = new ArrayList<DiagramElement3>();
	/**
	 * Maps a diagram type to its info, in the order types were first added; only addDiagram
	 * creates entries.
	 */
	private final Map<String, DiagramInfo> infos = new LinkedHashMap<String, DiagramInfo>();
	/**
	 * Open diagrams in order of first opening; when the current diagram closes, the last one here
	 * becomes current.
	 */
	private final List<DiagramElement3> openDiagrams = new ArrayList<DiagramElement3>();
	private DiagramElement3 currentDiagram;
	/**
	 * True only while close runs.
	 */
	private boolean closing;
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private final List<ListDataListener> modelListeners = new ArrayList<ListDataListener>();
	/**
	 * Gets this project at construction and records diagrams as they become current.
	 */
	private final DiagramRegistry registry = new DiagramRegistry(this);

	/** Diagrams of no model (e.g. for a preview). */
	public DiagramProject() {
		this(null);
	}

	/** The diagrams of the model in the repository. */
	public DiagramProject(ModelRepository repository) {
		this.repository = repository;
	}

	/** The model the diagrams show, or null. */
	private DiagramLayout[] layouts;
	private DisplayState displayState;

	/** How the project's diagrams are displayed (made on first use). */
	public synchronized DisplayState getDisplayState() {
		// Made on first use under the object's lock, so concurrent first calls share one instance.
		if (displayState == null) {
			displayState = new DisplayState();
		}
		return displayState;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** Same as {@link #getRepository()}. */
	public ModelRepository getModel() {
		return repository;
	}

	/** The files of the session's project (its image store). */
	public ProjectFiles getFiles() {
		return ProjectFiles.getInstance();
	}

	/** The project of the model as the model views see it, or null. */
	public ProjectModel getProjectModel() {
		return getProject();
	}

	/** The project of the model, or null. */
	public Project getProject() {
		// Null when there is no repository, as with the no-argument constructor.
		return repository == null ? null : repository.getProject();
	}

	/** What names the project's elements (see {@link Project#getNameResolver()}). */
	public ElementNameResolver getNaming() {
		Project project = getProject();
		// Without a project, a new resolver is returned on each call.
		return project == null ? new ElementNameResolver() : project.getNameResolver();
	}

	/*
	 * Diagrams
	 */

	/** Creates a diagram of the given type and adds it to the project. */
	public DiagramElement3 createDiagram(String diagramType) {
		// The known special types get their own classes; any other type goes to
		// WireframeDiagrams.create, and if that gives null a plain DiagramElement3 of the type is
		// made, so the result is never null.
		DiagramElement3 diagram = FilteredHighlightDiagram.DIAGRAM_TYPE.equals(diagramType)
				? new FilteredHighlightDiagram()
				: MatrixDiagram.DIAGRAM_TYPE.equals(diagramType) ? new MatrixDiagram()
				: BusinessWorkflowDiagram.DIAGRAM_TYPE.equals(diagramType) ? new BusinessWorkflowDiagram()
				: DiagramElement4.TYPE.equals(diagramType) ? new DiagramElement4() : WireframeDiagrams.create(diagramType);
		if (diagram == null) {
			diagram = new DiagramElement3(diagramType);
		}
		addDiagram(diagram);
		return diagram;
	}

	/**
	 * Creates a diagram of the given type under the given name and adds it to the project; it is
	 * opened in an editor when open is true and marked modified when modified is true.
	 */
	public DiagramElement3 createDiagram(String diagramType, String name, boolean open, boolean modified) {
		DiagramElement3 diagram = createDiagram(diagramType);
		diagram.setName(name);
		diagram.setModified(modified);
		// Opening also makes the diagram current.
		if (open) {
			openDiagram(diagram);
		}
		return diagram;
	}

	public void addDiagram(DiagramElement3 diagram) {
		// Null and already-added diagrams are ignored, so no listener hears of the same diagram
		// twice and openDiagram can call this for diagrams already in the project.
		if (diagram == null || diagrams.contains(diagram)) {
			return;
		}
		diagrams.add(diagram);
		diagram.setDiagramProject(this);
		// Creates the type's info on first use, so the map only ever holds types that have had a
		// diagram.
		getInfo(diagram.getDiagramType(), true).add(diagram);
		// The new diagram is last in the list, so its index is size - 1, e.g. 4 after adding a
		// fifth diagram.
		int index = diagrams.size() - 1;
		fireListChange(ListDataEvent.INTERVAL_ADDED, index);
		changeSupport.firePropertyChange("diagrams", null, diagram);
		// DiagramListeners registered through addListener get onAttach after the property event,
		// and the diagram's own listeners follow.
		for (PropertyChangeListener listener : changeSupport.getPropertyChangeListeners()) {
			if (listener instanceof DiagramListener) {
				((DiagramListener) listener).onAttach(this, diagram);
			}
		}
		for (DiagramListener listener : diagram.getDiagramListeners()) {
			listener.onAttach(this, diagram);
		}
	}

	/** Closes and removes the diagram. */
	public void removeDiagram(DiagramElement3 diagram) {
		// Diagrams not in this project are ignored.
		int index = diagrams.indexOf(diagram);
		if (index < 0) {
			return;
		}
		// Closed first, while it still belongs to the project, so the current diagram has already
		// moved on when the removal is reported.
		diagramClosed(diagram);
		diagrams.remove(index);
		registry.removeRecent(diagram);
		// The info stays in the map even when it becomes empty.
		DiagramInfo info = infos.get(diagram.getDiagramType());
		if (info != null) {
			info.remove(diagram);
		}
		// Detached before the removal events, so listeners see the diagram without a project; the
		// index reported is the one found before removal.
		diagram.setDiagramProject(null);
		fireListChange(ListDataEvent.INTERVAL_REMOVED, index);
		changeSupport.firePropertyChange("diagrams", diagram, null);
		for (PropertyChangeListener listener : changeSupport.getPropertyChangeListeners()) {
			if (listener instanceof DiagramListener) {
				((DiagramListener) listener).onDetach(this, diagram);
			}
		}
		for (DiagramListener listener : diagram.getDiagramListeners()) {
			listener.onDetach(this, diagram);
		}
	}

	/** Same as {@link #removeDiagram(DiagramElement3)}. */
	public void remove(DiagramElement3 diagram) {
		removeDiagram(diagram);
	}

	public DiagramElement3[] getDiagrams() {
		// A copy; changing the array does not change the project.
		return diagrams.toArray(new DiagramElement3[diagrams.size()]);
	}

	/** The diagram with the given id, or null. */
	public DiagramElement3 findDiagram(String id) {
		for (DiagramElement3 diagram : diagrams) {
			if (diagram.getId().equals(id)) {
				return diagram;
			}
		}
		return null;
	}

	/**
	 * The diagram with the given id in this project; with searchReferenced, the projects this one
	 * refers to are searched next (each read from its file when first needed). Null when none has it.
	 */
	public DiagramElement3 findDiagram(String id, boolean searchReferenced) {
		// This project is always searched first, and the referenced projects only when it has no
		// match.
		DiagramElement3 found = findDiagram(id);
		Project project = getProject();
		ProjectRegistry references = project == null ? null : project.getRegistry(false);
		if (found == null && searchReferenced && references != null) {
			for (ProjectReference reference : references.getReferences()) {
				// Each reference is resolved against this project; one that resolves to null is
				// skipped, and the first referenced project holding the id wins.
				Project referenced = reference.resolve(project);
				found = referenced == null ? null : referenced.getDiagramProject().findDiagram(id);
				if (found != null) {
					break;
				}
			}
		}
		return found;
	}

	/** The first diagram with the given name, or null. */
	public DiagramElement3 findByName(String name) {
		for (DiagramElement3 diagram : diagrams) {
			// A null name matches nothing; the first diagram in list order with that name is
			// returned.
			if (name != null && name.equals(diagram.getName())) {
				return diagram;
			}
		}
		return null;
	}

	/** Same as {@link #findDiagram(String)}. */
	public DiagramElement3 getDiagram(String id) {
		return findDiagram(id);
	}

	/** Same as {@link #findDiagram(String)}. */
	public DiagramElement3 findDiagramElement(String id) {
		return findDiagram(id);
	}

	/** Same as {@link #getDiagrams()}. */
	public DiagramElement3[] getAllDiagramElements() {
		return getDiagrams();
	}

	/** Same as {@link #findComponent(String)}. */
	public ComponentState findComponentState(String id) {
		return findComponent(id);
	}

	/** Same as {@link #findComponent(String)}. */
	public ComponentState findView(String id) {
		return findComponent(id);
	}

	/** The view with the given id on any diagram, or null. */
	public ComponentState findComponent(String id) {
		for (DiagramElement3 diagram : diagrams) {
			// Diagrams are searched in list order, and the first view found wins.
			ComponentState found = diagram.findComponent(id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The diagrams of the given type (an empty info when there are none). */
	public DiagramInfo getInfo(String diagramType) {
		return getInfo(diagramType, false);
	}

	private DiagramInfo getInfo(String diagramType, boolean create) {
		DiagramInfo info = infos.get(diagramType);
		if (info == null) {
			// Without create, a new empty info is returned but not stored, so looking up an unused
			// type leaves the map unchanged.
			info = new DiagramInfo(diagramType);
			if (create) {
				infos.put(diagramType, info);
			}
		}
		return info;
	}

	/** The diagram types in use, one info each, then an empty info for each other type. */
	public Iterator getDiagramInfos() {
		// Works on a copy of the map; types already in use keep their place and their info,
		// because put on an existing key keeps its position, and the other available types are
		// appended with empty infos.
		Map<String, DiagramInfo> all = new LinkedHashMap<String, DiagramInfo>(infos);
		for (String type : DiagramElement3.getAvailableDiagramTypes()) {
			all.put(type, getInfo(type));
		}
		// The iterator runs over a copy, so later changes to the project do not affect it.
		return new ArrayList<DiagramInfo>(all.values()).iterator();
	}

	/*
	 * Opening and closing
	 */

	/** Opens the diagram (adding it when new) in an editor and makes it current. */
	public void openDiagram(DiagramElement3 diagram) {
		// Returns at once for a diagram already in the project.
		addDiagram(diagram);
		if (diagram.getEditor() == null) {
			// The new editor is not stored here; the lines below read it back through
			// diagram.getEditor().
			new DiagramEditor(diagram);
		}
		// Recorded as open and made current before the editor is activated.
		recordOpened(diagram);
		diagram.getEditor().activate();
		// in the running program the diagram is shown in a frame of the main window's desktop
		DiagramWindowManager windows = Workbench.getInstance().getWindowManager();
		// A window is shown only when a window manager exists and the repository has a project, so
		// a project without a repository never opens windows.
		if (windows != null && repository != null && repository.getProject() != null) {
			windows.showDiagram(diagram, true, false);
		}
	}

	/** Same as {@link #openDiagram(DiagramElement3)}. */
	public void open(DiagramElement3 diagram) {
		openDiagram(diagram);
	}

	/**
	 * Opens the specification of the diagram over the component (the diagram menu's "Open
	 * Specification..."), as ModelLoader opens an element's; the dialog is made anew each time.
	 */
	public void open(java.awt.Component parent, DiagramElement3 diagram, boolean reopen) {
		DiagramDialog.showDialog(parent, diagram);
	}

	/**
	 * Shows the elements on the diagrams of this project: the diagram of each element's first view
	 * is opened and the views there are selected. An element without views (e.g. a part edited
	 * through its owner) is shown through its nearest owner that has one.
	 */
	public void openElements(ModelElement2[] elements) {
		Map<DiagramElement3, List<ComponentState>> shown = new LinkedHashMap<DiagramElement3, List<ComponentState>>();
		for (ModelElement2 element : elements) {
			ModelElement2 target = element;
			ModelView[] views = ViewUtil.getViews(target, null);
			// Walks up the owners until one has a view on a diagram of this project; the walk
			// stops when getParent returns the element itself or null, which leaves target null
			// and skips the element.
			while (target != null && !hasView(views)) {
				ModelElement2 owner = target.getParent();
				target = owner == target ? null : owner;
				views = ViewUtil.getViews(target, null);
			}
			DiagramElement3 diagram = null;
			// For each element only views on the first matching diagram are collected; e.g. an
			// element with views on A, B and A again adds its two views on A.
			for (int i = 0; target != null && i < views.length; i++) {
				DiagramElement3 on = views[i] == null ? null : views[i].getDiagram();
				if (on != null && diagrams.contains(on) && (diagram == null || diagram == on)) {
					diagram = on;
					// Views of several elements on the same diagram gather in one list, and
					// diagrams keep the order in which they were first met.
					List<ComponentState> list = shown.get(on);
					if (list == null) {
						list = new ArrayList<ComponentState>();
						shown.put(on, list);
					}
					list.add(views[i].getComponent());
				}
			}
		}
		for (Map.Entry<DiagramElement3, List<ComponentState>> entry : shown.entrySet()) {
			// Each diagram is opened in turn, so the last one in the map ends up current.
			openDiagram(entry.getKey());
			List<ComponentState> views = entry.getValue();
			// Relies on openDiagram having given the diagram an editor.
			entry.getKey().getEditor().getSelectionModel().select(views.toArray(new ComponentState[views.size()]));
		}
	}

	private boolean hasView(ModelView[] views) {
		if (views != null) {
			for (ModelView view : views) {
				// Counts only views whose diagram is one of this project's.
				if (view != null && diagrams.contains(view.getDiagram())) {
					return true;
				}
			}
		}
		return false;
	}

	/** Called when the diagram's window closed: releases its editor. */
	public void diagramClosed(DiagramElement3 diagram) {
		// A diagram that is not recorded as open is ignored, so closing it twice releases its
		// editor only once.
		if (!openDiagrams.remove(diagram)) {
			return;
		}
		DiagramEditor editor = diagram.getEditor();
		if (editor != null) {
			editor.release();
		}
		if (currentDiagram == diagram) {
			// Falls back to the last diagram in the open list; e.g. with A, B and C open and C
			// current, closing C makes B current, and closing the last one leaves null.
			setCurrentDiagram(openDiagrams.isEmpty() ? null : openDiagrams.get(openDiagrams.size() - 1));
		}
	}

	/**
	 * Brings the editor of the diagram up to date with the diagram: an open diagram that has lost
	 * its editor (it was unloaded) gets a new one, and the editor shows the diagram anew. A diagram
	 * that is not open is left without an editor.
	 */
	public void updateEditor(DiagramElement3 diagram) {
		// A null diagram or one that is not open is left as it is.
		if (diagram == null || !openDiagrams.contains(diagram)) {
			return;
		}
		if (diagram.getEditor() == null) {
			new DiagramEditor(diagram);
			// Marked loaded only when a new editor had to be made.
			diagram.setLoaded(true);
		}
		diagram.refreshView();
	}

	/** Called when a window of the diagram has opened: the diagram is recorded as open and current. */
	public void diagramOpened(Diagram diagram) {
		// Other Diagram implementations are ignored.
		if (diagram instanceof DiagramElement3) {
			recordOpened((DiagramElement3) diagram);
		}
	}

	/** Records the diagram as open (once) and makes it current. */
	private void recordOpened(DiagramElement3 diagram) {
		// Kept once, at the position of first opening; opening it again only makes it current.
		if (!openDiagrams.contains(diagram)) {
			openDiagrams.add(diagram);
		}
		setCurrentDiagram(diagram);
	}

	/** The saved places of the diagram windows, or null before the window layout was first saved. */
	public DiagramLayout[] getLayouts() {
		return layouts;
	}

	/**
	 * The layouts, in the order given, whose diagram is still one of this project's diagrams; the
	 * layouts of diagrams that are gone or belong to another project are left out.
	 */
	public DiagramLayout[] filterLayouts(DiagramLayout[] layouts) {
		List<DiagramLayout> kept = new ArrayList<DiagramLayout>();
		for (DiagramLayout layout : layouts) {
			// Null layouts and layouts without an id are dropped.
			String id = layout == null ? null : layout.getDiagramId();
			DiagramElement3 diagram = id == null ? null : findDiagram(id);
			// A layout holding a diagram object is kept only if that object is the one found by
			// its id; a layout without one is kept on the id alone.
			if (diagram != null && (layout.getDiagram() == null || layout.getDiagram() == diagram)) {
				kept.add(layout);
			}
		}
		return kept.toArray(new DiagramLayout[kept.size()]);
	}

	public void setLayouts(DiagramLayout[] layouts) {
		this.layouts = layouts;
	}

	public DiagramElement3[] getOpenDiagrams() {
		return openDiagrams.toArray(new DiagramElement3[openDiagrams.size()]);
	}

	/** The record of recently shown diagrams. */
	public DiagramRegistry getRegistry() {
		return registry;
	}

	public DiagramElement3 getCurrentDiagram() {
		return currentDiagram;
	}

	public void setCurrentDiagram(DiagramElement3 diagram) {
		DiagramElement3 old = currentDiagram;
		// The registry is touched even when the diagram is already current; null is never
		// recorded.
		if (diagram != null) {
			registry.touch(diagram);
		}
		// The event fires only on an actual change of the current diagram.
		if (old != diagram) {
			currentDiagram = diagram;
			changeSupport.firePropertyChange("currentDiagram", old, diagram);
		}
	}

	/** Closes every open diagram; {@link #isClosing()} is true meanwhile. */
	public void close() {
		closing = true;
		try {
			// Works on a copy because diagramClosed removes from openDiagrams.
			for (DiagramElement3 diagram : getOpenDiagrams()) {
				diagramClosed(diagram);
			}
		} finally {
			// Reset in finally, so an exception while releasing an editor does not leave the
			// project marked as closing.
			closing = false;
		}
	}

	public boolean isClosing() {
		return closing;
	}

	/**
	 * Whether the project is busy with a change of its own, so edits must not rewrite its model:
	 * while it closes, or while the current undo manager undoes or redoes.
	 */
	public boolean isBusy() {
		UndoManager undo = UndoManager.getCurrent();
		// A null current undo manager counts as not busy.
		return closing || (undo != null && undo.isBusy());
	}

	/*
	 * Images
	 */

	/** The size that shows the whole diagram with a margin. */
	public Dimension getPreferredSize(DiagramElement3 diagram) {
		Rectangle content = contentBounds(diagram);
		if (content == null) {
			return new Dimension(2 * MARGIN, 2 * MARGIN);
		}
		// Measured from the origin, so the content's left and top offset counts too; e.g. content
		// at (10, 30) sized 200 x 100 gives 230 x 150.
		return new Dimension(content.x + content.width + MARGIN, content.y + content.height + MARGIN);
	}

	/** The union of the bounds of the diagram's shapes; null when it has none. */
	static Rectangle contentBounds(DiagramElement3 diagram) {
		return unionBounds(diagram.getChildren());
	}

	/** The union of the views' bounds, or null for none. */
	static Rectangle unionBounds(ComponentState[] views) {
		Rectangle union = null;
		for (ComponentState view : views) {
			// Each view's bounds come from BaseUIModelAdapter.boundsOf and are merged one by one.
			union = union == null ? BaseUIModelAdapter.boundsOf(view) : union.union(BaseUIModelAdapter.boundsOf(view));
		}
		return union;
	}

	/**
	 * Draws the diagram into a width x height image.
	 *
	 * @param keepAspect scale evenly (centred) rather than stretch to the image size
	 * @param antialias draw with antialiasing
	 * @param background its background colour fills the image when given; else white
	 * @param imageBounds receives the part of the image the diagram covers, when given
	 */
	public Image renderImage(DiagramElement3 diagram, int width, int height, boolean keepAspect, boolean antialias,
			JComponent background, Rectangle imageBounds) {
		// Each side is at least 1 pixel, since BufferedImage rejects zero or negative sizes.
		BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setColor(background != null && background.getBackground() != null ? background.getBackground() : Color.white);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			if (antialias) {
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			}
			Dimension size = getPreferredSize(diagram);
			// The factors map the preferred size onto the image; e.g. a 230 x 150 diagram drawn
			// into 460 x 450 gives sx 2 and sy 3.
			double sx = image.getWidth() / (double) size.width;
			double sy = image.getHeight() / (double) size.height;
			Rectangle covered;
			if (keepAspect) {
				// Keeping the aspect uses the smaller factor and centres the result; in the
				// example s is 2, the drawing is 460 x 300 and starts at y 75.
				double s = Math.min(sx, sy);
				int w = (int) (size.width * s), h = (int) (size.height * s);
				covered = new Rectangle((image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
				g.translate(covered.x, covered.y);
				g.scale(s, s);
			} else {
				covered = new Rectangle(0, 0, image.getWidth(), image.getHeight());
				// Stretching scales each axis on its own and covers the whole image.
				g.scale(sx, sy);
			}
			// Views are painted in diagram coordinates through the translated and scaled graphics.
			Canvas.paintViews(g, diagram, null);
			if (imageBounds != null) {
				// Written only after painting has finished.
				imageBounds.setBounds(covered);
			}
		} finally {
			// The graphics are disposed even when painting throws.
			g.dispose();
		}
		return image;
	}

	/**
	 * Images of the parts of the diagram that show the classes a REST resource sends and receives
	 * (see {@link DiagramImages}); null when the diagram shows none of them.
	 */
	public DiagramImages buildImages(DiagramElement3 diagram, RestResourceElement resource) {
		return DiagramImages.build(diagram, resource);
	}

	/*
	 * Listeners
	 */

	public void addListener(PropertyChangeListener listener) {
		// Removed first, so adding the same listener twice leaves one registration and one call
		// per event.
		changeSupport.removePropertyChangeListener(listener);
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/** Listens to additions and removals in the list of diagrams. */
	public void addModelListener(ListDataListener listener) {
		// A listener already present is not added again.
		if (!modelListeners.contains(listener)) {
			modelListeners.add(listener);
		}
	}

	public void removeModelListener(ListDataListener listener) {
		modelListeners.remove(listener);
	}

	private void fireListChange(int type, int index) {
		ListDataEvent event = new ListDataEvent(this, type, index, index);
		// Notifies a copy, so a listener may remove itself or others during the event.
		for (ListDataListener listener : new ArrayList<ListDataListener>(modelListeners)) {
			// Any type other than INTERVAL_ADDED is reported as a removal.
			if (type == ListDataEvent.INTERVAL_ADDED) {
				listener.intervalAdded(event);
			} else {
				listener.intervalRemoved(event);
			}
		}
	}

	/** The document of the project these diagrams belong to. */
	public ProjectDocument getDocument() {
		// A new document on each call; it reaches the project through the method reference, so it
		// sees the project at the time it asks, not at the time it was made.
		return new ProjectDocument(this::getProject);
	}
}
