/*
 * An icon that paints one of two icons depending on a highlighted flag. Its size is the larger of
 * the two in each direction, so switching the flag never changes the space it takes. Setting the
 * flag does not repaint anything: the component that shows the icon must be repainted to see the
 * change.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon with a normal and a highlighted look; setHighlighted() chooses which one is painted.
 */
public class ToggleIcon implements Icon {

	private final Icon normal;
	private final Icon highlightedIcon;
	private boolean highlighted;

	public ToggleIcon(Icon normal, Icon highlightedIcon) {
		this.normal = normal;
		this.highlightedIcon = highlightedIcon;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	private Icon current() {
		return highlighted ? highlightedIcon : normal;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		current().paintIcon(c, g, x, y);
	}

	public int getIconWidth() {
		// For example, a 16-wide normal icon and an 18-wide highlighted one always report 18, so
		// the layout does not move when the flag flips.
		return Math.max(normal.getIconWidth(), highlightedIcon.getIconWidth());
	}

	public int getIconHeight() {
		return Math.max(normal.getIconHeight(), highlightedIcon.getIconHeight());
	}
}
