package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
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
public abstract class DiagramCanvas extends JLayeredPane {
	private DiagramElement3 diagram;
	private double zoom = 1.0;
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
	private ShapeSelectionManager selectionManager = new ShapeSelectionManager(this);
	private boolean suspended;
	private final Rectangle2D.Float viewport = new Rectangle2D.Float();
	private boolean viewTracked;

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
		firePropertyChange("filter", old, filter);
	}

	/** Whether the canvas draws a small overview of the whole diagram in a corner. */
	public boolean drawsOverview() {
		return true;
	}

	/** The background of the overview drawing: the canvas's own. */
	public Color getOverviewBackground() {
		return getBackground();
	}

	/** Listens to the mouse and to the canvas's own property changes (requests made through client properties). */
	private void installHandlers() {
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				handleMousePressed(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				handleMouseClicked(e);
			}
		};
		addMouseListener(mouse);
		addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				handlePropertyChange(e);
			}
		});
	}

	/** The shape on the canvas at the point, the front one first; null over the background. */
	protected CanvasShape findShapeAt(Point p) {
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
			selectionManager.clearSelection();
		}
		selectionManager.fireSelectionChanged(true);
	}

	/** A right click on a shape shows its popup menu. */
	protected void handleMouseClicked(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			CanvasShape shape = findShapeAt(e.getPoint());
			if (shape != null) {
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
		for (Object shape : selectionManager.getSelection()) {
			((CanvasShape) shape).setSelected(value);
		}
		repaint();
	}

	/** Sets the canvas up for drawing its diagram: an opaque white page. */
	protected void configureView() {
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
		Graphics2D page = (Graphics2D) g.create();
		try {
			page.translate(margin, margin);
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
			int z = parent.getComponentZOrder(shape);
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
				int z = parent.getComponentZOrder(shape);
				int target = forward ? z - 1 : z + 1;
				if (target >= 0 && target < parent.getComponentCount()) {
					parent.setComponentZOrder(shape, target);
					moved = true;
				}
			}
		}
		if (moved) {
			layoutChanged(transaction);
		}
		return moved;
	}

	/** Called after shapes changed their place or order: the canvas is laid out and painted again. */
	protected void layoutChanged(boolean safe) {
		revalidate();
		repaint();
	}

	/** Lets go of the shapes when the canvas is no longer shown. */
	public void releaseView() {
		clearCanvas();
	}

	/** Called when the canvas was taken out of its window: nothing stays selected. */
	public void viewRemoved() {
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
		if (!suspended) {
			super.paint(g);
		}
	}

	/** Enables the shapes as the diagram can be edited or not. */
	public void refreshEditability() {
		boolean editable = isEditable();
		for (CanvasShape shape : getShapes()) {
			shape.setEnabled(editable);
		}
		repaint();
	}

	/** Whether the canvas is in the window the user works in. */
	public boolean isCanvasActive() {
		Window window = SwingUtilities.getWindowAncestor(this);
		return window != null && window.isActive();
	}

	/** Refreshes the canvas: laid out again when layout is TRUE, each shape refreshed when recursive. */
	public void refreshView(Boolean layout, boolean recursive) {
		if (Boolean.TRUE.equals(layout)) {
			revalidate();
		}
		if (recursive) {
			for (CanvasShape shape : getShapes()) {
				shape.refreshView();
			}
		}
		repaint();
	}

	/** Refreshes the whole canvas: laid out again and every shape refreshed. */
	public void refresh() {
		refreshView(Boolean.TRUE, true);
	}

	/** Remembers the visible area in diagram units (at 100% zoom), read by getViewX() and the like. */
	public void cacheViewport() {
		Rectangle visible = getVisibleRect();
		double scale = getZoom() > 0 ? getZoom() : 1.0;
		viewport.setRect(visible.x / scale, visible.y / scale, visible.width / scale, visible.height / scale);
	}

	/** Keeps the remembered visible area up to date while the canvas is scrolled. */
	protected void startTrackingView() {
		JViewport port = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, this);
		if (port != null && !viewTracked) {
			port.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					cacheViewport();
				}
			});
			viewTracked = true;
		}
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

	/** The shapes selected on this canvas. */
	public ShapeSelectionManager getSelectionManager() {
		return selectionManager;
	}

	public void setSelectionManager(ShapeSelectionManager selectionManager) {
		this.selectionManager = selectionManager;
	}

	/** Puts a component above the shapes (e.g. a tool panel floating over the diagram). */
	public void addOverlay(Component overlay) {
		add(overlay, JLayeredPane.PALETTE_LAYER);
	}

	/** Puts a shape on the canvas, in the layer of the diagram's shapes. */
	public void addShape(CanvasShape shape) {
		add(shape, JLayeredPane.DEFAULT_LAYER);
	}

	/** Registers the factory of a shape type, for one diagram type or (null) for all of them. */
	public static void registerShapeFactory(String typeId, String diagramType, CanvasShapeFactory factory) {
		synchronized (SHAPE_FACTORIES) {
			SHAPE_FACTORIES.put(diagramType + "/" + typeId, factory);
		}
	}

	/** The factory of the shape type for the diagram type, else the one for every diagram; null if none. */
	public CanvasShapeFactory findShapeFactory(String typeId, String diagramType) {
		synchronized (SHAPE_FACTORIES) {
			CanvasShapeFactory factory = SHAPE_FACTORIES.get(diagramType + "/" + typeId);
			return factory != null ? factory : SHAPE_FACTORIES.get(null + "/" + typeId);
		}
	}

	/** The factory of the shape type for the diagram shown. */
	public CanvasShapeFactory lookupShapeFactory(String typeId) {
		DiagramElement3 shown = getDiagram();
		return findShapeFactory(typeId, shown != null ? shown.getDiagramType() : null);
	}

	/** Takes every shape off the canvas; nothing stays selected. */
	protected void clearCanvas() {
		selectionManager.clearSelection();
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
			Rectangle area = shape.getBounds();
			parent.remove(shape);
			parent.repaint(area.x, area.y, area.width, area.height);
		}
		shapeRemoved(shape);
	}

	/** Called after a shape was taken off the canvas; the canvas is laid out again. */
	protected void shapeRemoved(CanvasShape shape) {
		revalidate();
	}

	/** The shapes placed directly on the canvas, front to back. */
	public List<CanvasShape> getShapes() {
		List<CanvasShape> shapes = new ArrayList<CanvasShape>();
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
		firePropertyChange("diagram", old, diagram);
		revalidate();
		repaint();
	}

	/** The type of the diagram shown: the registered one of its key, else a plain type of that key. */
	public DiagramTypeBase getDiagramType() {
		DiagramElement3 shown = getDiagram();
		String key = shown != null ? shown.getDiagramType() : null;
		DiagramTypeBase type = DiagramNames2.getInstance().getType(key);
		return type != null ? type : new DiagramTypeBase(key, key, null);
	}

	/** Whether the canvas shows its diagram as a page of a document rather than for editing. */
	public boolean isDocumentView() {
		return documentView;
	}

	public void setDocumentView(boolean documentView) {
		this.documentView = documentView;
	}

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
		return result;
	}

	/**
	 * Where the shown diagram's model is stored: the store transaction bound to the working thread
	 * (see {@link TransactionUtils}); a model kept in memory only has none.
	 */
	public ModelServer getModelServer() {
		return TransactionUtils::getCurrent;
	}

	/** Whether the diagram shown can be changed. */
	public boolean isEditable() {
		DiagramElement3 shown = getDiagram();
		return shown != null && shown.isEditable();
	}

	public boolean isReadOnly() {
		return !isEditable();
	}

	/** Stops showing the diagram and drops the components drawn on the canvas. */
	public void close() {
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
		repaint();
	}

	/** Zooms so that the whole diagram (the canvas at 100%) fits the visible area. */
	public void zoomToDiagram() {
		JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
		java.awt.Dimension size = getPreferredSize();
		if (pane == null || size.width <= 0 || size.height <= 0) {
			return;
		}
		java.awt.Dimension view = pane.getViewport().getExtentSize();
		double atOne = getZoom() > 0 ? getZoom() : 1.0;
		setZoom(Math.min(view.width * atOne / size.width, view.height * atOne / size.height), true);
	}

	/** Unselects every view of the diagram shown. */
	public void clearSelection() {
		DiagramElement3 shown = getDiagram();
		if (shown != null) {
			shown.getSelection().clear();
			repaint();
		}
	}

	/** Back to the starting state: nothing selected, 100% zoom. */
	public void reset() {
		clearSelection();
		resetZoom();
	}
}
