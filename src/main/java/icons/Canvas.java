/*
 * Paints the diagram and relays zoom, tool, scroll bars, snapping and reset to its DiagramEditor,
 * which holds that state; the canvas keeps only the Selection of shapes placed on it. Painting
 * fills the background, draws the grid in screen pixels, then scales by the zoom and draws views
 * in diagram coordinates, connectors first, and finally any region-drag band. Components laid over
 * it are positioned by placeAt and ordered by insert and indexOf, where index 0 is painted
 * frontmost.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JScrollBar;

/**
 * The drawing surface of a {@link DiagramEditor}: paints the grid, the diagram's views at the
 * editor's zoom and the selection handles. Popups (e.g. completion lists) are added to it as
 * layers above the drawing.
 */
public class Canvas extends DiagramCanvas implements NodeCanvas {
	private static final int HANDLE = 6;
	private static final Color GRID = new Color(230, 230, 230);
	private static final Color FILL = new Color(255, 255, 240);
	private static final Color SELECTION = new Color(0, 120, 215);

	private final DiagramEditor editor;
	/** The shapes selected on the canvas (e.g. inside a table), lead first. */
	private final Selection selection = new Selection();

	public Canvas(DiagramEditor editor) {
		this.editor = editor;
		setOpaque(true);
		setBackground(Color.white);
	}

	public DiagramEditor getEditor() {
		return editor;
	}

	public DiagramElement3 getDiagram() {
		return editor.getDiagram();
	}

	/** The editor's active palette tool, or null. */
	public Renderer getRenderer() {
		return editor.getRenderer();
	}

	/** Makes the palette tool the editor's active one (null: none). */
	public void setTool(Renderer tool) {
		editor.setRenderer(tool);
	}

	public double getZoom() {
		return editor.getZoom();
	}

	public JScrollBar getHorizontalScroll() {
		return editor.getHorizontalScrollBar();
	}

	public JScrollBar getVerticalScroll() {
		return editor.getVerticalScrollBar();
	}

	/** Sets the editor's zoom; the canvas always follows it. */
	public void setZoom(double zoom, boolean refresh) {
		editor.setZoom(zoom);
	}

	/** Every view of the diagram, parents before their children (painting order). */
	public List<ComponentState> getElements() {
		return Arrays.asList(editor.getDiagram().getComponents());
	}

	/** Same as {@link #getElements()}, as an array. */
	public Object[] getItems() {
		return editor.getDiagram().getComponents();
	}

	/** Same as {@link #getElements()}, as a Vector. */
	public Vector getAllItems() {
		return new Vector<ComponentState>(getElements());
	}

	/** Same as {@link #getAllItems()}. */
	public Vector getItemList() {
		return getAllItems();
	}

	/** Tells the canvas' property change listeners ("shapeChanged") that the shape changed. */
	public void fireShapeChanged(ColumnType shape) {
		firePropertyChange("shapeChanged", null, shape);
	}

	/** Lays out and repaints after the views or the zoom changed. */
	public void refreshCanvas() {
		revalidate();
		repaint();
	}

	public Dimension getPreferredSize() {
		Rectangle content = editor.getContentBounds();
		int margin = 4 * editor.getGridSize();
		// The preferred size is the right and bottom edge of the content plus a margin of four
		// grid cells, scaled by the zoom. For example, content at x 100 with width 300 and a grid
		// of 10 gives 440, which is 660 at zoom 1.5. With no content the size is 0 by 0.
		int w = content == null ? 0 : content.x + content.width + margin;
		int h = content == null ? 0 : content.y + content.height + margin;
		double zoom = editor.getZoom();
		return new Dimension((int) (w * zoom), (int) (h * zoom));
	}

