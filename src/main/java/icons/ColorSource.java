/*
 * Picks the link colour for a view. A ComponentNode's own font colour wins when it is set; a node
 * with no font colour, and any other kind of view, gets blue.
 */
package icons;

import java.awt.Color;

/**
 * Gives the colour glossary term links are shown in inside a view: the font colour of the view
 * when it has one, else blue.
 */
public class ColorSource {
	private final ComponentState view;

	public ColorSource(ComponentState view) {
		this.view = view;
	}

	public Color getColor() {
		if (view instanceof ComponentNode) {
			Color color = ((ComponentNode) view).getFontColor();
			if (color != null) {
				return color;
			}
		}
		return Color.BLUE;
	}
}
