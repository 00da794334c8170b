/*
 * Adds zoomed padding to PaneItem: the preferred size grows by the padding, and paint shrinks the
 * content rectangle by it before the base class draws.
 */
package icons;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

/** A pane item with padding (unzoomed pixels) around its icon and text. */
public abstract class InsetItem extends PaneItem {
	private Insets padding = new Insets(0, 0, 0, 0);

	public void setPadding(Insets padding) {
		// Cloned, so later changes to the caller's Insets do not reach this item; null resets the
		// padding to none.
		this.padding = padding == null ? new Insets(0, 0, 0, 0) : (Insets) padding.clone();
	}

	@Override
	Dimension getPreferredSize(FontMetrics metrics, double zoom) {
		Dimension size = super.getPreferredSize(metrics, zoom);
		// Each pair of sides is scaled and rounded once; for example, left 3 plus right 2 at zoom
		// 1.5 adds round(7.5) = 8 pixels.
		size.width += (int) Math.round((padding.left + padding.right) * zoom);
		size.height += (int) Math.round((padding.top + padding.bottom) * zoom);
		return size;
	}

	@Override
	void paint(Graphics2D g, Rectangle content, double zoom) {
		int left = (int) Math.round(padding.left * zoom);
		int top = (int) Math.round(padding.top * zoom);
		super.paint(g, new Rectangle(content.x + left, content.y + top,
				content.width - left - (int) Math.round(padding.right * zoom),
				content.height - top - (int) Math.round(padding.bottom * zoom)), zoom);
	}
}
