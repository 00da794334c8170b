/*
 * Asks the builder's spec view to refresh its table when the menu item is clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
	final SpecPopupMenuBuilder builder;
	RefreshAction(SpecPopupMenuBuilder builder){
		this.builder=builder;
	}
	public void actionPerformed(ActionEvent e) {
		builder.getOwner().refreshTable();
	}
}
