/*
 * Base for Flamingo ResizableIcon implementations whose width and height start at a given size, 16
 * by 16 by default. setDimension replaces both values. Subclasses read the protected fields when
 * they paint.
 */
package icons;

import java.awt.Dimension;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A resizable icon drawn at whatever size the button sets: its width and height, the size given
 * at the start (16 by 16 unless said otherwise) until setDimension sets another.
 */
public abstract class SizedIcon implements ResizableIcon {
	/**
	 * Protected so subclasses can paint at the current size without calling the getters.
	 */
	protected int width;
	protected int height;

	protected SizedIcon() {
		this(16, 16);
	}

	protected SizedIcon(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * Both values are copied from the Dimension; no lower or upper bound is applied.
	 */
	public void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
	}

	public int getIconWidth() {
		return width;
	}

	public int getIconHeight() {
		return height;
	}
}
