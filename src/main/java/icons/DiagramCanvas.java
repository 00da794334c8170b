package icons;

import java.util.Vector;
import javax.swing.JLayeredPane;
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

	public DiagramElement3 getDiagram() {
		return diagram;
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
