/*
 * Abstract tool palette whose title and tools come from subclasses; its icon is loaded from a path
 * built from paletteKey, and toString returns the title, so lists show the palette by name.
 */
package icons;

import javax.swing.ImageIcon;

/**
 * A palette of diagram tools: a category of the diagram toolbar with a title and an icon, which a
 * {@link PaletteBuilder} fills by calling {@link #addItems}.
 */
public abstract class AbstractPalette implements PaletteSpec {

	/** The title of the palette's category. */
	public abstract String getTitle();

	/** Adds the palette's tools to the category through the builder. */
	public abstract void addItems(ModelFilter filter, PaletteBuilder builder);

	/** The icon of the category: the image named after the palette key. */
	public ImageIcon getIcon() {
		// Example: a paletteKey of "uml" loads icons/VPUML/diagram/uml.png.
		return ImageLoader.load("icons/VPUML/diagram/" + paletteKey() + ".png");
	}

	public String toString() {
		return getTitle();
	}
}
