/*
 * Base for commands that act on one diagram element. An explicit target wins; otherwise the
 * controller's current selection is read fresh on each call. The command is enabled only while one
 * of the two exists.
 */
package icons;

/**
 * Command on a target element: the element that a popup menu was opened on, or else the
 * selected element. Enabled while there is a target.
 */
abstract class ActionWithTarget extends AbstractCommand {

	private final ActionOwner targetOwner;

	private DiagramElement target;

	ActionWithTarget(ActionOwner owner) {
		this.targetOwner = owner;
		owner.register(this);
	}

	/** Sets the element the command acts on (null: the selected element). */
	public void setTarget(DiagramElement target) {
		this.target = target;
		// update refreshes the enabled state, which depends on the target.
		update();
	}

	public DiagramElement getTarget() {
		return target != null ? target : targetOwner.controller.getSelectedElement();
	}

	public boolean isEnabled() {
		return getTarget() != null;
	}
}
