/*
 * Keeps a shape's presentation in step with its model's stereotypes. When attached to a model it
 * listens for changes to the model's stereotypes property, and on each change moves its own name
 * listener onto the stereotypes now applied. A rename of one of those stereotypes asks the owner
 * for a presentation update with true, and handleEvent lets the owner pass on tagged-value events,
 * which give an update with false. modelAttached starts the listening and detach ends it, so no
 * listener is left behind on the model or its stereotypes.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Installs the listeners a shape needs besides the one on its model: it follows the names of the
 * model's stereotypes, so that the stereotype caption stays right when a stereotype is renamed,
 * and takes the model events about tagged values, which the caption also shows.
 */
public class EventDelegate implements PropertyChangeListener {
	private final ShapeModelListener owner;
	/**
	 * The stereotypes this delegate is listening to, kept so their listeners can still be removed
	 * after the model's own list has changed.
	 */
	private final List<ModelElement2> stereotypes = new ArrayList<ModelElement2>();
	private ModelElement2 model;
	/** Re-installs the stereotype listeners when the model's stereotypes change. */
	private final PropertyChangeListener stereotypesListener = evt -> {
		if ("stereotypes".equals(evt.getPropertyName())) {
			listenToStereotypes();
		}
	};

	public EventDelegate(ShapeModelListener owner) {
		this.owner = owner;
	}

	/** Moves the stereotype listeners to the stereotypes of the model just attached. */
	public void modelAttached(ModelElement2 model) {
		// Detaching first removes every listener from the previous model, so attaching the same
		// model again does not add a second listener.
		detach();
		this.model = model;
		if (model != null) {
			model.addPropertyChangeListener(stereotypesListener);
		}
		// With a null model this leaves no stereotype being watched.
		listenToStereotypes();
	}

	private void listenToStereotypes() {
		// Old listeners come off first, so a stereotype that stays applied after the change is not
		// listened to twice.
		for (ModelElement2 stereotype : stereotypes) {
			stereotype.removePropertyChangeListener(this);
		}
		stereotypes.clear();
		ElementCollection applied = model == null ? null
				: model.getModelPropertyAsCompositeMetaModelElementCollection("stereotypes", false);
		if (applied != null) {
			for (Iterator it = applied.metaModelElementIterator(); it.hasNext();) {
				Object next = it.next();
				// Only ModelElement2 entries can take a listener; other items in the collection
				// are skipped.
				if (next instanceof ModelElement2) {
					ModelElement2 stereotype = (ModelElement2) next;
					stereotype.addPropertyChangeListener(this);
					stereotypes.add(stereotype);
				}
			}
		}
	}

	/**
	 * Takes a model event no branch of the shape listener handled: a change of tagged values
	 * refreshes the presentation.
	 *
	 * @return whether the event was handled
	 */
	public boolean handleEvent(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();
		if ("taggedValues".equals(propName)) {
			owner.updatePresentation(false);
			// Returning true tells the caller the event was taken; any other property name returns
			// false and is left to the caller.
			return true;
		}
		return false;
	}

	/** A stereotype of the model was renamed. */
	public void propertyChange(PropertyChangeEvent evt) {
		if ("name".equals(evt.getPropertyName())) {
			owner.updatePresentation(true);
		}
	}

	/** Removes the listeners from the model and its stereotypes. */
	public void detach() {
		if (model != null) {
			model.removePropertyChangeListener(stereotypesListener);
			model = null;
		}
		for (ModelElement2 stereotype : stereotypes) {
			stereotype.removePropertyChangeListener(this);
		}
		stereotypes.clear();
	}
}
