/*
 * Adds a "Message Operation Signature" submenu to an interaction diagram's presentation options.
 * It holds check items for arguments, parameter names and parameter types. Each item starts from
 * the diagram's current setting and gets its action through getOptionItem, looked up by the same
 * key it was created with.
 */
package icons;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

/**
 * The message options of an interaction diagram's presentation options: whether the operation
 * signatures of messages show their arguments, parameter names and parameter types.
 */
public class MessageOptionsMenu extends PresentationOptionsMenu {

	public MessageOptionsMenu(InteractionDiagram diagram, MenuOwner module) {
		super(diagram, module);
	}

	protected void fillMenu(JMenu menu, Messages msgs) {
		InteractionDiagram diagram = (InteractionDiagram) this.diagram;
		// A separator is added only when earlier items exist, so the menu never starts with one.
		if (menu.getMenuComponentCount() > 0) {
			menu.addSeparator();
		}
		JMenu signature = createSubMenu("messageOperationSignature", "presentationOption",
				msgs.getString("Message Operation Signature"));
		JCheckBoxMenuItem arguments = createCheckBoxItem("ShowArgumentsInMessagesOperationSignature",
				"presentationOption", msgs.getString("Show Arguments"),
				diagram.isShowArgumentsInMessagesOperationSignature());
		signature.add(arguments);
		// This key must match the one passed to createCheckBoxItem just above.
		getOptionItem("ShowArgumentsInMessagesOperationSignature").setAction(new ShowArgumentsAction(this, diagram));
		JCheckBoxMenuItem names = createCheckBoxItem("ShowParameterNamesInMessageOperationSignature",
				"presentationOption", msgs.getString("Show Parameter Names"),
				diagram.isShowParameterNamesInMessageOperationSignature());
		signature.add(names);
		getOptionItem("ShowParameterNamesInMessageOperationSignature").setAction(new ShowParameterNamesAction(this, diagram));
		JCheckBoxMenuItem types = createCheckBoxItem("ShowParameterTypesInMessageOperationSignature",
				"presentationOption", msgs.getString("Show Parameter Types"),
				diagram.isShowParameterTypesInMessageOperationSignature());
		signature.add(types);
		getOptionItem("ShowParameterTypesInMessageOperationSignature").setAction(new ShowParameterTypesAction(this, diagram));
		menu.add(signature);
		// The base class's items come after the signature submenu.
		super.fillMenu(menu, msgs);
	}
}
