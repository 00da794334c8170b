/*
 * A single-element command that is also disabled when the project cannot be edited.
 */
package icons;

/**
 * Command that edits the one selected element; it also needs a project that may be changed.
 */
abstract class ElementEditAction extends SingleElementAction {

	private final ActionOwner editOwner;

	ElementEditAction(ActionOwner owner) {
		super(owner);
		this.editOwner = owner;
	}

	public boolean isEnabled() {
		// Both conditions must hold, and the project check is read from the owner's controller at
		// each call.
		return super.isEnabled() && editOwner.controller.isProjectEditable();
	}
}
