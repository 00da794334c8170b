/*
 * Routes a list's "selectedItem" property changes to two places. A new value that is null or an
 * ImageBoxComponent goes to the view's details panel. The shared ApplicationController then gets
 * the diagram of a DiagramThumbnail selection, or null for any other value.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ItemSelectionListener implements PropertyChangeListener {

	final BrowseView view;
	
	ItemSelectionListener(BrowseView view) {
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		String name = e.getPropertyName();
		if ("selectedItem".equals(name)) {
			Object o = e.getNewValue();
			if (o == null || o instanceof ImageBoxComponent) {
				view.details.showItem((ImageBoxComponent) o);
			}
			
			// Stays null unless the new value is a DiagramThumbnail, so clearing the selection
			// also clears the controller's diagram.
			DiagramElement element = null;
			if (o instanceof DiagramThumbnail) {
				DiagramThumbnail dt = (DiagramThumbnail) o;
				element = dt.getDiagram();
			}
			
			ApplicationController conteoller = ApplicationController.getInstance();
			conteoller.setDiagram(element);
		}
	}

}
