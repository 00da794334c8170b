/*
 * Paints a table view's highlight in two steps that share state through subclass fields: prepare
 * works out the area from the view, then paintBackground fills it. The type, graphics, view and
 * selection are fixed at construction.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

/**
 * Paints the highlight of a table view (e.g. behind its header) when its table type uses one.
 * prepare works out what to highlight from the view; paintBackground fills it.
 */
public abstract class TableHighlight {
	protected final TableType type;
	protected final Graphics2D graphics;
	protected final ShapeView view;
	protected final boolean selected;
	/** The outline of the view, in its own coordinates. */
	protected final Shape outline;

	protected TableHighlight(TableType type, Graphics2D graphics, ShapeView view, boolean selected) {
		this.type = type;
		this.graphics = graphics;
		this.view = view;
		this.selected = selected;
		// The outline is taken from the view's size once, at construction, so a later resize is
		// not reflected.
		this.outline = new Rectangle2D.Double(0, 0, view.getWidth(), view.getHeight());
	}

	/** Works out the highlight for the view. */
	protected abstract void prepare(ShapeView view);

	/** Fills the highlight prepared before. */
	protected abstract void paintBackground(Graphics2D g);

	public void paint() {
		// prepare must run first, since paintBackground fills what it prepared, and both use the
		// graphics given at construction.
		prepare(view);
		paintBackground(graphics);
	}
}
