/*
 * Base for commands that register with their ActionOwner when created. When performed, they first
 * dismiss the owner's menus and then run the subclass's runAction.
 */
package icons;

/**
 * Command of the main window that closes the open menus and does its work at once (runAction).
 */
abstract class SimpleAction extends AbstractCommand {

	private final ActionOwner simpleOwner;

	SimpleAction(ActionOwner owner) {
		this.simpleOwner = owner;
		// Registration happens in the constructor, so each subclass instance is known to the owner
		// as soon as it exists.
		owner.register(this);
	}

	public void perform() {
		// The menus are dismissed before runAction starts.
		simpleOwner.dismissMenus();
		runAction();
	}

	protected abstract void runAction();
}
