/*
 * Draws one diagram as a Swing layered pane: shapes are CanvasShape children in the default layer,
 * overlays sit above them in the palette layer, and the canvas holds the zoom, snap flags, palette
 * tool, a shape selection and the drag in progress. Mouse presses select through the
 * ShapeSelectionManager, right clicks open a shape's popup, and drags flow from handleMouseDragged
 * and handleMouseReleased into moveItems. Every property change the canvas fires comes back
 * through its own listener, which lays it out and repaints it. Once attachLayer has run, the
 * visible area is cached in 100% units on every viewport change.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.swing.JLayeredPane;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * A surface that draws one diagram at a zoom factor, usually inside a scroll pane.
 */
public abstract class DiagramCanvas extends JLayeredPane implements DrawingLayer {
	/**
	 * Told only by recursive refreshes, after every shape on the canvas has refreshed.
	 */
	private final ViewUpdateTarget updateTarget = new ViewUpdateTarget();
	private DiagramElement3 diagram;
	/**
	 * 1.0 is 100%; cacheViewport and zoomToDiagram read zero or negative values as 1.0.
	 */
	private double zoom = 1.0;
	/**
	 * Snapping as a whole starts on, while snapping to shapes and to the grid start off.
	 */
	private boolean snapEnabled = true;
	private boolean snapToShapes;
	private boolean snapToGrid;
	private Renderer tool;
	private ToolBarContent toolBarContent;
	private boolean documentView;
	private EditorPanel editorPanel;
	private EditorContext editorContext;
	private DiagramFilter filter;
	/** Shape factories by "diagram type/shape type id"; a null diagram type serves every diagram. */
	private static final Map<String, CanvasShapeFactory> SHAPE_FACTORIES = new HashMap<String, CanvasShapeFactory>();
	/**
	 * Replaceable through setSelectionManager; the handlers read this field on each event, so a
	 * replacement applies at once.
	 */
	private ShapeSelectionManager selectionManager = new ShapeSelectionManager(this);
	private boolean suspended;
	/**
	 * Written only by cacheViewport, in diagram units; all zeros until its first call.
	 */
	private final Rectangle2D.Float viewport = new Rectangle2D.Float();
	/**
	 * Keeps repeated startTrackingView calls from adding more than one viewport listener.
	 */
	private boolean viewTracked;
	private CanvasSlider slider;
	/**
	 * The last frame found by getEditorFrame, kept for when the canvas is out of it.
	 */
	private EditorFrame editorFrame;
	/** The drag in progress: the shapes dragged, the operation and the last pointer position. */
	private DraggableItem[] dragItems;
	private DragOperation dragOperation;
	/**
	 * Null while no drag is under way; the first drag event sets it, and handleMouseReleased
	 * clears all three fields.
	 */
	private Point dragPoint;

	/**
	 * Installs no handlers: no selection by mouse, no popups, no dragging, and fired property
	 * changes neither lay out nor repaint the canvas.
	 */
	protected DiagramCanvas() {
	}

	/**
	 * A canvas for the diagram, edited in the given panel and context; the filter limits what is
	 * shown (null shows everything). The diagram is drawn when {@link #populate} is called; the
	 * canvas handles the mouse and its property requests itself.
	 */
	protected DiagramCanvas(DiagramElement3 diagram, EditorPanel editorPanel, EditorContext editorContext, DiagramFilter filter) {
		this.diagram = diagram;
		this.editorPanel = editorPanel;
		this.editorContext = editorContext;
		this.filter = filter;
		installHandlers();
	}

	public EditorPanel getEditorPanel() {
		return editorPanel;
	}

	public EditorContext getEditorContext() {
		return editorContext;
	}

	/** What part of the diagram is shown, or null for all of it. */
	public DiagramFilter getFilter() {
		return filter;
	}

	public void setFilter(DiagramFilter filter) {
		DiagramFilter old = this.filter;
		this.filter = filter;
		// Fires unless old and new are equal non-null values; the canvas's own listener then lays
		// it out and repaints it.
		firePropertyChange("filter", old, filter);
	}

	/** Whether the canvas draws a small overview of the whole diagram in a corner. */
	public boolean drawsOverview() {
		// Always true here; a canvas that draws no overview overrides this.
		return true;
	}

	/** The background of the overview drawing: the canvas's own. */
	public Color getOverviewBackground() {
		return getBackground();
	}

