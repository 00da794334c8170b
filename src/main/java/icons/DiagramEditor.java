/*
 * Edits one diagram in a scrollable canvas. Mouse presses, drags and releases go first to the
 * active palette tool; otherwise they select and move views, which snap to the grid, and the zoom
 * stays between 5% and 1600%. Every bounds change (align, distribute, resize, move) takes a
 * BoundsEdit snapshot before and after, and it reaches the undo manager only if something moved.
 * Clipboard operations share one static list across all editors, guarded by locking that list, and
 * copied connectors are rejoined by index to the copies of their end shapes. Listeners hear of
 * activation, opening, changes and closing; after release the editor is disposed and refuses
 * edits.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoManager;

/**
 * The editor of one diagram: a zoomable, scrollable canvas that paints the diagram's views,
 * the grid and the selection, lets the user select and move views, and offers alignment,
 * distribution, sizing, grouping, clipboard, zoom and undo operations on the selection.
 */
public class DiagramEditor extends DiagramView {
	/**
	 * Bounds for setZoom: 0.05 is 5%, 16 is 1600%.
	 */
	private static final double MIN_ZOOM = 0.05, MAX_ZOOM = 16;
	/**
	 * Diagram units each paste shifts its copies by, on both axes.
	 */
	private static final int PASTE_OFFSET = 10;
	/** Views cut or copied from any editor, as independent copies. */
	private static final List<ComponentState> clipboard = new ArrayList<ComponentState>();

	private final DiagramElement3 diagram;
	private final Canvas canvas;
	private final JScrollPane scrollPane;
	/**
	 * Holds BoundsEdit and ViewsEdit steps; group, ungroup, reset and release discard all of them.
	 */
	private final UndoManager undoManager = new UndoManager();
	private EditPartSelectionManager selectionManager;
	/**
	 * Remembered visible regions in diagram coordinates, so they stay valid when the zoom changes.
	 */
	private final List<Rectangle> bookmarks = new ArrayList<Rectangle>();
	private double zoom = 1.0;
	private boolean gridVisible = true;
	private boolean snapToGrid = true;
	private int gridSize = 10;
	private boolean active;
	private boolean disposed;
	/**
	 * Copy-on-write, so a listener may add or remove listeners while being notified; each loop
	 * iterates a snapshot.
	 */
	private final List<DiagramEditorListener> editorListeners = new java.util.concurrent.CopyOnWriteArrayList<DiagramEditorListener>();
	/**
	 * Set by zoomToRegion and cleared by the next release or by reset; while it is set, drags draw
	 * a rubber band and the palette tool is bypassed.
	 */
	private boolean regionZoom;
	private Renderer renderer;

