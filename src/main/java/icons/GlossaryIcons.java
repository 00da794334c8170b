/*
 * Builds the shared menu icon once, when the class is loaded, by sizing a GlossaryIcon to 16 by 16
 * pixels.
 */
package icons;

import java.awt.Dimension;

import javax.swing.Icon;

/**
 * Icons of the glossary menus.
 */
public final class GlossaryIcons {

	/** The glossary icon at menu size (16 x 16). */
	public static final Icon GLOSSARY_ICON = createIcon(16);

	private GlossaryIcons() {
	}

	private static Icon createIcon(int size) {
		GlossaryIcon icon = new GlossaryIcon();
		icon.setDimension(new Dimension(size, size));
		return icon;
	}
}
