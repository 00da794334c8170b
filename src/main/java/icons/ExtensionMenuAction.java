/*
 * Only sets the menu label; all behaviour comes from OperationAction.
 */
package icons;

/**
 * The Extensions entry of the Tools menu; this build has no extensions to manage (see
 * OperationAction).
 */
public class ExtensionMenuAction extends OperationAction {
	public ExtensionMenuAction() {
		super("Extensions...");
	}
}
