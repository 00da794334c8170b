/*
 * Supplies the listeners behind an element's stereotype entries. An AddStereotypeAction5 adds a
 * given stereotype. Ensuring by name uses two different classes: EnsureStereotypeAction8 for the
 * plain ensure and EnsureStereotypeAction9 for the name entry.
 */
package icons;

import com.vp.plugin.model.IStereotype;
import java.awt.event.ActionListener;

/**
 * A stereotype owner (see StereotypeDialogOwner) with the add and ensure actions of the fourth stereotype menu.
 */
public class OwnerDialog4 extends StereotypeDialogOwner {

	public OwnerDialog4(ModelElement2 element) {
		super(element);
	}

	public ActionListener createAddAction(IStereotype stereotype) {
		return new AddStereotypeAction5(this, stereotype);
	}

	public ActionListener createEnsureAction(String name) {
		return new EnsureStereotypeAction8(this, name);
	}

	/**
	 * Unlike createEnsureAction, this one builds a separate action class, so the two ensure
	 * entries can act differently.
	 */
	public ActionListener createEnsureNameAction(String name) {
		return new EnsureStereotypeAction9(this, name);
	}
}
