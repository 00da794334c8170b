/*
 * Toggles the spec view's grid detail area from a menu item, keeping the toolbar toggle button in
 * step.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class ConfigureGridAction implements ActionListener {
	final SpecPopupMenuBuilder builder;

	ConfigureGridAction(SpecPopupMenuBuilder builder){
		this.builder=builder;
	}

	public void actionPerformed(ActionEvent e) {
		SpecView owner=builder.getOwner();
		AbstractButton toggle = owner.getToggleButton();
		// The new state is the inverse of the toolbar button, so the button and the detail area
		// agree afterwards.
		boolean selected = ! toggle.isSelected();
		toggle.setSelected(selected);
		owner.setDetailVisible(selected);
		if (selected) {
			owner.getNameText().requestFocus();
		}
	}
}
