/*
 * Provides a base for commands that register with an owner. perform closes the owner's menus and
 * then runs execute, and actionPerformed does the same, but only when the command is enabled.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Base of the main window's commands whose work is done in execute (see {@link ViewAction},
 * {@link SingleElementAction}): perform closes the open menus and runs the work, and a Swing
 * button or menu item bound to the command runs it when enabled.
 */
abstract class OwnedAction extends AbstractAction {

	private final ActionOwner commandOwner;

	OwnedAction(ActionOwner owner) {
		this.commandOwner = owner;
		owner.register(this);
	}

	public void perform() {
		commandOwner.dismissMenus();
		execute();
	}

	public void actionPerformed(ActionEvent e) {
		if (isEnabled()) {
			perform();
		}
	}

	/** Tells bound controls to ask isEnabled again. */
	public void update() {
		boolean enabled = isEnabled();
		// The old and new values always differ, so the event is never suppressed as a non-change.
		firePropertyChange("enabled", Boolean.valueOf(!enabled), Boolean.valueOf(enabled));
	}

	protected abstract void execute();
}
