/*
 * Draws a scaled-down copy of a diagram's views and, if asked, a rectangle marking the part its
 * editor's viewport shows. updateLayout must run after the panel is resized or the diagram
 * changes, because only it sets the scale and the content size. Until then the scale is 1. The
 * diagram is looked up through source on every call, so a null holder, context or diagram just
 * paints the background.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The small picture of a whole diagram that a diagram overview window shows: the diagram of
 * {@link #source} scaled down to fit the panel, with the part its editor shows outlined.
 */
public class DiagramOverviewCanvas extends JPanel {

	private static final Color VISIBLE_AREA_COLOR = new Color(0x48, 0x6a, 0x8f);

	/** What holds the diagram shown; nothing is drawn while it is null. */
	DiagramHolder source;

	private final boolean shrinkOnly;
	private final boolean showVisibleArea;
	private boolean focusLocked;
	/**
	 * The factor from diagram coordinates to panel pixels, set by updateLayout.
	 */
	private double scale = 1.0;
	private int contentWidth;
	private int contentHeight;

	/**
	 * @param shrinkOnly the diagram is drawn at most at its own size, never enlarged
	 * @param showVisibleArea the part of the diagram its editor shows is outlined
	 */
	public DiagramOverviewCanvas(boolean shrinkOnly, boolean showVisibleArea) {
		this.shrinkOnly = shrinkOnly;
		this.showVisibleArea = showVisibleArea;
		setBackground(Color.WHITE);
		setOpaque(true);
	}

	/** The diagram shown, or null. */
	public DiagramElement3 getDiagram() {
		DiagramContext context = source == null ? null : source.getDiagramContext();
		return context == null ? null : context.getDiagram();
	}

	/** Whether the canvas keeps the focus: focus traversal keys (Tab) do not move it away. */
	public boolean isFocusLocked() {
		return focusLocked;
	}

	public void setFocusLocked(boolean locked) {
		focusLocked = locked;
		setFocusTraversalKeysEnabled(!locked);
	}

	/**
	 * Fits the diagram into the panel's current size, keeping its proportions, and works out the
	 * size the drawing then takes (see {@link #getContentWidth()}).
	 */
	public void updateLayout() {
		Insets insets = getInsets();
		// At least 1, so a panel with no room still gives a positive scale instead of zero.
		int room = Math.max(1, getWidth() - insets.left - insets.right);
		int roomHeight = Math.max(1, getHeight() - insets.top - insets.bottom);
		Rectangle extent = diagramExtent();
		if (extent == null) {
			scale = 1.0;
			contentWidth = room + insets.left + insets.right;
			contentHeight = roomHeight + insets.top + insets.bottom;
		} else {
			// The smaller factor makes both sides fit; e.g. a 1000 by 500 diagram in 200 by 200 of
			// room gives min(0.2, 0.4) = 0.2, which draws it at 200 by 100.
			scale = Math.min(room / (double) extent.width, roomHeight / (double) extent.height);
			if (shrinkOnly) {
				// With shrinkOnly, a diagram smaller than the room is drawn at its own size
				// instead of being enlarged.
				scale = Math.min(scale, 1.0);
			}
			contentWidth = (int) Math.ceil(extent.width * scale) + insets.left + insets.right;
			contentHeight = (int) Math.ceil(extent.height * scale) + insets.top + insets.bottom;
		}
		repaint();
	}

	/** The width of the drawing as last laid out, borders included. */
	public int getContentWidth() {
		return contentWidth;
	}

	/** The height of the drawing as last laid out, borders included. */
	public int getContentHeight() {
		return contentHeight;
	}

	/** The area from the diagram's origin to the far corner of its views, or null when empty. */
	private Rectangle diagramExtent() {
		DiagramElement3 diagram = getDiagram();
		if (diagram == null) {
			return null;
		}
		Rectangle union = null;
		for (ComponentState view : diagram.getChildren()) {
			union = union == null ? view.getBounds() : union.union(view.getBounds());
		}
		// Views that lie wholly above or left of the origin give no extent, so a returned extent
		// always has a positive width and height, and the scale division never divides by zero.
		if (union == null || union.x + union.width <= 0 || union.y + union.height <= 0) {
			return null;
		}
		// The extent starts at 0,0, not at the views' top-left corner, so any empty space before
		// the first view is drawn too.
		return new Rectangle(0, 0, union.x + union.width, union.y + union.height);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		DiagramElement3 diagram = getDiagram();
		if (diagram == null) {
			return;
		}
		Insets insets = getInsets();
		// The translate and scale go to a copy of the graphics, so the outline drawn on g
		// afterwards is in unscaled panel pixels.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.translate(insets.left, insets.top);
			g2.scale(scale, scale);
			Canvas.paintViews(g2, diagram, null);
		} finally {
			g2.dispose();
		}
		DiagramEditor editor = diagram.getEditor();
		if (showVisibleArea && editor != null && editor.getZoom() > 0) {
			JScrollPane scrollPane = editor.getScrollPane();
			Rectangle shown = scrollPane.getViewport().getViewRect();
			// The viewport rectangle is in the editor's zoomed pixels; dividing by the zoom gives
			// diagram units, and multiplying by scale gives canvas pixels. E.g. zoom 2 and scale
			// 0.25 give a factor of 0.125.
			double factor = scale / editor.getZoom();
			g.setColor(VISIBLE_AREA_COLOR);
			g.drawRect(insets.left + (int) (shown.x * factor), insets.top + (int) (shown.y * factor),
					(int) (shown.width * factor), (int) (shown.height * factor));
		}
	}
}
