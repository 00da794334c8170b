/*
 * Plug-in side of a stereotype editor. It holds the meta model element of a given element and
 * makes action listeners, each bound to this owner, that add a wrapped stereotype or make sure a
 * stereotype of a given name is present.
 */
package icons;

import com.vp.plugin.model.IStereotype;
import java.awt.event.ActionListener;

/**
 * The plug-in side of an element whose stereotypes are edited through a dialog or menu: it holds
 * the element and makes the actions that add a stereotype to it or make sure it has the
 * stereotype of a name.
 */
public class StereotypeDialogOwner {
	/** The element whose stereotypes are edited. */
	final ModelElement editor;

	public StereotypeDialogOwner(ModelElement2 element) {
		// Keeps the element's meta model element, not the element itself; a null element gives a
		// null editor, which the actions still receive through this owner.
		this.editor = element == null ? null : element.getMetaModelElement();
	}

	public ModelElement getElement() {
		return editor;
	}

	/** The action that adds the stereotype (a wrapped model stereotype) to the element. */
	public ActionListener createAddAction(IStereotype stereotype) {
		// Each call makes a new action bound to this owner.
		return new AddStereotypeAction4(this, stereotype);
	}

	/** The action that gives the element the stereotype of the name unless it has it. */
	public ActionListener createEnsureAction(String name) {
		return new EnsureStereotypeAction6(this, name);
	}

	/** As {@link #createEnsureAction}, for a name picked from the list of known stereotypes. */
	public ActionListener createEnsureNameAction(String name) {
		return new EnsureStereotypeAction7(this, name);
	}
}
