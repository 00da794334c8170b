/*
 * Keeps a fixed rectangle free in Swing layouts without drawing anything; the size is set when the
 * icon is made.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;

/**
 * An icon that only takes room (16 x 16 unless sized), e.g. in place of a toggle on a leaf row.
 * It paints nothing by design.
 */
public class BlankIcon implements javax.swing.Icon {
	private final int width;
	private final int height;

	public BlankIcon() {
		this(16, 16);
	}

	public BlankIcon(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// transparent: nothing to paint
	}

	public int getIconWidth() {
		// Layouts read only these two numbers, so they alone decide how much room the icon takes.
		return width;
	}

	public int getIconHeight() {
		return height;
	}
}
