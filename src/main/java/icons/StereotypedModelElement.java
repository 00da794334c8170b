/*
 * Wraps a model element so the stereotype menu can build its actions. Each factory method returns
 * a new ActionListener of its own kind, holding this wrapper and the stereotype or name. Nothing
 * runs here: the actions reach the element later through the package-visible model field.
 */
package icons;

import com.vp.plugin.model.IStereotype;
import java.awt.event.ActionListener;

/**
 * A model element as the stereotype menu of the plug-in API acts on it: the menu's actions add a
 * stereotype to the element, or make sure it has the stereotype of a name.
 */
class StereotypedModelElement {
	final ModelElement model;

	StereotypedModelElement(ModelElement model) {
		this.model = model;
	}

	/** The action that adds the stereotype (a wrapped model stereotype) to the element. */
	ActionListener createAddAction(IStereotype stereotype) {
		return new ModelStereotypeAddAction(this, stereotype);
	}

	/** The action that gives the element the stereotype of the name unless it has it. */
	ActionListener createEnsureAction(String stereotypeName) {
		return new ModelStereotypeEnsureAction(this, stereotypeName);
	}

	/** As {@link #createEnsureAction}, for a name chosen from the menu's list of names. */
	ActionListener createNameEnsureAction(String stereotypeName) {
		return new ModelStereotypeNameEnsureAction(this, stereotypeName);
	}
}
