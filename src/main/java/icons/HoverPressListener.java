/*
 * Mouse adapter that copies entering, leaving, pressing and releasing onto a panel's hovered and
 * pressed flags, which choose the marker icon the panel paints.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverPressListener extends MouseAdapter {
	final ItemStackPanel panel;

	HoverPressListener(ItemStackPanel component) {
		super();
		panel = component;
	}

	public void mouseEntered(MouseEvent e) {
		panel.setHovered(true);
	}
	
	public void mouseExited(MouseEvent e) {
		panel.setHovered(false);
	}
	
	public void mousePressed(MouseEvent e) {
		panel.setPressed(true);
	}
	
	public void mouseReleased(MouseEvent e) {
		panel.setPressed(false);
	}
}
