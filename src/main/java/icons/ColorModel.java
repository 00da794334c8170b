/*
 * Holds one mutable colour, null until set; ColorButton reads and writes its colour only through
 * this holder.
 */
package icons;

import java.awt.Color;

/**
 * Stored state of a colour (e.g. the fill colour of a drawn node), kept for undo and for syncing
 * with the node.
 */
public class ColorModel {
	private Color color;

	public ColorModel() {
	}

	public ColorModel(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
