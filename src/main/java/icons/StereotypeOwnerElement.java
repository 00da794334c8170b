/*
 * Model element with a stereotype menu whose actions make sure the element has the stereotype of a
 * chosen name.
 */
package icons;

import java.awt.event.ActionListener;

/**
 * A model element whose stereotype menu offers the names of stereotypes to give it (see
 * {@link StereotypedModelElement}); the menu's actions make sure the element has the stereotype.
 */
class StereotypeOwnerElement extends StereotypedModelElement {
	StereotypeOwnerElement(ModelElement model) {
		super(model);
	}

	/** The action that gives the element the stereotype of the name unless it has it. */
	ActionListener createStereotypeAction(String stereotypeName) {
		// Each call makes a new action bound to this element.
		return new StereotypeEnsureAction(this, stereotypeName);
	}
}
