/*
 * Leaves text and element to subclasses and provides measuring and painting of an icon plus text
 * at a zoom factor. The layout calls getPreferredSize, then places the item with setItemBounds.
 * The pane calls paint with the zoomed font already set on the graphics.
 */
package icons;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.Icon;

/**
 * One row of an {@link ItemPane}: an icon and a text. Its bounds are set by the layout of its
 * group, in the pane's (zoomed) pixels.
 */
public abstract class PaneItem {
	private final Rectangle bounds = new Rectangle();
	private Icon icon;
	private boolean selectable = true;
	private int spacing = 4;

	/** The text the item shows. */
	public abstract String getText();

	/** The model element the item stands for, or null when it stands for none. */
	public abstract ModelElement2 getElement();

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	/** The gap between the icon and the text, in unzoomed pixels. */
	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	/** The item's bounds in the pane, in zoomed pixels. */
	public Rectangle getItemBounds() {
		// Returns a copy, so changing the returned rectangle does not move the item.
		return new Rectangle(bounds);
	}

	void setItemBounds(int x, int y, int width, int height) {
		bounds.setBounds(x, y, width, height);
	}

	/** The size the item needs with the metrics of the pane's (zoomed) font. */
	Dimension getPreferredSize(FontMetrics metrics, double zoom) {
		// Icon sizes are scaled and rounded up: a 16-pixel icon takes 24 at zoom 1.5 and
		// ceil(20.8) = 21 at zoom 1.3.
		int iconWidth = icon == null ? 0 : (int) Math.ceil(icon.getIconWidth() * zoom);
		int iconHeight = icon == null ? 0 : (int) Math.ceil(icon.getIconHeight() * zoom);
		String text = getText();
		int textWidth = text == null ? 0 : metrics.stringWidth(text);
		// The gap appears only when there is both an icon and non-empty text; spacing 4 at zoom
		// 1.5 gives round(6.0) = 6.
		int gap = icon != null && textWidth > 0 ? (int) Math.round(spacing * zoom) : 0;
		// The height is the taller of the icon and the font's line height.
		return new Dimension(iconWidth + gap + textWidth, Math.max(iconHeight, metrics.getHeight()));
	}

	/** Paints the icon and the text inside the content bounds. */
	void paint(Graphics2D g, Rectangle content, double zoom) {
		FontMetrics metrics = g.getFontMetrics();
		int x = content.x;
		if (icon != null) {
			int width = (int) Math.ceil(icon.getIconWidth() * zoom);
			int height = (int) Math.ceil(icon.getIconHeight() * zoom);
			// The icon is painted through a copy translated and clipped to the icon box, centred
			// vertically in the content, so scaling that copy leaves g's transform untouched.
			Graphics2D iconGraphics = (Graphics2D) g.create(x, content.y + (content.height - height) / 2, width, height);
			iconGraphics.scale(zoom, zoom);
			icon.paintIcon(null, iconGraphics, 0, 0);
			iconGraphics.dispose();
			// The text starts after the icon and the zoomed gap, matching the width
			// getPreferredSize measured.
			x += width + (int) Math.round(spacing * zoom);
		}
		String text = getText();
		if (text != null) {
			// The baseline centres the line height in the content: with content.y 10, height 30,
			// line height 16 and ascent 12, it is 10 + 7 + 12 = 29.
			g.drawString(text, x, content.y + (content.height - metrics.getHeight()) / 2 + metrics.getAscent());
		}
	}
}