	public DiagramEditor(DiagramElement3 diagram) {
		super(new BorderLayout());
		this.diagram = diagram;
		this.canvas = new Canvas(this);
		this.scrollPane = new JScrollPane(canvas);
		MouseHandler mouse = new MouseHandler();
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		CanvasContextMenus.install(this);
		diagram.setEditor(this);
		add(scrollPane, BorderLayout.CENTER);
		// Two listeners on the selection: one repaints the canvas, the other passes the change on
		// to editor listeners.
		diagram.getSelection().addChangeListener(e -> canvas.repaint());
		diagram.getSelection().addChangeListener(e -> fireSelectionChanged());
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	/** The application context the editor works in (its workspace and services). */
	public AppContext getContext() {
		return AppContext.getInstance();
	}

	public DiagramSelection getSelectionModel() {
		return diagram.getSelection();
	}

	/** Same as {@link #getSelectionModel()}. */
	public DiagramSelection getSelection() {
		return getSelectionModel();
	}

	/** What selects the editor's views on behalf of its controllers and action bars. */
	public synchronized EditPartSelectionManager getSelectionManager() {
		// Created on first use; the method is synchronized so concurrent first calls still share
		// one manager.
		if (selectionManager == null) {
			selectionManager = new EditPartSelectionManager(this);
		}
		return selectionManager;
	}

	/** The canvas painting the diagram. */
	public Canvas getComponent() {
		return canvas;
	}

	/** Same as {@link #getComponent()}. */
	public Canvas getEditorComponent() {
		return canvas;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public JScrollBar getHorizontalScrollBar() {
		return scrollPane.getHorizontalScrollBar();
	}

	public JScrollBar getVerticalScrollBar() {
		return scrollPane.getVerticalScrollBar();
	}

	/*
	 * Life cycle
	 */

	public void activate() {
		active = true;
		// The activation time is stamped on every call, even when the editor is already active.
		diagram.setLastActivationTime(System.currentTimeMillis());
		for (DiagramEditorListener l : editorListeners) {
			l.editorActivated(this);
		}
	}

	public void deactivate() {
		// Listeners hear of deactivation only when the editor was active, so repeated calls notify
		// once.
		boolean was = active;
		active = false;
		if (was) {
			for (DiagramEditorListener l : editorListeners) {
				l.editorDeactivated(this);
			}
		}
	}

	public void addListener(DiagramEditorListener listener) {
		editorListeners.add(listener);
	}

	public void removeListener(DiagramEditorListener listener) {
		editorListeners.remove(listener);
	}

	/** Tells the listeners the editor is shown once it joins a window. */
	@Override
	public void addNotify() {
		// Swing calls addNotify each time the component joins a window hierarchy, so editorOpened
		// fires again if the editor is re-added.
		super.addNotify();
		for (DiagramEditorListener l : editorListeners) {
			l.editorOpened(this);
		}
	}

	/**
	 * Saves the diagram: the project holding it is written to its file when the diagram has
	 * unsaved changes. A project without a file is left for the user to save.
	 */
	public void save() {
		DiagramProject diagrams = diagram.getProject();
		Project project = diagrams != null ? diagrams.getProject() : null;
		// Nothing is written for a clean diagram or for a project without a file; a failed write
		// is logged, not thrown.
		if (project != null && project.getFile() != null && diagram.isDirty()) {
			try {
				project.save(project.getFile());
			} catch (java.io.IOException e) {
				ErrorLogger.log(e);
			}
		}
	}

	public boolean isActive() {
		return active;
	}

	/** Clears selection, undo history and bookmarks and returns to 100% zoom. */
	public void reset() {
		diagram.getSelection().clear();
		undoManager.discardAllEdits();
		bookmarks.clear();
		regionZoom = false;
		// setZoom notifies listeners only if the zoom was not already 1.0.
		setZoom(1.0);
	}

	/** Lets go of the diagram; the editor is unusable afterwards. */
	public void release() {
		// Order matters: deactivation goes out while listeners are still registered, and the list
		// is cleared only after editorClosed has been sent.
		deactivate();
		undoManager.discardAllEdits();
		// Another editor may have taken the diagram over since, so only a link that points to this
		// editor is cleared.
		if (diagram.getEditor() == this) {
			diagram.setEditor(null);
		}
		disposed = true;
		for (DiagramEditorListener l : editorListeners) {
			l.editorClosed(this);
		}
		editorListeners.clear();
	}

	/** Lays the mark over the canvas, above the diagram's views. */
	public void addMark(MarkShape mark) {
		canvas.add(mark, javax.swing.JLayeredPane.PALETTE_LAYER);
		canvas.repaint();
	}

	public boolean isDisposed() {
		return disposed;
	}

	/** Whether gestures may be drawn on the diagram: they change it, so only an editable one takes them. */
	public boolean supportsGestures() {
		return isEditable();
	}

	public boolean isEditable() {
		// A disposed editor is never editable, whatever the diagram says; most can... checks rely
		// on this.
		return !disposed && diagram.isEditable();
	}

	public void paintDiagram(Graphics2D g) {
		Canvas.paintViews(g, diagram, null);
	}

	public void addDiagramListener(DiagramListener listener) {
		diagram.addDiagramListener(listener);
	}

	public void removeDiagramListener(DiagramListener listener) {
		diagram.removeDiagramListener(listener);
	}

	/** Repaints the canvas after the views changed. */
	public void refresh() {
		// Revalidates first, so a size change from zoom or moved views reaches the scroll pane
		// before the repaint.
		canvas.revalidate();
		canvas.repaint();
		for (DiagramEditorListener l : editorListeners) {
			l.editorChanged(this);
		}
	}

	/** The active palette tool, or null for plain selection. */
	public Renderer getRenderer() {
		return renderer;
	}

	public void setRenderer(Renderer renderer) {
		Renderer old = this.renderer;
		this.renderer = renderer;
		firePropertyChange("renderer", old, renderer);
	}

	/** Same as {@link #setRenderer(Renderer)}. */
	public void setActiveTool(Renderer tool) {
		setRenderer(tool);
	}

	/*
	 * Zoom
	 */

	public double getZoom() {
		return zoom;
	}

	/** Sets the zoom factor, kept between 5% and 1600%. */
	public void setZoom(double zoom) {
		// Clamped: 20 becomes 16 and 0.01 becomes 0.05. When the clamped value equals the current
		// zoom, nothing repaints or fires.
		double z = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
		if (z != this.zoom) {
			double old = this.zoom;
			this.zoom = z;
			refresh();
			firePropertyChange("zoom", old, z);
			fireZoomChanged();
		}
	}

	public boolean canZoom() {
		return !disposed;
	}

	public boolean canZoomToRegion() {
		return canZoom() && hasElements();
	}

	/** The next drag on the canvas picks a region; the view then zooms to fit it. */
	public void zoomToRegion() {
		regionZoom = true;
	}

	/** Whether the next drag on the canvas picks the region to zoom to (see zoomToRegion). */
	public boolean isZoomingToRegion() {
		return regionZoom;
	}

	public void fitWidth() {
		Rectangle content = getContentBounds();
		if (content != null) {
			// Fits from the diagram origin, not from the content's left edge, plus one grid step
			// of margin. A viewport 800 wide, content at x 100 with width 500, and grid 10 give
			// 800/610 ≈ 1.31, still clamped by setZoom.
			setZoom(viewportSize().width / (double) (content.x + content.width + gridSize));
		}
	}

	public void fitHeight() {
		Rectangle content = getContentBounds();
		if (content != null) {
			setZoom(viewportSize().height / (double) (content.y + content.height + gridSize));
		}
	}

	public void fitPage() {
		Rectangle content = getContentBounds();
		if (content != null) {
			Dimension view = viewportSize();
			// The smaller of the two factors is taken, so both width and height fit.
			setZoom(Math.min(view.width / (double) (content.x + content.width + gridSize),
					view.height / (double) (content.y + content.height + gridSize)));
		}
	}

	private void zoomTo(Rectangle region) {
		// A region under 2 units in either direction, such as a click without a drag, leaves zoom
		// and scroll unchanged.
		if (region.width < 2 || region.height < 2) {
			return;
		}
		Dimension view = viewportSize();
		// A 400x300 region in an 800x600 viewport gives min(2, 2) = 2. The zoom is set before
		// scrolling, so scrollToVisible scales by the new factor.
		setZoom(Math.min(view.width / (double) region.width, view.height / (double) region.height));
		scrollToVisible(region);
	}

	/** Scrolls the canvas so that the region, in diagram coordinates, is in view at the present zoom. */
	public void scrollToVisible(Rectangle region) {
		// Diagram coordinates times zoom give canvas pixels (x 100 at zoom 2 is pixel 200); the
		// casts drop fractions.
		canvas.scrollRectToVisible(new Rectangle((int) (region.x * zoom), (int) (region.y * zoom),
				(int) (region.width * zoom), (int) (region.height * zoom)));
	}

	private Dimension viewportSize() {
		Dimension size = scrollPane.getViewport().getExtentSize();
		// Before the viewport is laid out its extent is zero, so a fixed fallback size is used and
		// fit and region zoom never compute a factor from a zero size.
		return size.width > 0 && size.height > 0 ? size : new Dimension(800, 600);
	}

	/** The union of the top-level views' bounds, or null for an empty diagram. */
	public Rectangle getContentBounds() {
		return DiagramProject.contentBounds(diagram);
	}

	/*
	 * Grid
	 */

	public boolean isGridVisible() {
		return gridVisible;
	}

	public void setGridVisible(boolean visible) {
		gridVisible = visible;
		canvas.repaint();
	}

	/** Same as {@link #isGridVisible()}. */
	public boolean isShowGrid() {
		return isGridVisible();
	}

	/** Same as {@link #setGridVisible(boolean)}. */
	public void setShowGrid(boolean show) {
		setGridVisible(show);
	}

	public boolean isSnapToGrid() {
		return snapToGrid;
	}

	public void setSnapToGrid(boolean snap) {
		snapToGrid = snap;
	}

	public int getGridSize() {
		return gridSize;
	}

	public void setGridSize(int size) {
		// Floored at 1, so snap never divides by zero.
		gridSize = Math.max(1, size);
		canvas.repaint();
	}

	private int snap(int value) {
		// Rounds to the nearest multiple of gridSize, with halves going up: with grid 10, 14 gives
		// 10, 15 gives 20, 17 gives 20 and -15 gives -10. Without snapping the value passes
		// through unchanged.
		return snapToGrid ? Math.round(value / (float) gridSize) * gridSize : value;
	}

	/*
	 * Selection
	 */

	public boolean hasElements() {
		// Counts only top-level children.
		return diagram.getChildren().length > 0;
	}

	/** Diagram types whose flow can be played as an animation. */
	private static final java.util.Set<String> ANIMATED_TYPES = new java.util.HashSet<String>(java.util.Arrays.asList(
			"BusinessProcessDiagram", "ActivityDiagram", "SequenceDiagram", "StateMachineDiagram", "DataFlowDiagram"));

	/** Whether the diagram's flow can be animated: a flow diagram with content. */
	public boolean canAnimate() {
		return !disposed && ANIMATED_TYPES.contains(diagram.getDiagramType()) && hasElements();
	}

	/** Same as canAnimate. */
	public boolean hasAnimation() {
		return canAnimate();
	}

	/** Whether the diagram can be simulated: an editable business process diagram with content. */
	public boolean isSimulatable() {
		// Needs all four conditions, so a read-only or empty business process diagram is not
		// simulatable.
		return !disposed && "BusinessProcessDiagram".equals(diagram.getDiagramType()) && hasElements() && isEditable();
	}

	public boolean hasSelection() {
		return !diagram.getSelection().isEmpty();
	}

	private ComponentState[] selected() {
		return diagram.getSelection().getSelection(true);
	}

	public boolean canSelect() {
		return !disposed && hasElements();
	}

	public boolean canSelectAll() {
		return canSelect();
	}

	public boolean canDeselect() {
		return hasSelection();
	}

	public boolean canSelectInverse() {
		return canSelect();
	}

	/** True when exactly one view is selected, as a model of the type to select. */
	public boolean canSelectSameType() {
		return diagram.getSelection().size() == 1;
	}

	/** Same as {@link #canSelectSameType()}. */
	public boolean canSelectAllOfSameType() {
		return canSelectSameType();
	}

	public void selectAll() {
		diagram.getSelection().select(diagram.getChildren());
	}

	public void deselectAll() {
		diagram.getSelection().clear();
	}

	/** Same as {@link #deselectAll()}. */
	public void deselect() {
		deselectAll();
	}

	public void deselect(ComponentState view) {
		diagram.getSelection().deselect(view);
	}

	/** Selects the top-level views that are not selected now. */
	public void selectInverse() {
		List<ComponentState> inverse = new ArrayList<ComponentState>();
		// Only top-level children are considered, so nested views are never picked by the inverse.
		for (ComponentState shape : diagram.getChildren()) {
			if (!diagram.getSelection().isSelected(shape)) {
				inverse.add(shape);
			}
		}
		diagram.getSelection().select(inverse.toArray(new ComponentState[inverse.size()]));
	}

	/** Same as {@link #selectInverse()}. */
	public void invertSelection() {
		selectInverse();
	}

	/** Selects every view with the shape type of the selected views. */
	public void selectSameType() {
		ComponentState[] current = diagram.getSelection().getSelection(false);
		List<ComponentState> same = new ArrayList<ComponentState>();
		for (ComponentState model : current) {
			// Each selected view's shape type pulls in every view of that type; contains() keeps a
			// view once when several selected views share a type.
			for (ComponentState view : diagram.getComponentsOfType(model.getShapeType())) {
				if (!same.contains(view)) {
					same.add(view);
				}
			}
		}
		diagram.getSelection().select(same.toArray(new ComponentState[same.size()]));
	}

	/** Same as {@link #selectSameType()}. */
	public void selectAllOfSameType() {
		selectSameType();
	}

	/*
	 * Format copier
	 */

	/** Whether the format of the first selected view can be copied onto the other selected views. */
	public boolean canCopyFormat() {
		if (disposed || !isEditable()) {
			return false;
		}
		ComponentState[] views = diagram.getSelection().getSelection(false);
		// The first selected view is the source and must be a ComponentNode, and at least one
		// other view is needed as a target.
		return views.length > 1 && views[0] instanceof ComponentNode;
	}

	/**
	 * Copies the format (the colours) of the first selected view onto the other selected views,
	 * each as one undoable step of that view.
	 */
	public void copyFormat() {
		if (!canCopyFormat()) {
			return;
		}
		ComponentState[] views = diagram.getSelection().getSelection(false);
		ComponentNode source = (ComponentNode) views[0];
		for (int i = 1; i < views.length; i++) {
			// Locked views and views that are not ComponentNodes are skipped without notice.
			if (views[i] instanceof ComponentNode && !views[i].isLocked()) {
				ComponentNode target = (ComponentNode) views[i];
				// A fresh change set per target, so each target's change is submitted as its own
				// command.
				ChangeSet changeSet = new ChangeSet();
				source.copyFormatTo(target, changeSet);
				target.submitCommand(changeSet);
			}
		}
		refresh();
	}

	/**
	 * The topmost view at the given diagram point, children before their parents; else a connector
	 * whose line passes within a few screen pixels of the point.
	 */
	public ComponentState findViewAt(int x, int y) {
		ComponentState[] all = diagram.getComponents();
		for (int i = all.length - 1; i >= 0; i--) {
			if (all[i].contains(x, y)) {
				return all[i];
			}
		}
		// Connectors are only matched by distance once no component contains the point, so a shape
		// under a line wins over the line.
		for (int i = all.length - 1; i >= 0; i--) {
			java.awt.geom.Line2D line = all[i] instanceof ConnectorShape ? ((ConnectorShape) all[i]).getConnectingLine() : null;
			// The tolerance is 4 screen pixels turned into diagram units: at zoom 2, a point
			// within 2 units of the segment matches.
			if (line != null && line.ptSegDist(x, y) <= 4 / zoom) {
				return all[i];
			}
		}
		return null;
	}

	/*
	 * Undoable bounds changes
	 */

	/** Records the bounds of views before an operation, to make it undoable afterwards. */
	private final class BoundsEdit extends AbstractUndoableEdit {
		private final String name;
		private final ComponentState[] views;
		/**
		 * Indexed like views: before is taken at construction, after in finish.
		 */
		private final Rectangle[] before, after;

		BoundsEdit(String name, ComponentState[] views) {
			this.name = name;
			this.views = views;
			// Construct before any view changes, because this snapshot is what undo restores.
			this.before = boundsOf(views);
			this.after = new Rectangle[views.length];
		}

		/** Takes the final bounds; false (and nothing recorded) when nothing moved. */
		boolean finish() {
			boolean changed = false;
			for (int i = 0; i < views.length; i++) {
				after[i] = views[i].getBounds();
				// Rectangle.equals compares position and size, so a pure resize counts as a
				// change.
				changed |= !after[i].equals(before[i]);
			}
			if (changed) {
				// Only a real change is recorded, so a click without movement adds no empty undo
				// step.
				undoManager.addEdit(this);
				diagram.markDirty();
				refresh();
			}
			return changed;
		}

		public String getPresentationName() {
			return name;
		}

		public void undo() {
			// AbstractUndoableEdit checks the edit's state here and throws CannotUndoException
			// before any bounds change if it cannot be undone.
			super.undo();
			apply(before);
		}

		public void redo() {
			super.redo();
			apply(after);
		}

		private void apply(Rectangle[] bounds) {
			for (int i = 0; i < views.length; i++) {
				Rectangle r = bounds[i];
				// Position is restored by translating by the difference and size is set
				// afterwards: a view at (40,10) restored to (20,10) is translated by (-20,0).
				views[i].translate(r.x - views[i].getX(), r.y - views[i].getY());
				views[i].setSize(r.width, r.height);
			}
			diagram.markDirty();
			refresh();
		}
	}

	private static Rectangle[] boundsOf(ComponentState[] views) {
		Rectangle[] result = new Rectangle[views.length];
		for (int i = 0; i < views.length; i++) {
			result[i] = views[i].getBounds();
		}
		return result;
	}

	public boolean canUndo() {
		return !disposed && undoManager.canUndo();
	}

	public boolean canRedo() {
		return !disposed && undoManager.canRedo();
	}

	public void undo() {
		if (canUndo()) {
			// Guarded, so UndoManager never throws CannotUndoException from here.
			undoManager.undo();
		}
	}

	public void redo() {
		if (canRedo()) {
			undoManager.redo();
		}
	}

	/*
	 * Alignment
	 */

	public boolean canAlign() {
		return isEditable() && selected().length >= 2;
	}

	private interface Placement {
		/** Moves the view according to the union bounds of the selection. */
		void place(ComponentState view, Rectangle union);
	}

	private void arrange(String name, Placement placement) {
		ComponentState[] views = selected();
		if (views.length < 2 || !isEditable()) {
			return;
		}
		// Seeded with the first view's bounds and grown over all views; the first view is visited
		// again, which changes nothing.
		Rectangle union = views[0].getBounds();
		for (ComponentState view : views) {
			union = union.union(view.getBounds());
		}
		// The snapshot is taken after the union and before any placement moves a view.
		BoundsEdit edit = new BoundsEdit(name, views);
		for (ComponentState view : views) {
			placement.place(view, union);
		}
		edit.finish();
	}

	private static void moveTo(ComponentState view, int x, int y) {
		view.translate(x - view.getX(), y - view.getY());
	}

	public void alignLeft() {
		arrange("Align Left", (v, u) -> moveTo(v, u.x, v.getY()));
	}

	public void alignRight() {
		// With the union at x 10 and width 200, a view of width 50 gets x = 10 + 200 - 50 = 160.
		arrange("Align Right", (v, u) -> moveTo(v, u.x + u.width - v.getWidth(), v.getY()));
	}

	public void alignTop() {
		arrange("Align Top", (v, u) -> moveTo(v, v.getX(), u.y));
	}

	public void alignBottom() {
		arrange("Align Bottom", (v, u) -> moveTo(v, v.getX(), u.y + u.height - v.getHeight()));
	}

	/** Centres the views on the selection's vertical centre line. */
	public void alignHorizontalCenter() {
		// Integer division: with the union at x 0 and width 101, a view of width 50 gets x = 51/2
		// = 25.
		arrange("Align Center", (v, u) -> moveTo(v, u.x + (u.width - v.getWidth()) / 2, v.getY()));
	}

	/** Centres the views on the selection's horizontal centre line. */
	public void alignVerticalCenter() {
		arrange("Align Middle", (v, u) -> moveTo(v, v.getX(), u.y + (u.height - v.getHeight()) / 2));
	}

	/** Stretches the views to the selection's full width. */
	public void justifyHorizontal() {
		arrange("Justify Horizontal", (v, u) -> {
			moveTo(v, u.x, v.getY());
			v.setWidth(u.width);
		});
	}

	/** Stretches the views to the selection's full height. */
	public void justifyVertical() {
		arrange("Justify Vertical", (v, u) -> {
			moveTo(v, v.getX(), u.y);
			v.setHeight(u.height);
		});
	}

	/** Asks which alignment to apply, then applies it. */
	public void showAlignDialog() {
		String[] choices = { "Left", "Center", "Right", "Top", "Middle", "Bottom" };
		// Kept in the same order as choices, because the picked index selects the action.
		Runnable[] actions = { this::alignLeft, this::alignHorizontalCenter, this::alignRight,
				this::alignTop, this::alignVerticalCenter, this::alignBottom };
		choose("Align Shapes", choices, actions);
	}

	/** Same as {@link #showAlignDialog()}. */
	public void showAlignmentDialog() {
		showAlignDialog();
	}

	private void choose(String title, String[] choices, Runnable[] actions) {
		// showInputDialog returns null on cancel; indexOf then gives -1 and nothing runs.
		Object picked = JOptionPane.showInputDialog(this, title, title, JOptionPane.PLAIN_MESSAGE, null,
				choices, choices[0]);
		int index = Arrays.asList(choices).indexOf(picked);
		if (index >= 0) {
			actions[index].run();
		}
	}

	/*
	 * Sizing
	 */

	/** Gives every selected view the width of the first selected one. */
	public void makeSameWidth() {
		resize("Same Width", true, false);
	}

	/** Gives every selected view the height of the first selected one. */
	public void makeSameHeight() {
		resize("Same Height", false, true);
	}

	/** Same as {@link #makeSameWidth()}. */
	public void sameWidth() {
		makeSameWidth();
	}

	/** Same as {@link #makeSameHeight()}. */
	public void sameHeight() {
		makeSameHeight();
	}

	public void sameWidthAndHeight() {
		resize("Same Size", true, true);
	}

	private void resize(String name, boolean width, boolean height) {
		ComponentState[] views = selected();
		if (views.length < 2 || !isEditable()) {
			return;
		}
		BoundsEdit edit = new BoundsEdit(name, views);
		for (ComponentState view : views) {
			if (width) {
				// views[0] is the reference. It is set to its own size and so never changes, and
				// later views read its unchanged width and height.
				view.setWidth(views[0].getWidth());
			}
			if (height) {
				view.setHeight(views[0].getHeight());
			}
		}
		edit.finish();
	}

	/*
	 * Distribution: the outermost views stay, the others are spread evenly between them.
	 */

	public boolean canDistribute() {
		return isEditable() && selected().length >= 3;
	}

	private interface Edge {
		int of(ComponentState view);
	}

	/** Spreads the views so that the given edge is evenly spaced, moving along x or y. */
	private void distribute(String name, Edge edge, boolean horizontal) {
		ComponentState[] views = selected();
		if (views.length < 3 || !isEditable()) {
			return;
		}
		// Sorted in place by the chosen edge; the first and last views keep their places and only
		// the views between them move.
		Arrays.sort(views, Comparator.comparingInt(edge::of));
		BoundsEdit edit = new BoundsEdit(name, views);
		int first = edge.of(views[0]);
		// Edges at 0, 30 and 100 give a step of 50, so the middle view's edge moves to 50, a delta
		// of 20. Centre edges use integer half sizes, so odd sizes round down.
		double step = (edge.of(views[views.length - 1]) - first) / (double) (views.length - 1);
		for (int i = 1; i < views.length - 1; i++) {
			// Each target is rounded from the exact double position, so rounding errors do not
			// build up from view to view.
			int delta = (int) Math.round(first + step * i) - edge.of(views[i]);
			views[i].translate(horizontal ? delta : 0, horizontal ? 0 : delta);
		}
		edit.finish();
	}

	/** Spreads the views so the gaps between them are equal. */
	private void distributeSpacing(String name, boolean horizontal) {
		ComponentState[] views = selected();
		if (views.length < 3 || !isEditable()) {
			return;
		}
		Edge start = horizontal ? ComponentState::getX : ComponentState::getY;
		Edge extent = horizontal ? ComponentState::getWidth : ComponentState::getHeight;
		// Sorted by start; the first and last views stay, and the span from the first start to the
		// last end is shared out.
		Arrays.sort(views, Comparator.comparingInt(start::of));
		BoundsEdit edit = new BoundsEdit(name, views);
		ComponentState last = views[views.length - 1];
		int total = start.of(last) + extent.of(last) - start.of(views[0]);
		int used = 0;
		for (ComponentState view : views) {
			used += extent.of(view);
		}
		// Views at x 0 width 20, x 30 width 10 and x 90 width 30 give total 120, used 60 and gap
		// 30, so the middle view goes to 20 + 30 = 50. Overlapping views can make the gap
		// negative.
		double gap = (total - used) / (double) (views.length - 1);
		double position = start.of(views[0]) + extent.of(views[0]) + gap;
		for (int i = 1; i < views.length - 1; i++) {
			int delta = (int) Math.round(position) - start.of(views[i]);
			views[i].translate(horizontal ? delta : 0, horizontal ? 0 : delta);
			// The next slot starts after this view's extent plus the gap, kept as a double so no
			// rounding drift builds up.
			position += extent.of(views[i]) + gap;
		}
		edit.finish();
	}

	public void distributeHorizontally(int option) {
		// Any option other than centre or trailing falls back to the leading edges.
		if (option == AlignOptions.DISTRIBUTE_CENTER) {
			distributeHorizontalCenters();
		} else if (option == AlignOptions.DISTRIBUTE_TRAILING) {
			distributeRightEdges();
		} else {
			distributeLeftEdges();
		}
	}

	public void distributeVertically(int option) {
		if (option == AlignOptions.DISTRIBUTE_CENTER) {
			distributeVerticalCenters();
		} else if (option == AlignOptions.DISTRIBUTE_TRAILING) {
			distributeBottomEdges();
		} else {
			distributeTopEdges();
		}
	}

	public void distributeLeftEdges() {
		distribute("Distribute Left Edges", ComponentState::getX, true);
	}

	public void distributeRightEdges() {
		distribute("Distribute Right Edges", v -> v.getX() + v.getWidth(), true);
	}

	public void distributeTopEdges() {
		distribute("Distribute Top Edges", ComponentState::getY, false);
	}

	public void distributeBottomEdges() {
		distribute("Distribute Bottom Edges", v -> v.getY() + v.getHeight(), false);
	}

	public void distributeHorizontalCenters() {
		distribute("Distribute Horizontal Centers", v -> v.getX() + v.getWidth() / 2, true);
	}

	public void distributeVerticalCenters() {
		distribute("Distribute Vertical Centers", v -> v.getY() + v.getHeight() / 2, false);
	}

	public void distributeHorizontalSpacing() {
		distributeSpacing("Distribute Horizontal Spacing", true);
	}

	public void distributeVerticalSpacing() {
		distributeSpacing("Distribute Vertical Spacing", false);
	}

	/** Same as {@link #distributeHorizontalCenters()}. */
	public void distributeHorCenters() {
		distributeHorizontalCenters();
	}

	/** Same as {@link #distributeVerticalCenters()}. */
	public void distributeVerCenters() {
		distributeVerticalCenters();
	}

	/** Same as {@link #distributeHorizontalSpacing()}. */
	public void distributeHorSpacing() {
		distributeHorizontalSpacing();
	}

	/** Same as {@link #distributeVerticalSpacing()}. */
	public void distributeVerSpacing() {
		distributeVerticalSpacing();
	}

	/** Asks which distribution to apply, then applies it. */
	public void showDistributeDialog() {
		String[] choices = { "Left Edges", "Horizontal Centers", "Right Edges", "Horizontal Spacing",
				"Top Edges", "Vertical Centers", "Bottom Edges", "Vertical Spacing" };
		Runnable[] actions = { this::distributeLeftEdges, this::distributeHorizontalCenters,
				this::distributeRightEdges, this::distributeHorizontalSpacing, this::distributeTopEdges,
				this::distributeVerticalCenters, this::distributeBottomEdges, this::distributeVerticalSpacing };
		choose("Distribute Shapes", choices, actions);
	}

	/** Same as {@link #showDistributeDialog()}. */
	public void showDistributeShapesDialog() {
		showDistributeDialog();
	}

	/*
	 * Grouping
	 */

	/** Two or more selected views under the same parent can be grouped. */
	public boolean canGroup() {
		return !disposed && diagram.canGroup();
	}

	/** Puts the selected views into a new group, which becomes the selection. */
	public void group() {
		if (canGroup()) {
			// The undo history is dropped after grouping, so moves made before it can no longer be
			// undone.
			diagram.group();
			undoManager.discardAllEdits();
			refresh();
		}
	}

	public boolean canUngroup() {
		return !disposed && diagram.canUngroup();
	}

	/** Dissolves the selected groups; their members become the selection. */
	public void ungroup() {
		if (canUngroup()) {
			diagram.ungroup();
			undoManager.discardAllEdits();
			refresh();
		}
	}

	/*
	 * Clipboard
	 */

	public boolean canCopy() {
		return !disposed && hasSelection();
	}

	public boolean canCut() {
		return isEditable() && hasSelection();
	}

	public boolean canDelete() {
		if (!isEditable() || !hasSelection()) {
			return false;
		}
		for (ComponentState view : selected()) {
			// One locked view blocks deletion of the whole selection.
			if (view.isLocked()) {
				return false;
			}
		}
		return true;
	}

	public boolean canPaste() {
		// Read under the clipboard lock, because every editor shares the list.
		synchronized (clipboard) {
			return isEditable() && !clipboard.isEmpty();
		}
	}

	public boolean canCopyAsPdf() {
		return !disposed && hasElements();
	}

	public boolean canCopyAsEmf() {
		return canCopyAsPdf();
	}

	/** Same as {@link #canCopyAsPdf()}: any diagram with views can be exported. */
	public boolean canExport() {
		return canCopyAsPdf();
	}

	/** Same as {@link #canExport()}. */
	public boolean canExportImage() {
		return canExport();
	}

	/** Same as {@link #canExport()}. */
	public boolean canExportAsImage() {
		return canExport();
	}

	/** Same as {@link #canExport()}. */
	public boolean canExportToExcel() {
		return canExport();
	}

	/** The whole diagram drawn at 100% on white, with a grid-size margin. */
	public BufferedImage renderImage() {
		Rectangle content = getContentBounds();
		// An empty diagram gives a 1x1 image, so BufferedImage never gets a zero size. Otherwise
		// the image spans from the origin to the content's far edge plus one grid step.
		int w = content == null ? 1 : content.x + content.width + gridSize;
		int h = content == null ? 1 : content.y + content.height + gridSize;
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		try {
			g.setColor(java.awt.Color.white);
			g.fillRect(0, 0, w, h);
			g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
			paintDiagram(g);
		} finally {
			g.dispose();
		}
		return image;
	}

	/** Puts the diagram on the clipboard as an image. */
	public void copyAsJpg() {
		if (canCopyAsPdf()) {
			DiagramClipboard.copyImage(renderImage());
		}
	}

	/** Puts the diagram on the clipboard as a one-page PDF document. */
	public void copyAsPdf() throws IOException {
		if (!canCopyAsPdf()) {
			return;
		}
		BufferedImage image = renderImage();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		com.lowagie.text.Document document = new com.lowagie.text.Document(
				new com.lowagie.text.Rectangle(image.getWidth(), image.getHeight()), 0, 0, 0, 0);
		try {
			com.lowagie.text.pdf.PdfWriter.getInstance(document, out);
			document.open();
			document.add(com.lowagie.text.Image.getInstance(image, null));
		} catch (com.lowagie.text.DocumentException e) {
			// Document errors are passed on as IOException; close still runs in finally.
			throw new IOException(e);
		} finally {
			document.close();
		}
		// The bytes are taken only after close, when the writer has finished the document.
		DiagramClipboard.copyBytes("application/pdf", out.toByteArray());
	}

	/** Puts the diagram on the clipboard as an enhanced metafile holding its picture. */
	public void copyAsEmf() {
		if (canCopyAsEmf()) {
			DiagramClipboard.copyBytes("image/x-emf", toEmf(renderImage()));
		}
	}

	/** Puts the diagram's views on the clipboard as XML text. */
	public void copyAsXml() {
		if (!canCopy() && !hasElements()) {
			return;
		}
		DiagramClipboard.copyText(toXml(diagram, diagram.getChildren()));
	}

	/** The views of the diagram, with their child views, as the XML text that {@link #copyAsXml()} copies. */
	static String toXml(DiagramElement3 diagram, ComponentState[] views) {
		StringBuilder xml = new StringBuilder("<diagram");
		// Null attributes are left out (see appendAttribute), so a nameless diagram has no name
		// attribute.
		appendAttribute(xml, "id", diagram.getId());
		appendAttribute(xml, "type", diagram.getDiagramType());
		appendAttribute(xml, "name", diagram.getName());
		xml.append(">\n");
		for (ComponentState view : views) {
			appendView(xml, view, "  ");
		}
		xml.append("</diagram>\n");
		return xml.toString();
	}

	private static void appendView(StringBuilder xml, ComponentState view, String indent) {
		xml.append(indent).append("<shape");
		appendAttribute(xml, "id", view.getId());
		appendAttribute(xml, "type", view.getShapeType());
		appendAttribute(xml, "name", view.getName());
		appendAttribute(xml, "x", String.valueOf(view.getX()));
		appendAttribute(xml, "y", String.valueOf(view.getY()));
		appendAttribute(xml, "width", String.valueOf(view.getWidth()));
		appendAttribute(xml, "height", String.valueOf(view.getHeight()));
		// A view without children closes in one tag; otherwise its children nest with two more
		// spaces of indent.
		if (view.getComponentCount() == 0) {
			xml.append("/>\n");
			return;
		}
		xml.append(">\n");
		for (Iterator it = view.getChildren(); it.hasNext();) {
			appendView(xml, (ComponentState) it.next(), indent + "  ");
		}
		xml.append(indent).append("</shape>\n");
	}

	private static void appendAttribute(StringBuilder xml, String name, String value) {
		// A null value adds nothing, not even the attribute name.
		if (value == null) {
			return;
		}
		xml.append(' ').append(name).append("=\"");
		// Escapes the four characters that would break the markup or a double-quoted value: a"b
		// becomes a&quot;b. Apostrophes and other characters pass through unchanged.
		for (char c : value.toCharArray()) {
			switch (c) {
			case '<': xml.append("&lt;"); break;
			case '>': xml.append("&gt;"); break;
			case '&': xml.append("&amp;"); break;
			case '"': xml.append("&quot;"); break;
			default: xml.append(c);
			}
		}
		xml.append('"');
	}

	/**
	 * An enhanced metafile (EMF) showing the image: a header, one stretch-DIB-bits record with
	 * the image as a 32-bit bottom-up bitmap, and the end-of-file record.
	 */
	static byte[] toEmf(BufferedImage image) {
		int w = image.getWidth(), h = image.getHeight();
		// A 10x5 image gives bits 200, a DIB record of 80 + 40 + 200 = 320 and a total of 88 + 320
		// + 20 = 428 bytes, a size also written into the header.
		int bitsSize = w * h * 4;
		int headerSize = 88, dibHeaderSize = 80, bmiSize = 40, eofSize = 20;
		int dibRecordSize = dibHeaderSize + bmiSize + bitsSize;
		int total = headerSize + dibRecordSize + eofSize;
		// EMF fields are little-endian, so the byte order is set before any put.
		java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(total).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		// device of 1024x768 pixels on 320x240 mm, so the frame (in 0.01 mm) follows the pixels
		int frameW = w * 32000 / 1024, frameH = h * 24000 / 768;
		b.putInt(1).putInt(headerSize);
		// Bounds in device pixels, inclusive, hence w - 1 and h - 1.
		b.putInt(0).putInt(0).putInt(w - 1).putInt(h - 1);
		// Integer arithmetic: a 512-pixel-wide image gets a frame width of 512 * 32000 / 1024 =
		// 16000.
		b.putInt(0).putInt(0).putInt(frameW).putInt(frameH);
		b.putInt(0x464D4520).putInt(0x10000).putInt(total).putInt(3);
		b.putShort((short) 1).putShort((short) 0);
		b.putInt(0).putInt(0).putInt(0);
		b.putInt(1024).putInt(768).putInt(320).putInt(240);
		// EMR_STRETCHDIBITS
		b.putInt(81).putInt(dibRecordSize);
		b.putInt(0).putInt(0).putInt(w - 1).putInt(h - 1);
		b.putInt(0).putInt(0).putInt(0).putInt(0).putInt(w).putInt(h);
		b.putInt(dibHeaderSize).putInt(bmiSize).putInt(dibHeaderSize + bmiSize).putInt(bitsSize);
		b.putInt(0).putInt(0x00CC0020).putInt(w).putInt(h);
		b.putInt(bmiSize).putInt(w).putInt(h).putShort((short) 1).putShort((short) 32);
		b.putInt(0).putInt(bitsSize).putInt(0).putInt(0).putInt(0).putInt(0);
		// Rows go from the bottom row up to match the bottom-up bitmap. The top byte of each pixel
		// is set so every pixel is fully opaque.
		for (int y = h - 1; y >= 0; y--) {
			for (int x = 0; x < w; x++) {
				b.putInt(image.getRGB(x, y) | 0xFF000000);
			}
		}
		// EMR_EOF
		b.putInt(14).putInt(eofSize).putInt(0).putInt(16).putInt(eofSize);
		return b.array();
	}

	public void copy() {
		if (!canCopy()) {
			return;
		}
		synchronized (clipboard) {
			// Cleared and refilled under the lock, so another editor never sees a half-filled
			// clipboard.
			clipboard.clear();
			ComponentState[] views = selected();
			for (ComponentState view : views) {
				// Copies go in selection order, so clipboard index i holds the copy of views[i],
				// which joinCopiedEnds relies on.
				clipboard.add(view.copyView());
			}
			joinCopiedEnds(views, clipboard.toArray(new ComponentState[clipboard.size()]));
		}
	}

	/**
	 * Joins each copied connector (copies[i] is the copy of views[i]) to the copies of its end
	 * shapes where those were copied with it.
	 */
	static void joinCopiedEnds(ComponentState[] views, ComponentState[] copies) {
		List<ComponentState> originals = Arrays.asList(views);
		for (int i = 0; i < copies.length; i++) {
			if (copies[i] instanceof AssociationConnection) {
				AssociationConnection link = (AssociationConnection) copies[i];
				// For views [A, B, link from A to B] and copies [A', B', link'], indexOf finds A
				// at 0 and B at 1, so link' is joined to A' and B'. An end that was not copied, or
				// whose copy is not a ClassFigure, is left as copyView made it.
				int from = originals.indexOf(link.getSource());
				int to = originals.indexOf(link.getTarget());
				if (from >= 0 && copies[from] instanceof ClassFigure) {
					link.setSource((ClassFigure) copies[from]);
				}
				if (to >= 0 && copies[to] instanceof ClassFigure) {
					link.setTarget((ClassFigure) copies[to]);
				}
			}
		}
	}

	public void cut() {
		if (canCut()) {
			copy();
			delete();
		}
	}

	/**
	 * Removes the selected views from the diagram, and the connectors attached to them, as one
	 * undoable step.
	 */
	public void delete() {
		if (!canDelete()) {
			return;
		}
		List<ComponentState> removed = new ArrayList<ComponentState>(Arrays.asList(selected()));
		// the views going with them: the members of removed groups
		List<ComponentState> gone = new ArrayList<ComponentState>(removed);
		// gone grows while it is walked, so this index loop reaches every descendant, however
		// deep, without recursion.
		for (int i = 0; i < gone.size(); i++) {
			for (Iterator<?> children = gone.get(i).getChildren(); children.hasNext();) {
				gone.add((ComponentState) children.next());
			}
		}
		// A connector with either end among the gone views goes too, unless it is itself already
		// gone, so no connector is left attached to a removed view.
		for (ComponentState view : diagram.getComponents()) {
			if (view instanceof ConnectorShape && !gone.contains(view)
					&& (gone.contains(((ConnectorShape) view).getFromShape()) || gone.contains(((ConnectorShape) view).getToShape()))) {
				removed.add(view);
			}
		}
		// ViewsEdit.remove takes the views out; the edit is then recorded directly, without the
		// refresh that addEdit adds.
		ViewsEdit edit = new ViewsEdit(this, "Delete", removed, false);
		edit.remove();
		undoManager.addEdit(edit);
	}

	/** Adds copies of the clipboard views, a little offset, and selects them. */
	public void paste() {
		if (!canPaste()) {
			return;
		}
		List<ComponentState> pasted = new ArrayList<ComponentState>();
		synchronized (clipboard) {
			for (ComponentState view : clipboard) {
				// The clipboard entries are copied again on each paste, so it can be pasted
				// repeatedly and every paste gets fresh views.
				ComponentState copy = view.copyView();
				copy.translate(PASTE_OFFSET, PASTE_OFFSET);
				pasted.add(copy);
			}
			// Joins pasted connectors to the pasted end shapes by index, as copy does.
			joinCopiedEnds(clipboard.toArray(new ComponentState[clipboard.size()]), pasted.toArray(new ComponentState[pasted.size()]));
			for (ComponentState copy : pasted) {
				diagram.addShape(copy);
			}
			// The next paste lands a further step away.
			for (ComponentState view : clipboard) {
				// The first paste lands 10 units from the copied position, the second 20, and so
				// on.
				view.translate(PASTE_OFFSET, PASTE_OFFSET);
			}
		}
		// The pasted copies replace the current selection.
		diagram.getSelection().select(pasted.toArray(new ComponentState[pasted.size()]));
		addEdit(new ViewsEdit(this, "Paste", pasted, true));
	}

	/** Records a change made in this editor as a step of its undo history. */
	public void addEdit(javax.swing.undo.UndoableEdit edit) {
		undoManager.addEdit(edit);
		refresh();
	}

	/*
	 * Bookmarks: remembered view positions (in diagram coordinates).
	 */

	public boolean canAddBookmark() {
		return !disposed;
	}

	public void addBookmark() {
		Rectangle visible = scrollPane.getViewport().getViewRect();
		// Viewport pixels divided by zoom give diagram coordinates: a view rect of
		// (200,100,800,600) at zoom 2 is stored as (100,50,400,300).
		bookmarks.add(new Rectangle((int) (visible.x / zoom), (int) (visible.y / zoom),
				(int) (visible.width / zoom), (int) (visible.height / zoom)));
	}

	public List<Rectangle> getBookmarks() {
		return Collections.unmodifiableList(bookmarks);
	}

	/** Forgets the bookmark (see Organize Bookmarks). */
	public void removeBookmark(int index) {
		// An index outside the list throws IndexOutOfBoundsException.
		bookmarks.remove(index);
	}

	/** Shows the bookmarked region again. */
	public void goToBookmark(int index) {
		// Goes through zoomTo, so the region is fitted to the current viewport size; a region
		// under 2 units leaves the view unchanged.
		zoomTo(bookmarks.get(index));
	}

	/*
	 * Mouse handling on the canvas: click to select (shift toggles), drag to move the selection
	 * (snapped to the grid), or drag a region after zoomToRegion().
	 */

	/** The rubber band being dragged for zoomToRegion, in diagram coordinates, or null. */
	Rectangle getRegionDrag() {
		if (!regionZoom || pressed == null || dragged == null) {
			return null;
		}
		// Normalised so a drag in any direction gives a positive size: pressed (50,50) and dragged
		// (20,80) give (20,50,30,30).
		return new Rectangle(Math.min(pressed.x, dragged.x), Math.min(pressed.y, dragged.y),
				Math.abs(dragged.x - pressed.x), Math.abs(dragged.y - pressed.y));
	}

	/**
	 * The diagram point of the last press; null from a release until the next press.
	 */
	private Point pressed;
	private Point dragged;
	/**
	 * The move step begun on press and finished on release; null when the press hit nothing or the
	 * diagram is not editable.
	 */
	private BoundsEdit moving;
	/**
	 * Each moved view's position at press time; drags place views relative to these, not to their
	 * last dragged position.
	 */
	private final Map<ComponentState, Point> origins = new HashMap<ComponentState, Point>();

	private final class MouseHandler extends MouseAdapter {
		public void mousePressed(MouseEvent e) {
			PaletteBehavior behavior = activeBehavior();
			// The tool's handler returns true when it consumed the event; otherwise plain
			// selection handling runs.
			if (behavior == null || !behavior.mousePressed(DiagramEditor.this, toDiagram(e), e)) {
				onPress(e);
			}
		}

		public void mouseDragged(MouseEvent e) {
			PaletteBehavior behavior = activeBehavior();
			if (behavior == null || !behavior.mouseDragged(DiagramEditor.this, toDiagram(e), e)) {
				onDrag(e);
			}
		}

		public void mouseReleased(MouseEvent e) {
			PaletteBehavior behavior = activeBehavior();
			if (behavior == null || !behavior.mouseReleased(DiagramEditor.this, toDiagram(e), e)) {
				onRelease(e);
			}
		}
	}

	/** The behavior of the active palette tool, or null (plain selection). */
	private PaletteBehavior activeBehavior() {
		// No tool behavior while region zoom is armed, so the region drag always reaches onPress,
		// onDrag and onRelease.
		return renderer == null || regionZoom ? null : renderer.getBehavior();
	}

	/**
	 * Moves the views by (dx, dy) as one undoable step with the given name; locked views stay.
	 * Returns whether anything moved.
	 */
	public boolean moveViews(String name, ComponentState[] views, int dx, int dy) {
		// Returns false and changes nothing when not editable, with no views, or for a zero move.
		if (!isEditable() || views.length == 0 || (dx == 0 && dy == 0)) {
			return false;
		}
		BoundsEdit edit = new BoundsEdit(name, views);
		// Connectors are in the snapshot but are not translated themselves.
		for (ComponentState view : views) {
			// a connector's line follows the shapes at its ends
			if (!view.isLocked() && !(view instanceof ConnectorShape)) {
				view.translate(dx, dy);
			}
		}
		return edit.finish();
	}

	/** Removes the views from the diagram (as {@link #delete()} does with the selection). */
	public void removeViews(ComponentState[] views) {
		if (views.length == 0) {
			return;
		}
		// The selection is replaced by the views, so delete's locked-view check applies to them
		// and the previous selection is lost.
		diagram.getSelection().select(views);
		delete();
	}

	private Point toDiagram(MouseEvent e) {
		// Mouse pixels divided by zoom, truncated: pixel 301 at zoom 2 is diagram point 150.
		return new Point((int) (e.getX() / zoom), (int) (e.getY() / zoom));
	}

	private void onPress(MouseEvent e) {
		pressed = toDiagram(e);
		// dragged starts at the press point, so the region drag is empty until the mouse moves.
		dragged = pressed;
		if (regionZoom) {
			return;
		}
		ComponentState hit = findViewAt(pressed.x, pressed.y);
		// a member of a group is selected and moved with its group
		while (hit != null && hit.getParentComponent() instanceof ShapeGroup) {
			// Climbs to the outermost group, so nested groups move as one.
			hit = hit.getParentComponent();
		}
		DiagramSelection selection = diagram.getSelection();
		if (hit == null) {
			// Clicking empty space clears the selection; with shift held it stays.
			if (!e.isShiftDown()) {
				selection.clear();
			}
		} else if (e.isShiftDown()) {
			// A shift-click toggles: a selected view is taken out, any other view is added to the
			// selection.
			if (selection.isSelected(hit)) {
				selection.deselect(hit);
			} else {
				selection.select(new ComponentState[] { hit }, true, true);
			}
		} else if (!selection.isSelected(hit)) {
			// A plain click on a view that is already selected keeps the whole selection, so
			// several selected views can be dragged together.
			selection.select(hit);
		}
		origins.clear();
		// A move is prepared only when a view was hit and the diagram is editable; the snapshot
		// covers all selected views, connectors included, though only the others get origins.
		if (hit != null && isEditable()) {
			ComponentState[] views = selected();
			for (ComponentState view : views) {
				if (!(view instanceof ConnectorShape)) {
					origins.put(view, view.getBounds().getLocation());
				}
			}
			moving = new BoundsEdit("Move", views);
		}
	}

	private void onDrag(MouseEvent e) {
		if (pressed == null) {
			// Drags without a recorded press, such as after a tool consumed the press, are
			// ignored.
			return;
		}
		dragged = toDiagram(e);
		if (!regionZoom) {
			for (Map.Entry<ComponentState, Point> entry : origins.entrySet()) {
				ComponentState view = entry.getKey();
				if (!view.isLocked()) {
					Point origin = entry.getValue();
					// The absolute target is snapped, not the drag delta: origin 13 dragged by 5
					// with grid 10 lands at 20, and even a zero drag moves a view onto the grid.
					moveTo(view, snap(origin.x + dragged.x - pressed.x), snap(origin.y + dragged.y - pressed.y));
				}
			}
		}
		canvas.repaint();
	}

	private void onRelease(MouseEvent e) {
		// Region zoom ends with this release whether or not the region was large enough to zoom
		// to.
		if (regionZoom && pressed != null) {
			Rectangle region = getRegionDrag();
			regionZoom = false;
			zoomTo(region);
		} else if (moving != null) {
			// finish records the move only if some bound changed.
			moving.finish();
		}
		moving = null;
		// pressed is cleared but dragged is not; getRegionDrag checks pressed first, so the stale
		// point is never used.
		pressed = null;
		origins.clear();
		canvas.repaint();
	}

	/** Same as {@link #getComponent()}: the canvas the diagram is drawn on. */
	public Canvas getCanvas() {
		return getComponent();
	}

	/** The pane edited in, inside the scroll pane: the canvas. */
	public Canvas getEditorPane() {
		return canvas;
	}

	/**
	 * The handler of an action bar opened over this editor. This one gives the bar the export
	 * button alone; editors of particular diagram kinds return their own buttons.
	 */
	public ActionBarHandler createActionBarHandler(ActionBar bar) {
		DiagramActionSupport actions = new DiagramActionSupport(bar);
		actions.addButtons();
		return actions;
	}
}
