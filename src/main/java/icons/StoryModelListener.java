/*
 * Reacts when the panel's use case reports "deleted". The panel keeps that use case as
 * previousUseCase, watches it through an UndeleteListener, and is rebound with no use case but the
 * same actor.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StoryModelListener implements PropertyChangeListener {

	final StoryPanel owner;

	StoryModelListener(StoryPanel aPanel) {
		super();
		owner = aPanel;
	}

	public void propertyChange(PropertyChangeEvent e) {
		if ("deleted".equals(e.getPropertyName())) {
			// The undelete listener is created once and reused for later deletions.
			if (owner.deletedListener == null) {
				owner.deletedListener = new UndeleteListener(this);
			}
			owner.useCase.addPropertyChangeListener(owner.deletedListener);
			owner.previousUseCase = owner.useCase;
			owner.setModel(null, owner.relatedElement, false);
		}
	}
}
