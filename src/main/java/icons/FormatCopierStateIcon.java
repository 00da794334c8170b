/*
 * Paints the format copier icon, then asks the toggle handler on every paint whether the copier is
 * on, so the dot follows the state without any listener.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * The format copier's icon that follows the command's state: while the copier is on, a dot is
 * drawn at the icon's lower right corner.
 */
public class FormatCopierStateIcon extends FormatCopierIcon {
	private static final Color ON_COLOR = new Color(0x2E, 0xA0, 0x43);

	private final ToggleActionHandler handler;

	public FormatCopierStateIcon(RibbonMenuBuilder builder, ToggleActionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		super.paintIcon(c, g, x, y);
		if (handler.isSelected()) {
			// The dot is a third of the icon's smaller side, but at least 3 pixels. A 16-pixel
			// icon gets a 5-pixel dot at offset 11; a 6-pixel icon gets a 3-pixel dot.
			int size = Math.max(3, Math.min(getIconWidth(), getIconHeight()) / 3);
			g.setColor(ON_COLOR);
			g.fillOval(x + getIconWidth() - size, y + getIconHeight() - size, size, size);
		}
	}
}
