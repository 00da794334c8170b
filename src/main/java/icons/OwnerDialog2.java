/*
 * Supplies the listeners behind an element's stereotype entries. An AddStereotypeAction2 adds a
 * given stereotype. Ensuring by name uses two different classes: EnsureStereotypeAction2 for the
 * plain ensure and EnsureStereotypeAction3 for the name entry.
 */
package icons;

import com.vp.plugin.model.IStereotype;
import java.awt.event.ActionListener;

/**
 * A stereotype owner (see StereotypeDialogOwner) with the add and ensure actions of the second stereotype menu.
 */
public class OwnerDialog2 extends StereotypeDialogOwner {

	public OwnerDialog2(ModelElement2 element) {
		super(element);
	}

	public ActionListener createAddAction(IStereotype stereotype) {
		return new AddStereotypeAction2(this, stereotype);
	}

	public ActionListener createEnsureAction(String name) {
		return new EnsureStereotypeAction2(this, name);
	}

	/**
	 * Unlike createEnsureAction, this one builds a separate action class, so the two ensure
	 * entries can act differently.
	 */
	public ActionListener createEnsureNameAction(String name) {
		return new EnsureStereotypeAction3(this, name);
	}
}
