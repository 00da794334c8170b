package icons;

import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * A component showing a diagram, as windows and window managers see it: the diagram, its
 * selection, zoom, grid and the editing operations. {@link DiagramEditor} is the implementation.
 */
public abstract class DiagramView extends JPanel {
	protected DiagramView(LayoutManager layout) {
		super(layout);
	}

	/** The view's zoom, as the graph layouts read it. */
	final Scale scale = new Scale();

	/** Reads the zoom of the view it belongs to. */
	final class Scale {
		public double getScale() {
			return getZoom();
		}
	}

	/** Told of the view's selection and zoom changes. */
	private final java.util.List<ModelChangeListener> modelChangeListeners = new java.util.concurrent.CopyOnWriteArrayList<ModelChangeListener>();

	public void addModelChangeListener(ModelChangeListener listener) {
		if (listener != null && !modelChangeListeners.contains(listener)) {
			modelChangeListeners.add(listener);
		}
	}

	public void removeModelChangeListener(ModelChangeListener listener) {
		modelChangeListeners.remove(listener);
	}

	/** Tells the listeners that the view's selection changed. */
	protected void fireSelectionChanged() {
		ModelChangeEvent event = new ModelChangeEvent(this);
		for (ModelChangeListener listener : modelChangeListeners) {
			listener.selectionChanged(event);
		}
	}

	/** Tells the listeners that the view's zoom changed. */
	protected void fireZoomChanged() {
		ModelChangeEvent event = new ModelChangeEvent(this);
		for (ModelChangeListener listener : modelChangeListeners) {
			listener.zoomChanged(event);
		}
	}

	public abstract Diagram getDiagram();

	/** The model item of the project the diagram belongs to (see ModelRoot#getRootItem), or null. */
	public ModelItem getModelItem() {
		Diagram diagram = getDiagram();
		DiagramProject diagrams = diagram == null ? null : diagram.getDiagramProject();
		Project project = diagrams == null ? null : diagrams.getProject();
		return project == null ? null : project.getRootModel().getRootItem();
	}

	public abstract DiagramSelection getSelectionModel();

	public abstract boolean hasSelection();

	public abstract boolean isEditable();

	/** The union of the diagram's top-level view bounds, or null when it is empty. */
	public abstract Rectangle getContentBounds();

	/** Paints the diagram's views, in diagram coordinates, without selection handles. */
	public abstract void paintDiagram(Graphics2D g);

	public abstract double getZoom();

	public abstract void setZoom(double zoom);

	/** Sets the zoom in percent, e.g. 150 for 1.5. */
	public void setZoom(int percent) {
		setZoom(percent / 100.0);
	}

	public abstract JScrollBar getHorizontalScrollBar();

	public abstract JScrollBar getVerticalScrollBar();

	/** Same as {@link #getHorizontalScrollBar()}. */
	public JScrollBar getHorizontalScroll() {
		return getHorizontalScrollBar();
	}

	/** Same as {@link #getVerticalScrollBar()}. */
	public JScrollBar getVerticalScroll() {
		return getVerticalScrollBar();
	}

	public abstract boolean isGridVisible();

	public abstract void setGridVisible(boolean visible);

	public abstract boolean isSnapToGrid();

	public abstract void setSnapToGrid(boolean snap);

	public void toggleGrid() {
		setGridVisible(!isGridVisible());
	}

	public void toggleSnap() {
		setSnapToGrid(!isSnapToGrid());
	}

	public abstract void alignLeft();

	public abstract void alignRight();

	public abstract void alignTop();

	public abstract void alignBottom();

	public abstract void alignHorizontalCenter();

	public abstract void alignVerticalCenter();

	/**
	 * Spreads the selected views evenly along x: option 2 by their centres, 3 by their right edges,
	 * any other by their left edges (see {@link AlignOptions}).
	 */
	public abstract void distributeHorizontally(int option);

	/**
	 * Spreads the selected views evenly along y: option 2 by their centres, 3 by their bottom edges,
	 * any other by their top edges (see {@link AlignOptions}).
	 */
	public abstract void distributeVertically(int option);

	public abstract void copy();

	public abstract void cut();

	public abstract void paste();

	public abstract void delete();

	/** Same as {@link #delete()}. */
	public void deleteSelection() {
		delete();
	}

	public abstract void undo();

	public abstract void redo();

	public abstract void addDiagramListener(DiagramListener listener);

	public abstract void removeDiagramListener(DiagramListener listener);
}
