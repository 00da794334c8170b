/*
 * Opens the filter bar's use case selection popup each time the toggle button fires an action.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupOpenListener implements ActionListener {
    final UseCaseFilterBar owner;
    
    PopupOpenListener(UseCaseFilterBar owner) {
        this.owner = owner;
    }
    
	public void actionPerformed(ActionEvent e) {
		owner.showPopupMenu();
	}
    
}
