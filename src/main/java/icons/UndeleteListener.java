/*
 * When the kept deleted use case reports "undeleted", the panel stops watching it and binds to it
 * again with its current actor. The kept use case and its listener are then cleared. Without a
 * kept use case, nothing happens.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class UndeleteListener implements PropertyChangeListener {

	final StoryModelListener parentListener;

	UndeleteListener(StoryModelListener aParentListener) {
		super();
		parentListener = aParentListener;
	}

	public void propertyChange(PropertyChangeEvent e) {
		if ("undeleted".equals(e.getPropertyName())) {
			if (parentListener.owner.previousUseCase != null) {
				parentListener.owner.previousUseCase.removePropertyChangeListener(parentListener.owner.deletedListener);
				// Rebinding happens before previousUseCase is cleared, because that field is the
				// value passed in.
				parentListener.owner.setModel(parentListener.owner.previousUseCase, parentListener.owner.relatedElement, false);
				parentListener.owner.previousUseCase = null;
				parentListener.owner.deletedListener = null;
			}
		}
	}
}