	/** Listens to the mouse and to the canvas's own property changes (requests made through client properties). */
	private void installHandlers() {
		// One adapter serves both registrations below; mouseDragged arrives only through the
		// motion listener.
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				handleMousePressed(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				handleMouseClicked(e);
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				handleMouseDragged(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				handleMouseReleased(e);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		// Hears every property: Swing's own (such as background from configureView) as well as
		// zoom, tool, filter and diagram.
		addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				handlePropertyChange(e);
			}
		});
	}

	/** The shape on the canvas at the point, the front one first; null over the background. */
	protected CanvasShape findShapeAt(Point p) {
		// getShapes follows component order, where index 0 is frontmost; only shapes directly on
		// the canvas are tested, in canvas coordinates.
		for (CanvasShape shape : getShapes()) {
			if (shape.isVisible() && shape.getBounds().contains(p)) {
				return shape;
			}
		}
		return null;
	}

	/** A press selects the shape under the pointer (shift or control adds it), or clears the selection over the background. */
	protected void handleMousePressed(MouseEvent e) {
		requestFocusInWindow();
		CanvasShape shape = findShapeAt(e.getPoint());
		boolean extend = e.isShiftDown() || e.isControlDown();
		if (shape != null) {
			selectionManager.select(shape, extend);
		} else if (!extend) {
			// With shift or control held, a press on the background keeps the selection.
			selectionManager.clearSelection();
		}
		// Fired even when nothing changed, such as a plain press on the background with nothing
		// selected.
		selectionManager.fireSelectionChanged(true);
	}

	/** A right click on a shape shows its popup menu. */
	protected void handleMouseClicked(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			CanvasShape shape = findShapeAt(e.getPoint());
			if (shape != null) {
				// The popup is built from shape-relative coordinates but shown at the canvas
				// point, since the canvas is its invoker.
				Point inShape = SwingUtilities.convertPoint(this, e.getPoint(), shape);
				JPopupMenu popup = shape.createPopup(inShape.x, inShape.y);
				if (popup != null) {
					popup.show(this, e.getX(), e.getY());
				}
			}
		}
	}

	/** Shows (true) or hides the selection marks of the selected shapes. */
	public void updateSelectionState(boolean value) {
		// Every selection entry is cast to CanvasShape, so the manager must hold only shapes.
		for (Object shape : selectionManager.getSelection()) {
			((CanvasShape) shape).setSelected(value);
		}
		repaint();
	}

	/** Sets the canvas up for drawing its diagram: an opaque white page. */
	protected void configureView() {
		// setBackground fires a background change, which the property listener turns into a
		// repaint.
		setOpaque(true);
		setBackground(Color.WHITE);
	}

	/** Whether the canvas scrolls when shapes are dragged past its visible edge. */
	protected boolean isAutoScrollEnabled() {
		return getAutoscrolls();
	}

	/** Called after a shape was resized from the origin bounds: that area and the canvas are redrawn. */
	protected void shapeResized(CanvasShape shape, Rectangle origin) {
		repaint(origin.x, origin.y, origin.width, origin.height);
		revalidate();
		shape.repaint();
	}

	/**
	 * Prints one page: the part of the canvas at (pageX, pageY), at the print scale, inside the
	 * margin of a page of the given size.
	 */
	protected void printPage(Graphics2D g, float pageX, float pageY, double printScale, double margin, int nPageWidth, int nPageHeight) {
		// A copy, so the translation, clip and scale never reach the caller's graphics; it is
		// disposed in finally even when printing throws.
		Graphics2D page = (Graphics2D) g.create();
		try {
			// The transforms apply to the drawing in reverse order: a canvas point p ends at (p -
			// pageX) * printScale + margin, so with scale 0.5, pageX 1000 and margin 36, canvas x
			// 1400 prints at 236.
			page.translate(margin, margin);
			// Clipped in page units before scaling: a page 612 wide with margin 36 leaves 540,
			// truncated to int.
			page.clipRect(0, 0, (int) (nPageWidth - 2 * margin), (int) (nPageHeight - 2 * margin));
			page.scale(printScale, printScale);
			page.translate(-pageX, -pageY);
			printAll(page);
		} finally {
			page.dispose();
		}
	}

	/** Reacts to a change of the canvas's properties: it is laid out and painted again. */
	protected void handlePropertyChange(PropertyChangeEvent e) {
		// The whole canvas, whatever property changed.
		revalidate();
		repaint();
	}

	/** Whether the selected shapes may change their stacking order: something is selected on an editable diagram. */
	public boolean canReorder(boolean tall) {
		return isEditable() && selectionManager.getSelectionCount() > 0;
	}

	/** Whether every selected shape can move count steps forward (to the front) or back. */
	public boolean canShift(boolean forward, int count) {
		if (!canReorder(false)) {
			return false;
		}
		for (Object item : selectionManager.getSelection()) {
			CanvasShape shape = (CanvasShape) item;
			java.awt.Container parent = shape.getParent();
			if (parent == null) {
				return false;
			}
			// In AWT z-order index 0 is the front, so forward lowers the index.
			int z = parent.getComponentZOrder(shape);
			// Forward with z 1 and count 2 reaches -1; back with z 3, count 2 and 5 components
			// reaches 5; both fail.
			if (forward ? z - count < 0 : z + count >= parent.getComponentCount()) {
				return false;
			}
		}
		return true;
	}

	/** Moves the selected shapes one step forward (to the front) or back; false if none moved. */
	public boolean moveLayer(boolean forward, boolean transaction) {
		boolean moved = false;
		for (Object item : selectionManager.getSelection()) {
			CanvasShape shape = (CanvasShape) item;
			java.awt.Container parent = shape.getParent();
			if (parent != null) {
				// Each shape moves within its own parent; one already at the end is skipped while
				// the others still move.
				int z = parent.getComponentZOrder(shape);
				int target = forward ? z - 1 : z + 1;
				if (target >= 0 && target < parent.getComponentCount()) {
					parent.setComponentZOrder(shape, target);
					moved = true;
				}
			}
		}
		if (moved) {
			// Only when something moved; transaction is passed on as layoutChanged's flag.
			layoutChanged(transaction);
		}
		return moved;
	}

	/** Called after shapes changed their place or order: the canvas is laid out and painted again. */
	protected void layoutChanged(boolean safe) {
		// Here both values of safe lay out and repaint alike.
		revalidate();
		repaint();
	}

	/** Lets go of the shapes when the canvas is no longer shown. */
	public void releaseView() {
		// Shapes are taken out of their containers and the selection emptied, not just hidden.
		clearCanvas();
	}

	/** Called when the canvas was taken out of its window: nothing stays selected. */
	public void viewRemoved() {
		// Only the selection is dropped; the shapes stay on the canvas.
		selectionManager.clearSelection();
	}

	/** While suspended the canvas is not painted; resuming paints it again. */
	public void setSuspended(boolean suspend) {
		suspended = suspend;
		if (!suspend) {
			repaint();
		}
	}

	@Override
	public void paint(Graphics g) {
		// super.paint also paints the children, so suspended shapes are not drawn either.
		if (!suspended) {
			super.paint(g);
		}
	}

	/** Enables the shapes as the diagram can be edited or not. */
	public void refreshEditability() {
		boolean editable = isEditable();
		// Only the shapes directly on the canvas are set.
		for (CanvasShape shape : getShapes()) {
			shape.setEnabled(editable);
		}
		repaint();
	}

	/** The window holding the canvas, or null while it is in none. */
	public Window getOwnerWindow() {
		return SwingUtilities.getWindowAncestor(this);
	}

	/** Whether the canvas is in the window the user works in. */
	public boolean isCanvasActive() {
		Window window = SwingUtilities.getWindowAncestor(this);
		// False while another window has focus, even if this one is visible.
		return window != null && window.isActive();
	}

	/** Refreshes the canvas: laid out again when layout is TRUE, each shape refreshed when recursive. */
	public void refreshView(Boolean layout, boolean recursive) {
		// Null and FALSE both skip the layout.
		if (Boolean.TRUE.equals(layout)) {
			revalidate();
		}
		if (recursive) {
			for (CanvasShape shape : getShapes()) {
				shape.refreshView();
			}
			updateTarget.fireUpdated();
		}
		repaint();
	}

	/** Tells its listeners each time the canvas refreshes its views recursively. */
	public ViewUpdateTarget getUpdateTarget() {
		return updateTarget;
	}

	/** Refreshes the whole canvas: laid out again and every shape refreshed. */
	public void refresh() {
		refreshView(Boolean.TRUE, true);
	}

	/** Gives the canvas the keyboard focus. */
	public void focus() {
		requestFocusInWindow();
	}

	/** Remembers the visible area in diagram units (at 100% zoom), read by getViewX() and the like. */
	public void cacheViewport() {
		Rectangle visible = getVisibleRect();
		// Zoom 2 and a visible rect at x 200, width 800 give view x 100, width 400.
		double scale = getZoom() > 0 ? getZoom() : 1.0;
		viewport.setRect(visible.x / scale, visible.y / scale, visible.width / scale, visible.height / scale);
	}

	/** Keeps the remembered visible area up to date while the canvas is scrolled. */
	protected void startTrackingView() {
		// The nearest enclosing viewport; with none, only the one-off cache below happens.
		JViewport port = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, this);
		if (port != null && !viewTracked) {
			port.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					cacheViewport();
				}
			});
			viewTracked = true;
		}
		// Cached now too, since the listener reacts only to later changes.
		cacheViewport();
	}

	public float getViewX() {
		return viewport.x;
	}

	public float getViewY() {
		return viewport.y;
	}

	public float getViewWidth() {
		return viewport.width;
	}

	public float getViewHeight() {
		return viewport.height;
	}

	/** The shape the canvas works on: the first selected one, or null. */
	public CanvasShape getFocusedElement() {
		return selectionManager.getSelectedShape();
	}

	/** The shapes selected on this canvas. */
	public ShapeSelectionManager getSelectionManager() {
		return selectionManager;
	}

	/**
	 * The old manager keeps its selection; nothing is cleared or fired here.
	 */
	public void setSelectionManager(ShapeSelectionManager selectionManager) {
		this.selectionManager = selectionManager;
	}

	/** Puts a component above the shapes (e.g. a tool panel floating over the diagram). */
	public void addOverlay(Component overlay) {
		// PALETTE_LAYER paints above DEFAULT_LAYER; an overlay that is not a CanvasShape is left
		// out by getShapes and so by hit testing.
		add(overlay, JLayeredPane.PALETTE_LAYER);
	}

	/** Puts a shape on the canvas, in the layer of the diagram's shapes. */
	public void addShape(CanvasShape shape) {
		add(shape, JLayeredPane.DEFAULT_LAYER);
	}

	/** Registers the factory of a shape type, for one diagram type or (null) for all of them. */
	public static void registerShapeFactory(String typeId, String diagramType, CanvasShapeFactory factory) {
		synchronized (SHAPE_FACTORIES) {
			// String concatenation keys a null diagram type as "null/...": typeId "note" for
			// "Class" is "Class/note", for every diagram "null/note"; a second registration under
			// a key replaces the first.
			SHAPE_FACTORIES.put(diagramType + "/" + typeId, factory);
		}
	}

	/** The factory of the shape type for the diagram type, else the one for every diagram; null if none. */
	public CanvasShapeFactory findShapeFactory(String typeId, String diagramType) {
		synchronized (SHAPE_FACTORIES) {
			CanvasShapeFactory factory = SHAPE_FACTORIES.get(diagramType + "/" + typeId);
			// The fallback key is built the same way, so it finds factories registered with a null
			// diagram type.
			return factory != null ? factory : SHAPE_FACTORIES.get(null + "/" + typeId);
		}
	}

	/** The factory of the shape type for the diagram shown. */
	public CanvasShapeFactory lookupShapeFactory(String typeId) {
		DiagramElement3 shown = getDiagram();
		// With no diagram, only a factory registered for every diagram can be found.
		return findShapeFactory(typeId, shown != null ? shown.getDiagramType() : null);
	}

	/** Takes every shape off the canvas; nothing stays selected. */
	protected void clearCanvas() {
		selectionManager.clearSelection();
		// getShapes returns a fresh list, so removing shapes during the loop does not disturb it.
		for (CanvasShape shape : getShapes()) {
			detachShape(shape);
		}
		repaint();
	}

	/** Takes the shape off the canvas (and out of the selection). */
	protected void detachShape(CanvasShape shape) {
		selectionManager.removeFromSelection(shape);
		java.awt.Container parent = shape.getParent();
		if (parent != null) {
			// Read before removal, so the area the shape covered is repainted on its former
			// parent.
			Rectangle area = shape.getBounds();
			parent.remove(shape);
			parent.repaint(area.x, area.y, area.width, area.height);
		}
		// Called even when the shape had no parent.
		shapeRemoved(shape);
	}

	/** Called after a shape was taken off the canvas; the canvas is laid out again. */
	protected void shapeRemoved(CanvasShape shape) {
		revalidate();
	}

	/** The shapes placed directly on the canvas, front to back. */
	public List<CanvasShape> getShapes() {
		List<CanvasShape> shapes = new ArrayList<CanvasShape>();
		// Covers every layer; overlays and other components that are not CanvasShape are left out.
		for (Component child : getComponents()) {
			if (child instanceof CanvasShape) {
				shapes.add((CanvasShape) child);
			}
		}
		return shapes;
	}

	/** Scrolls the scroll pane showing the canvas so that the given point is at its top left. */
	public void scrollTo(int x, int y) {
		Rectangle visible = getVisibleRect();
		// A rect the size of the view makes scrollRectToVisible align its top left, except where
		// the canvas edge stops the scroll.
		scrollRectToVisible(new Rectangle(x, y, visible.width, visible.height));
	}

	public DiagramElement3 getDiagram() {
		return diagram;
	}

	/** The project holding the model of the diagram shown, or null while none is shown. */
	public DiagramProject getModelRoot() {
		return diagram != null ? diagram.getProject() : null;
	}

	/** Shows the diagram on this canvas. */
	protected void populate(DiagramElement3 diagram) {
		DiagramElement3 old = this.diagram;
		this.diagram = diagram;
		// Not fired when the same diagram is shown again; the explicit revalidate and repaint
		// cover that case.
		firePropertyChange("diagram", old, diagram);
		revalidate();
		repaint();
	}

	/** The type of the diagram shown: the registered one of its key, else a plain type of that key. */
	public DiagramTypeBase getDiagramType() {
		DiagramElement3 shown = getDiagram();
		String key = shown != null ? shown.getDiagramType() : null;
		DiagramTypeBase type = DiagramNames2.getInstance().getType(key);
		// Never null: an unregistered key, or no diagram (key null), gets a type built from the
		// key alone.
		return type != null ? type : new DiagramTypeBase(key, key, null);
	}

	/** Whether the canvas shows its diagram as a page of a document rather than for editing. */
	public boolean isDocumentView() {
		return documentView;
	}

	public void setDocumentView(boolean documentView) {
		this.documentView = documentView;
	}

	/** The options of the export drawing the canvas; null while it is drawn on screen. */
	public ExportOptions getExportOptions() {
		return exportOptions;
	}

	/** Set by an export for the time it draws the canvas, and cleared (null) afterwards. */
	public void setExportOptions(ExportOptions exportOptions) {
		this.exportOptions = exportOptions;
	}

	/**
	 * Declared below its accessors; null until an export sets it.
	 */
	private ExportOptions exportOptions;

	/** Same as {@link #getDiagram()}. */
	public DiagramElement3 getDiagramElement() {
		return getDiagram();
	}

	/** The active palette tool, or null when none is picked. */
	public Renderer getRenderer() {
		return tool;
	}

	public void setTool(Renderer tool) {
		Renderer old = this.tool;
		this.tool = tool;
		// The property listener repaints when the tool changes.
		firePropertyChange("tool", old, tool);
	}

	/** The toolbar that works on this canvas, which may sit in another window; null if none. */
	public ToolBarContent getToolBarContent() {
		return toolBarContent;
	}

	public void setToolBarContent(ToolBarContent toolBarContent) {
		this.toolBarContent = toolBarContent;
	}

	public double getZoom() {
		return zoom;
	}

	/** Sets the zoom factor; with refresh the canvas is laid out and painted again. */
	public void setZoom(double zoom, boolean refresh) {
		double old = this.zoom;
		this.zoom = zoom;
		// Fires only when the factor changes, and then the listener already lays out and repaints;
		// refresh forces that even when it does not change.
		firePropertyChange("zoom", old, zoom);
		if (refresh) {
			revalidate();
			repaint();
		}
	}

	/** Back to 100%. */
	public void resetZoom() {
		setZoom(1.0, true);
	}

	/** The horizontal scroll bar of the scroll pane showing the canvas, or null. */
	public JScrollBar getHorizontalScroll() {
		// getAncestorOfClass finds the nearest scroll pane; null when there is none.
		JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
		return pane == null ? null : pane.getHorizontalScrollBar();
	}

	/** The vertical scroll bar of the scroll pane showing the canvas, or null. */
	public JScrollBar getVerticalScroll() {
		JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
		return pane == null ? null : pane.getVerticalScrollBar();
	}

	/** The views of the given shape type on the diagram (none without a diagram). */
	public Vector getElementsOfType(String shapeType) {
		Vector<ComponentState> result = new Vector<ComponentState>();
		DiagramElement3 shown = getDiagram();
		if (shown != null) {
			for (ComponentState view : shown.getComponentsOfType(shapeType)) {
				result.add(view);
			}
		}
		// Empty, never null, when no diagram is shown.
		return result;
	}

	/**
	 * Where the shown diagram's model is stored: the store transaction bound to the working thread
	 * (see {@link TransactionUtils}); a model kept in memory only has none.
	 */
	public ModelServer getModelServer() {
		// A method reference: getCurrent runs each time the returned server is used, so it answers
		// for that thread and moment, not for when this method was called.
		return TransactionUtils::getCurrent;
	}

	/** Whether the diagram shown can be changed. */
	public boolean isEditable() {
		DiagramElement3 shown = getDiagram();
		// No diagram counts as not editable, so isReadOnly is then true.
		return shown != null && shown.isEditable();
	}

	public boolean isReadOnly() {
		return !isEditable();
	}

	/** Stops showing the diagram and drops the components drawn on the canvas. */
	public void close() {
		// removeAll takes overlays off as well as shapes; populate(null) then fires the diagram
		// change and repaints.
		removeAll();
		populate(null);
	}

	/** The diagram panel holding this canvas, or null when it is shown elsewhere. */
	public DiagramPanel getPanel() {
		return (DiagramPanel) SwingUtilities.getAncestorOfClass(DiagramPanel.class, this);
	}

	/** Whether moved and resized shapes snap at all (to the grid or to other shapes). */
	public boolean isSnapEnabled() {
		return snapEnabled;
	}

	public void setSnapEnabled(boolean snapEnabled) {
		boolean old = this.snapEnabled;
		this.snapEnabled = snapEnabled;
		firePropertyChange("snapEnabled", old, snapEnabled);
	}

	/** Whether shapes snap to the edges of other shapes (the "snap to shapes" option). */
	public boolean isModified() {
		return snapToShapes;
	}

	public void setModified(boolean snapToShapes) {
		boolean old = this.snapToShapes;
		this.snapToShapes = snapToShapes;
		firePropertyChange("snapToShapes", old, snapToShapes);
	}

	/** Whether shapes snap to the grid (the "snap to grid" option). */
	public boolean isViewVisible() {
		return snapToGrid;
	}

	public void setViewVisible(boolean snapToGrid) {
		boolean old = this.snapToGrid;
		this.snapToGrid = snapToGrid;
		firePropertyChange("snapToGrid", old, snapToGrid);
		// Repainted even when unchanged, unlike the other snap setters.
		repaint();
	}

	/** Zooms so that the whole diagram (the canvas at 100%) fits the visible area. */
	public void zoomToDiagram() {
		JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
		java.awt.Dimension size = getPreferredSize();
		// No scroll pane or an empty preferred size leaves the zoom as it is, which also keeps the
		// division below from dividing by zero.
		if (pane == null || size.width <= 0 || size.height <= 0) {
			return;
		}
		java.awt.Dimension view = pane.getViewport().getExtentSize();
		double atOne = getZoom() > 0 ? getZoom() : 1.0;
		// The preferred size is taken at the current zoom: zoom 2, preferred 2000 by 1000 and an
		// 800 by 600 view give min(0.8, 1.2) = 0.8.
		setZoom(Math.min(view.width * atOne / size.width, view.height * atOne / size.height), true);
	}

	/** Unselects every view of the diagram shown. */
	public void clearSelection() {
		DiagramElement3 shown = getDiagram();
		if (shown != null) {
			// The diagram's own selection, not the shapes held by selectionManager; nothing
			// repaints without a diagram.
			shown.getSelection().clear();
			repaint();
		}
	}

	/** Back to the starting state: nothing selected, 100% zoom. */
	public void reset() {
		// Selection first, then zoom, which repaints through setZoom's refresh.
		clearSelection();
		resetZoom();
	}

	/*
	 * Dragging: a left drag that starts on a shape moves it (with the other selected shapes, when
	 * the canvas moves several at once); with shift held the shapes are resized from their bottom
	 * right corner instead. Each step moves them by the pointer's offset, and the release ends the
	 * gesture. A drag that starts on the background scrolls the view, where the canvas allows it.
	 */

	protected void handleMouseDragged(MouseEvent e) {
		// Drags with other buttons do nothing; the release still clears the drag state.
		if (!SwingUtilities.isLeftMouseButton(e)) {
			return;
		}
		Point at = e.getPoint();
		// The first drag event only records the start point, items and operation; nothing moves
		// until the next event.
		if (dragPoint == null) {
			dragPoint = at;
			CanvasShape shape = findShapeAt(at);
			// On the background or a read-only diagram dragItems stays null, and later events take
			// the background branch.
			if (shape != null && isEditable()) {
				List<DraggableItem> items = new ArrayList<DraggableItem>();
				// mousePressed has already run for this gesture, so the shape under the pointer
				// has gone through selectionManager.select before this test.
				if (supportsMultiMove() && shape.isSelected()) {
					for (Object selected : selectionManager.getSelection()) {
						// Every selection entry must be a DraggableItem, or the cast throws.
						items.add((DraggableItem) selected);
					}
				} else {
					items.add(shape);
				}
				dragItems = items.toArray(new DraggableItem[items.size()]);
				// Shift at the first drag event decides the operation for the whole gesture.
				dragOperation = (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0 ? DragOperation.RESIZE : DragOperation.MOVE;
			}
			return;
		}
		// For item drags the offset is from the previous event: a pointer at x 100, 104, 110 moves
		// the items by 4, then 6.
		Point offset = new Point(at.x - dragPoint.x, at.y - dragPoint.y);
		if (dragItems != null) {
			moveItems(dragItems, dragOperation, true, offset, false, false);
			dragPoint = at;
		} else if (allowsBackgroundDrag()) {
			// The canvas moves under the pointer, so the start point is kept.
			Rectangle visible = getVisibleRect();
			// The visible rect shifts against the pointer: dragging 30 to the right scrolls the
			// view 30 to the left, so the content follows the pointer.
			scrollRectToVisible(new Rectangle(visible.x - offset.x, visible.y - offset.y, visible.width, visible.height));
		}
	}

	/** Ends a drag: the last step is made and committed. */
	protected void handleMouseReleased(MouseEvent e) {
		try {
			// No drag point means no drag event came (a plain click); a background drag has no
			// items to commit.
			if (dragItems != null && dragPoint != null) {
				Point at = e.getPoint();
				// The last step, with commit, lays the canvas out once at the end of the gesture.
				moveItems(dragItems, dragOperation, true, new Point(at.x - dragPoint.x, at.y - dragPoint.y), true, false);
			}
		} finally {
			// Cleared in finally, so a failing move cannot leave a drag state that the next
			// gesture would continue from.
			dragItems = null;
			dragOperation = null;
			dragPoint = null;
		}
	}

	/**
	 * Whether a drag over the background scrolls the view. Off unless a canvas turns it on: the
	 * editors of most canvases use background drags themselves (a rubber band, or views drawn on
	 * the canvas rather than shown by shape components).
	 */
	protected boolean allowsBackgroundDrag() {
		return false;
	}

	/** Whether a drag moves every selected shape together (else only the shape under the pointer). */
	public boolean supportsMultiMove() {
		return true;
	}

	/**
	 * Puts the items in the order they are moved: for a move, shapes that hold others come before
	 * the shapes inside them; shapes at the same depth keep their order.
	 */
	protected void sortItems(DraggableItem[] items, MoveContext modifiers) {
		// A resize changes no positions, so host order does not matter; fewer than two items need
		// no order.
		if (items == null || items.length < 2 || modifiers.getOperation().isResize()) {
			return;
		}
		// Sorts in place, so the caller's array (dragItems) is reordered; Arrays.sort is stable
		// for objects.
		Arrays.sort(items, new Comparator<DraggableItem>() {
			public int compare(DraggableItem a, DraggableItem b) {
				return Integer.compare(depth(a), depth(b));
			}
		});
	}

	private static int depth(DraggableItem item) {
		int depth = 0;
		if (item instanceof CanvasShape) {
			// Counts hosts while they are shapes: a shape inside a shape on the canvas has depth
			// 1.
			for (ShapeHost host = ((CanvasShape) item).getHost(); host instanceof CanvasShape; host = ((CanvasShape) host).getHost()) {
				depth++;
			}
		}
		return depth;
	}

	/**
	 * Moves the items by the offset p, in canvas pixels; a resize operation grows them by it from
	 * their bottom right corner instead, fitted to their minimum size and (except for arrow key
	 * steps) to the grid. friendly keeps moved shapes off negative positions. A shape whose host
	 * is moved too goes along with its host. commit ends the gesture: the canvas is laid out again.
	 */
	protected void moveItems(DraggableItem[] items, DragOperation resizeType, boolean friendly, Point p, boolean commit, boolean arrowKey) {
		// Nothing happens, not even the commit layout, when there are no items or no offset.
		if (items == null || items.length == 0 || p == null) {
			return;
		}
		// A null operation means a move.
		DragOperation operation = resizeType != null ? resizeType : DragOperation.MOVE;
		sortItems(items, new MoveContext(operation, arrowKey));
		// A list view of the sorted array, used to find moved hosts.
		List<DraggableItem> moved = Arrays.asList(items);
		for (DraggableItem item : items) {
			// Skipped: items that are not shapes, and shapes carried by a moved host; dragging a
			// group together with its inner shape moves the group once and the inner shape along
			// with it.
			if (!(item instanceof CanvasShape) || isHostMoved((CanvasShape) item, moved)) {
				continue;
			}
			CanvasShape shape = (CanvasShape) item;
			// Read before the change; shapeResized repaints this old area.
			Rectangle origin = shape.getBounds();
			if (operation.isResize()) {
				// Width 80 and p.x 15 ask for 95, which adjustWidth may change; arrow key steps
				// pass false as its second argument.
				int width = shape.adjustWidth(origin.width + p.x, !arrowKey);
				int height = shape.adjustHeight(origin.height + p.y, !arrowKey);
				shape.setShapeBounds(origin.x, origin.y, width, height, true, true);
				shapeResized(shape, origin);
			} else {
				int x = origin.x + p.x;
				int y = origin.y + p.y;
				// x 5 moved by -12 becomes -7 and is kept at 0.
				if (friendly) {
					x = Math.max(0, x);
					y = Math.max(0, y);
				}
				shape.moveTo(x, y);
			}
		}
		if (commit) {
			layoutChanged(true);
		}
	}

	private static boolean isHostMoved(CanvasShape shape, List<DraggableItem> moved) {
		// Walks all ancestors, so a shape two levels inside a moved one is skipped too.
		for (ShapeHost host = shape.getHost(); host instanceof CanvasShape; host = ((CanvasShape) host).getHost()) {
			if (moved.contains(host)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The change set that records what a move on this canvas changes, while one is open; a plain
	 * canvas keeps none (its shapes write their changes directly), so this is null.
	 */
	public ChangeSet getChangeBatch() {
		return null;
	}

	/**
	 * Called after copied shapes (keys: the ElementKeys of their nodes) were pasted on the canvas,
	 * operation.getRepeatCount() times in a row: the selection is cleared, so that what was pasted
	 * can be selected.
	 */
	protected void pasteItems(DragOperation operation, ArrayList keys) {
		selectionManager.clearSelection();
		// Fired so listeners see the emptied selection.
		selectionManager.fireSelectionChanged(true);
	}

	/**
	 * After the elements were pasted at the location (canvas coordinates), inside the given parent
	 * views (null: at the top of the diagram): their shapes are selected and the location is shown.
	 */
	public void pasteAt(Point location, ModelElement2[] elements, ComponentState[] parents) {
		restoreSelection(elements, location, parents);
	}

	/**
	 * Selects the shapes showing the elements (only those inside the given parent views, when
	 * some are given) and scrolls the point into view.
	 */
	protected void restoreSelection(ModelElement2[] toPaste, Point p, ComponentState[] cmdProcessors) {
		selectionManager.clearSelection();
		if (toPaste != null) {
			List<ModelElement2> elements = Arrays.asList(toPaste);
			// Null or empty parents mean any parent.
			List<ComponentState> parents = cmdProcessors == null ? null : Arrays.asList(cmdProcessors);
			for (CanvasShape shape : getShapes()) {
				// Walks child shapes recursively, unlike findShapeAt.
				selectShowing(shape, elements, parents);
			}
		}
		if (p != null) {
			// A 1x1 rect asks only that the point itself be visible, so the scroll is the least
			// needed.
			scrollRectToVisible(new Rectangle(p.x, p.y, 1, 1));
		}
		selectionManager.fireSelectionChanged(true);
	}

	private void selectShowing(CanvasShape shape, List<ModelElement2> elements, List<ComponentState> parents) {
		if (shape instanceof ImageCapableShape) {
			ComponentNode node = ((ImageCapableShape) shape).getNode();
			// Matches by equals on the node's spec, and on its parent component when parents are
			// given.
			if (node != null && elements.contains(node.getSpec())
					&& (parents == null || parents.isEmpty() || parents.contains(node.getParentComponent()))) {
				selectionManager.addToSelection(shape);
			}
		}
		for (CanvasShape child : shape.getChildShapes()) {
			selectShowing(child, elements, parents);
		}
	}

	/**
	 * Drops an image at the location (canvas coordinates; null: the middle of the visible area).
	 * A plain canvas has no shape type for pictures, so it makes nothing and answers null;
	 * canvases that show images make the shape and answer what they made.
	 */
	public ImageDropResult dropImage(BufferedImage imageBuffer, Point dropLocation) {
		return null;
	}

	/** Drops the picture read from the file, at the middle of the visible area. */
	public void dropImageFile(File imageFile) {
		try {
			// ImageIO.read answers null for a format it cannot read, and then nothing is dropped.
			BufferedImage image = ImageIO.read(imageFile);
			if (image != null) {
				dropImage(image, null);
			}
		} catch (java.io.IOException e) {
			// Logged, not thrown, so a file list goes on with its next file.
			ErrorLogger.log(e);
		}
	}

	/** Drops transferred data: a picture, or the picture files of a file list. */
	public void dropData(DataFlavor flavor, Transferable content) {
		try {
			if (DataFlavor.imageFlavor.equals(flavor)) {
				java.awt.Image image = (java.awt.Image) content.getTransferData(flavor);
				if (image != null) {
					// getWidth and getHeight answer -1 while the size is not known; max(1, ...)
					// keeps BufferedImage from rejecting it, giving a 1-pixel image.
					BufferedImage buffer = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
					Graphics2D g = buffer.createGraphics();
					// Drawn into an ARGB buffer so transparency is kept and dropImage gets a
					// BufferedImage.
					g.drawImage(image, 0, 0, null);
					g.dispose();
					dropImage(buffer, null);
				}
			} else if (DataFlavor.javaFileListFlavor.equals(flavor)) {
				for (Object file : (List) content.getTransferData(flavor)) {
					dropImageFile((File) file);
				}
			}
		} catch (java.awt.datatransfer.UnsupportedFlavorException e) {
			// Both failures are logged and end this drop.
			ErrorLogger.log(e);
		} catch (java.io.IOException e) {
			ErrorLogger.log(e);
		}
	}

	/** The slider that zooms this canvas, made the first time it is asked for. */
	public CanvasSlider getSlider() {
		if (slider == null) {
			// Made once by the overridable createSlider and kept.
			slider = createSlider(this);
		}
		return slider;
	}

	/** Makes the zoom slider of the view. */
	protected CanvasSlider createSlider(DrawingLayer view) {
		return new CanvasSlider(view);
	}

	/** Shows the canvas in the layer (the scroll pane it is viewed in) and keeps track of the part in view. */
	public void attachLayer(ViewLayer layer) {
		// Order matters: the viewport ancestor that tracking looks for exists only once the canvas
		// is the layer's view.
		layer.setViewportView(this);
		startTrackingView();
	}

	/** The wireframe shown (the diagram, when it is a wireframe), or null. */
	public WireframeDiagramBase getModel() {
		DiagramElement3 shown = getDiagram();
		return shown instanceof WireframeDiagramBase ? (WireframeDiagramBase) shown : null;
	}

	/** Whether the diagram shown is still being read or updated, so its shapes are not final yet. */
	public boolean isLoading() {
		DiagramElement3 shown = getDiagram();
		return shown != null && shown.isUpdating();
	}

	/**
	 * The editor frame showing this canvas; while the canvas is taken out of it (another view
	 * is shown in its place) the frame it was last shown in. Null if it was never in one.
	 */
	public EditorFrame getEditorFrame() {
		EditorFrame frame = (EditorFrame) SwingUtilities.getAncestorOfClass(EditorFrame.class, this);
		if (frame != null) {
			// Remembered, so the frame is still known after the canvas leaves it.
			editorFrame = frame;
		}
		return editorFrame;
	}
}
