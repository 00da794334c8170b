/*
 * Creates a "UserInterfaceDiagram" kind diagram labelled "User Interface", gated by the
 * userInterface flag, with an optional prefix.
 */
package icons;

public class UserInterfaceDiagramAction extends DiagramCreateAction {
	
	public UserInterfaceDiagramAction(boolean prefixNew) {
		super("UserInterfaceDiagram", FeatureFlags.userInterface, (prefixNew?"New ":"")+"User Interface", 'I', "icons/VPUML/diagram/userinterface/NewUserInterfacePaper.png");
	}
	
}
