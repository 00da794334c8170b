/*
 * Hands the builder's spec view to the shared column configuration routine when the menu item is
 * clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigureColumnsAction implements ActionListener {
	final SpecPopupMenuBuilder builder;
	ConfigureColumnsAction(SpecPopupMenuBuilder builder){
		this.builder=builder;
	}
	public void actionPerformed(ActionEvent e) {
		SpecViewActions.configureColumns(builder.getOwner());		
	}
}
