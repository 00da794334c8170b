/*
 * Hands the event's new value to the view's details column, whatever property fired it. The value
 * must be an ImageBoxComponent or null, or the cast fails.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the item that became selected in a BrowseView's list in the view's details column.
 */
class BrowseItemSelectionListener implements PropertyChangeListener {

	private final BrowseView view;

	BrowseItemSelectionListener(BrowseView view) {
		this.view = view;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		view.details.showItem((ImageBoxComponent) evt.getNewValue());
	}
}
