/*
 * Gives each stereotype menu entry of the first kind its listener. Adding a stereotype builds an
 * AddStereotypeAction1 bound to this owner. Both ensure entries build an EnsureStereotypeAction1
 * for the given name.
 */
package icons;

import com.vp.plugin.model.IStereotype;
import java.awt.event.ActionListener;

/**
 * A stereotype owner (see StereotypeDialogOwner) whose actions are those of the first stereotype menu: add a stereotype, ensure one by name (the known-name action is the same).
 */
public class OwnerDialog1 extends StereotypeDialogOwner {

	public OwnerDialog1(ModelElement2 element) {
		super(element);
	}

	public ActionListener createAddAction(IStereotype stereotype) {
		return new AddStereotypeAction1(this, stereotype);
	}

	public ActionListener createEnsureAction(String name) {
		return new EnsureStereotypeAction1(this, name);
	}

	/**
	 * Same action class and arguments as createEnsureAction, so for this owner the two ensure
	 * entries behave alike.
	 */
	public ActionListener createEnsureNameAction(String name) {
		return new EnsureStereotypeAction1(this, name);
	}
}
