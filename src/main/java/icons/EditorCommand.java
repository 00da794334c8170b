/*
 * An abstract Swing action whose enabled state needs both its own flag and an active diagram in
 * the manager's editor. actionPerformed checks this before calling perform, but perform itself
 * does not check.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Base of the diagram editor's commands (see {@link DiagramActionManager}). perform prepares the
 * editor (closes the menus) and does the work (doExecute); a Swing button or menu item bound to
 * the command runs it when enabled. Enabled while a diagram is open in the editor.
 */
abstract class EditorCommand extends AbstractAction {

	private final DiagramActionManager manager;

	EditorCommand(DiagramActionManager actions) {
		this.manager = actions;
	}

	public boolean isEnabled() {
		// This value can change without setEnabled being called, so bound controls learn of the
		// change only through update.
		return super.isEnabled() && manager.editor.getActiveDiagram() != null;
	}

	public void perform() {
		manager.prepareAction();
		doExecute();
	}

	public void actionPerformed(ActionEvent e) {
		if (isEnabled()) {
			perform();
		}
	}

	/** Tells bound controls to ask isEnabled again. */
	public void update() {
		boolean enabled = isEnabled();
		// The old value passed is always the opposite of the new one, so the event is never
		// suppressed as a no-change.
		firePropertyChange("enabled", Boolean.valueOf(!enabled), Boolean.valueOf(enabled));
	}

	protected abstract void doExecute();
}
