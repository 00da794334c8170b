/*
 * Supplies the listeners behind an element's stereotype entries. An AddStereotypeAction3 adds a
 * given stereotype. Ensuring by name uses two different classes: EnsureStereotypeAction4 for the
 * plain ensure and EnsureStereotypeAction5 for the name entry.
 */
package icons;

import com.vp.plugin.model.IStereotype;
import java.awt.event.ActionListener;

/**
 * A stereotype owner (see StereotypeDialogOwner) with the add and ensure actions of the third stereotype menu.
 */
public class OwnerDialog3 extends StereotypeDialogOwner {

	public OwnerDialog3(ModelElement2 element) {
		super(element);
	}

	public ActionListener createAddAction(IStereotype stereotype) {
		return new AddStereotypeAction3(this, stereotype);
	}

	public ActionListener createEnsureAction(String name) {
		return new EnsureStereotypeAction4(this, name);
	}

	/**
	 * Unlike createEnsureAction, this one builds a separate action class, so the two ensure
	 * entries can act differently.
	 */
	public ActionListener createEnsureNameAction(String name) {
		return new EnsureStereotypeAction5(this, name);
	}
}
