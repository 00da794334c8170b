/*
 * Base for owned actions that are enabled only while the owner's controller reports a selected
 * element.
 */
package icons;

/**
 * Command on the one selected element; enabled while exactly one element is selected.
 */
abstract class SingleElementAction extends OwnedAction {

	private final ActionOwner elementOwner;

	SingleElementAction(ActionOwner owner) {
		super(owner);
		this.elementOwner = owner;
	}

	public boolean isEnabled() {
		// Checked on every call rather than cached, so it follows the selection as it changes.
		return elementOwner.controller.getSelectedElement() != null;
	}
}
