/*
 * Listens to a power type element and asks the generalization set controller to rebuild its label
 * whenever the element's name or nickname changes. Other property changes are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GeneralizationSetNameListener implements PropertyChangeListener {

	final GeneralizationSetController presenter;
	
	GeneralizationSetNameListener(GeneralizationSetController controller) {
		presenter = controller;
	}

	public void propertyChange(PropertyChangeEvent event) {
		String propertyName = event.getPropertyName();
		if("name".equals(propertyName) || "nickname".equals(propertyName)) {
			presenter.updateLabel();
		}
	}

}
