/*
 * Passes every mouse press on the watched component to TransparencyPicker.handlePress, together
 * with the picker it belongs to.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OwnerPressListener extends MouseAdapter {
	final TransparencyPicker owner;
	
	OwnerPressListener(TransparencyPicker owner) {
		this.owner = owner;
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		TransparencyPicker.handlePress(owner, e);
	}
}
