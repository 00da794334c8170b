/*
 * Base for table node types. Subclasses make the views and the highlight painter, while this class
 * paints a view's grid from its header height, row heights and column widths, all scaled by the
 * view's zoom.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;

/**
 * The spec of a kind of table node (e.g. "WFWebTable"): it makes the table views, paints their
 * grid and, when it uses one, their highlight.
 */
public abstract class TableType extends NodeSpec {

	protected TableType(String typeName) {
		super(typeName);
	}

	@Override
	public abstract ShapeView createView(Canvas canvas);

	/** Makes the highlight painter for the view; only asked when usesHighlight is true. */
	protected abstract TableHighlight createHighlight(Graphics2D g, ShapeView view, boolean selected);

	/** Whether the table views of this type paint a highlight. */
	protected boolean usesHighlight() {
		return false;
	}

	/** Paints the highlight of the view, if this type uses one. */
	public void paintHighlight(Graphics2D g, ShapeView view, boolean selected) {
		// createHighlight is not called at all while usesHighlight returns false, which is the
		// default.
		if (usesHighlight()) {
			createHighlight(g, view, selected).paint();
		}
	}

	/**
	 * Paints the grid of the view: a line under the header and under each row but the last, and
	 * between the columns.
	 */
	public void paintGrid(Graphics2D g, TableView view) {
		double zoom = view.getZoom();
		double width = view.getWidth();
		double height = view.getHeight();
		g.setColor(view.getForeground());
		// The stroke width follows the zoom, so lines keep their weight at every scale.
		g.setStroke(new BasicStroke((float) zoom));
		TableHeader header = view.getHeader();
		// Rows start below a visible header; without one, the first row starts at 0 and no header
		// line is drawn.
		double y = header != null && header.isVisible() ? header.getHeaderHeight() * zoom : 0;
		if (y > 0) {
			g.draw(new Line2D.Double(0, y, width, y));
		}
		ArrayList rows = view.getRows();
		// Stopping one short skips the line under the last row, and an empty list draws no lines.
		// For example, header 30, zoom 2 and rows of 20, 20 and 20 give lines at y 60, 100 and
		// 140.
		for (int i = 0; i < rows.size() - 1; i++) {
			y += ((TableRow) rows.get(i)).getHeight() * zoom;
			g.draw(new Line2D.Double(0, y, width, y));
		}
		ArrayList columns = view.getColumns();
		double x = 0;
		// Columns work the same way: widths 50 and 50 at zoom 2 give one line at x 100 and none at
		// the right edge.
		for (int i = 0; i < columns.size() - 1; i++) {
			x += ((TableColumn) columns.get(i)).getWidth() * zoom;
			g.draw(new Line2D.Double(x, 0, x, height));
		}
	}
}
