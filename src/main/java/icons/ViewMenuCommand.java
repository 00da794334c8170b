/*
 * The constructor only names the operation "View"; everything else comes from OperationAction.
 */
package icons;

/**
 * The View entry of the IDE integration (ViewAction2); this build has no class that does its
 * work, so it tells the user that it is not available (see OperationAction).
 */
public class ViewMenuCommand extends OperationAction {
	public ViewMenuCommand() {
		super("View");
	}
}
