/*
 * Handles the remove buttons of filter chips. When a button inside a UseCaseItem fires, that chip
 * is removed from the owning filter bar.
 */
package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemRemoveListener implements ActionListener {
    final UseCaseFilterBar owner;
    
    ItemRemoveListener(UseCaseFilterBar owner) {
        this.owner = owner;
    }
    
	/**
	 * Events from any other source, or from a button whose parent is not a chip, are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof FlatButton) {
			Container parent = ((FlatButton) source).getParent();
			if (parent instanceof UseCaseItem)
				owner.removeItem((UseCaseItem) parent);
		}
	}
    
}
