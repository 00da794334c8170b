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

	/** Same as {@link #getDiagram()}. */
	public DiagramElement3 getDiagramElement() {
		return getDiagram();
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
}
