/*
 * An Icon for a grid view's New button that reports the base icon's size. When exactly one model
 * type is listed, it paints that type's icon and then the base icon at half size in the lower
 * right quarter.
 */
package app;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The icon of a grid view's New button: the base icon, over the lower right of the icon of the
 * model type when the view lists exactly one type.
 */
class TypeIcon implements Icon {
	private final Icon typeIcon;
	private final Icon base;

	TypeIcon(String[] modelTypes, Icon base) {
		this.base = base;
		// A null array, or any count other than one, leaves typeIcon null, and only the base icon
		// is painted.
		this.typeIcon = modelTypes != null && modelTypes.length == 1
				? icons.BpmnIconFactory.getInstance().getIconWithFallback(modelTypes[0]) : null;
	}

	public int getIconWidth() {
		return base.getIconWidth();
	}

	public int getIconHeight() {
		return base.getIconHeight();
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (typeIcon == null) {
			base.paintIcon(c, g, x, y);
			return;
		}
		typeIcon.paintIcon(c, g, x, y);
		// A copy of the graphics is used so that the translate and scale do not affect the
		// caller's graphics; it is disposed in the finally block.
		Graphics small = g.create();
		try {
			int w = getIconWidth();
			int h = getIconHeight();
			// For a 16 by 16 base icon, the half-size base is drawn as 8 by 8 starting at (x+8,
			// y+8).
			small.translate(x + w / 2, y + h / 2);
			((java.awt.Graphics2D) small).scale(0.5, 0.5);
			base.paintIcon(c, small, 0, 0);
		} finally {
			small.dispose();
		}
	}
}
