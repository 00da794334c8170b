package icons;

/**
 * Command that shows one of the main window's panes (the model tree, the property pane...).
 * Panes can be shown whatever the project state.
 */
abstract class ViewAction extends OwnedAction {

	ViewAction(ActionOwner owner) {
		super(owner);
	}
}