	protected void paintComponent(Graphics g) {
		// Working on a copy means the zoom scale and the dashed stroke do not carry over to the
		// Graphics used for child components.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setColor(getBackground());
			g2.fillRect(0, 0, getWidth(), getHeight());
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			double zoom = editor.getZoom();
			double step = editor.getGridSize() * zoom;
			// The grid is skipped when its lines would fall under 4 pixels apart; a grid of 10 at
			// zoom 0.3 gives 3 pixels, so nothing is drawn.
			if (editor.isGridVisible() && step >= 4) {
				g2.setColor(GRID);
				for (double x = 0; x < getWidth(); x += step) {
					g2.drawLine((int) x, 0, (int) x, getHeight());
				}
				for (double y = 0; y < getHeight(); y += step) {
					g2.drawLine(0, (int) y, getWidth(), (int) y);
				}
			}
			// Everything after this line is in diagram coordinates, including the drag band, which
			// therefore scales with the zoom.
			g2.scale(zoom, zoom);
			paintViews(g2, editor.getDiagram(), editor.getSelectionModel());
			Rectangle band = editor.getRegionDrag();
			if (band != null) {
				g2.setColor(Color.gray);
				g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] { 4, 4 }, 0));
				g2.drawRect(band.x, band.y, band.width, band.height);
			}
		} finally {
			g2.dispose();
		}
	}

	/**
	 * Paints the views of a diagram, in diagram coordinates, and the handles of the selected
	 * ones (none when selection is null).
	 */
	public static void paintViews(Graphics2D g2, DiagramElement3 diagram, DiagramSelection selection) {
		paintViews(g2, diagram.getComponents(), selection);
	}

	/** Paints the given views (e.g. those shown in one state of a diagram), in diagram coordinates. */
	public static void paintViews(Graphics2D g2, ComponentState[] views) {
		paintViews(g2, views, null);
	}

	private static void paintViews(Graphics2D g2, ComponentState[] views, DiagramSelection selection) {
		// connectors first, so that the shapes they join are drawn over their ends
		for (int pass = 0; pass < 2; pass++) {
			for (ComponentState view : views) {
				// A view is drawn when "is a connector" matches "this is the first pass", so pass
				// 0 draws only connectors and pass 1 draws only the other views.
				if (view instanceof ConnectorShape == (pass == 0)) {
					paintView(g2, view, selection != null && selection.isSelected(view));
				}
			}
		}
	}

	/** Paints one view as a labelled box, a connector as a line, a picture as its image (groups only show their selection handles). */
	private static void paintView(Graphics2D g2, ComponentState view, boolean selected) {
		Rectangle r = view.getBounds();
		if (view instanceof ConnectorShape) {
			// a connector is a line between the centres of the shapes at its ends
			Line2D line = ((ConnectorShape) view).getConnectingLine();
			if (line != null) {
				g2.setColor(selected ? SELECTION : Color.darkGray);
				g2.draw(line);
			}
		}
		else if (view instanceof PictureShape) {
			g2.drawImage(((PictureShape) view).getImage(), r.x, r.y, r.width, r.height, null);
		}
		else if (!(view instanceof ShapeGroup)) {
			g2.setColor(FILL);
			g2.fillRect(r.x, r.y, r.width, r.height);
			g2.setColor(Color.darkGray);
			g2.drawRect(r.x, r.y, r.width, r.height);
			String label = view.getLabel();
			if (label != null) {
				int textWidth = g2.getFontMetrics().stringWidth(label);
				// The label is centred, but it starts at least 2 pixels in from the left when
				// wider than the box; its baseline is one ascent plus 2 below the top.
				g2.drawString(label, r.x + Math.max(2, (r.width - textWidth) / 2), r.y + g2.getFontMetrics().getAscent() + 2);
			}
		}
		// Selected connectors are shown by their colour alone; other views get 6-pixel squares
		// centred on their four corners.
		if (selected && !(view instanceof ConnectorShape)) {
			g2.setColor(SELECTION);
			int[][] corners = { { r.x, r.y }, { r.x + r.width, r.y }, { r.x, r.y + r.height }, { r.x + r.width, r.y + r.height } };
			for (int[] corner : corners) {
				g2.fillRect(corner[0] - HANDLE / 2, corner[1] - HANDLE / 2, HANDLE, HANDLE);
			}
		}
	}

	/** Snapping to the grid is the editor's setting. */
	public boolean isViewVisible() {
		return editor.isSnapToGrid();
	}

	public void setViewVisible(boolean snapToGrid) {
		editor.setSnapToGrid(snapToGrid);
	}

	/** Fits the diagram's content in the editor's view. */
	public void zoomToDiagram() {
		editor.fitPage();
	}

	/** Clears the editor's selection, undo history and bookmarks, and returns to 100% zoom. */
	public void reset() {
		editor.reset();
	}

	/**
	 * Places a component laid over the canvas at the bounds moved by the offset, then shifts it
	 * back inside the visible part of the canvas where it would stick out (its size is kept).
	 */
	public void placeAt(java.awt.Component component, Rectangle bounds, java.awt.Point offset) {
		Rectangle placed = new Rectangle(bounds);
		placed.translate(offset.x, offset.y);
		Rectangle visible = getVisibleRect();
		// An empty visible rectangle skips the clamping, so the component keeps the offset bounds.
		if (!visible.isEmpty()) {
			// Each coordinate is clamped into the visible range. For example, visible x 0 to 500
			// and a width of 200 at x 400 gives min(400, 300) = 300. When the component is wider
			// than the visible area the outer max wins, so its left edge lines up with the visible
			// left edge.
			placed.x = Math.max(visible.x, Math.min(placed.x, visible.x + visible.width - placed.width));
			placed.y = Math.max(visible.y, Math.min(placed.y, visible.y + visible.height - placed.height));
		}
		component.setBounds(placed);
		component.validate();
		repaint();
	}

	/** The selection of the shapes placed on the canvas. */
	Selection getSelection() {
		return selection;
	}

	/** The place of the item among the canvas's components, front to back; -1 when it is not on the canvas. */
	public int indexOf(ColumnType item) {
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			// Items are compared by identity, not equals.
			if (components[i] == item) {
				return i;
			}
		}
		return -1;
	}

	/** Puts the item on the canvas at the place (see indexOf); at the back for a place out of range. */
	public void insert(ColumnType item, int index) {
		Component component = (Component) item;
		// Removing the item first means the index is checked against the component count without
		// it.
		if (component.getParent() == this) {
			remove(component);
		}
		// An index equal to the count is allowed and appends; -1 also appends, placing the item
		// last, which is painted behind the others.
		add(component, index >= 0 && index <= getComponentCount() ? index : -1);
		repaint(component.getBounds());
	}
}
