/*
 * A dialog panel that turns an association into a block. The name field is filled from the
 * association, or from its ends when it has no name. OK trims the name and calls convert, and the
 * dialog closes only when convert succeeds. convert creates a "SysMLBlock" under the association's
 * owner, adds one "Attribute" for each end with its "type" set to that end, and then deletes the
 * association.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the name of the block an association becomes and converts it on OK: a block is made in
 * the association's owner with one part property typed by each end, and the association is
 * deleted.
 */
public class ConvertToBlockPane extends OptionsDialogBase {
	private final AssociationConnection association;
	private final JTextField nameField = new JTextField(24);

	public ConvertToBlockPane(int dialogMode, AssociationConnection association) {
		this.association = association;
		Messages messages = Messages.getInstance();
		setLayout(new BorderLayout(6, 6));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel namePanel = new JPanel(new BorderLayout(6, 0));
		namePanel.add(new JLabel(messages.translate("Block name")), BorderLayout.WEST);
		namePanel.add(nameField, BorderLayout.CENTER);
		add(namePanel, BorderLayout.CENTER);
		// Reads the association's model element, so a view without one starts with an empty name.
		nameField.setText(defaultName(association.getModelElement()));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton okButton = new JButton(messages.translate("OK"));
		JButton cancelButton = new JButton(messages.translate("Cancel"));
		buttons.add(okButton);
		buttons.add(cancelButton);
		add(buttons, BorderLayout.SOUTH);
		setOkButton(okButton);
		setCancelButton(cancelButton);
		// When convert returns false the dialog stays open, so the user can change the name or
		// cancel.
		okButton.addActionListener(e -> {
			if (convert(nameField.getText().trim())) {
				closeDialog();
			}
		});
		cancelButton.addActionListener(e -> closeDialog());
		setDialogTitle(messages.translate("Convert to Block"));
		setDialogMode(dialogMode);
	}

	/** The association's name, else the names of its ends joined. */
	private static String defaultName(ModelElement2 element) {
		if (element == null) {
			return "";
		}
		// A name made only of spaces counts as no name, and the fallback to the end names is used.
		if (element.getName() != null && element.getName().trim().length() > 0) {
			return element.getName().trim();
		}
		ModelElement from = element.getSourceElement();
		ModelElement to = element.getTargetElement();
		// For example, an unnamed association from Order to Customer gives "OrderCustomer". A
		// missing end adds nothing to the name.
		return (from == null ? "" : String.valueOf(from.getName())) + (to == null ? "" : String.valueOf(to.getName()));
	}

	/** Makes the block for the association and deletes the association; false when it cannot. */
	boolean convert(String name) {
		ModelElement2 element = association.getModelElement();
		// Refuses an empty name, a view with no model element and an association that cannot
		// become a block; nothing is created in any of these cases.
		if (name.length() == 0 || element == null || !association.canConvertToBlock()) {
			return false;
		}
		// The block is placed beside the association in the association's parent; without a parent
		// no block is made.
		ModelElement owner = element.getParent();
		if (owner == null) {
			return false;
		}
		ModelElement block = owner.createChild("SysMLBlock", name);
		addPart(block, element.getSourceElement());
		addPart(block, element.getTargetElement());
		// The parts are built from the association's ends before the association is deleted, so
		// the ends are still read from the association when the parts are made.
		element.delete(this);
		return true;
	}

	private static void addPart(ModelElement block, ModelElement type) {
		// An end with a null or empty name gives the part name "part".
		String typeName = type.getName() == null || type.getName().length() == 0 ? "part" : type.getName();
		// Only the first letter is lower-cased: a type named "OrderLine" gives a part named
		// "orderLine".
		ModelElement part = block.createChild("Attribute", Character.toLowerCase(typeName.charAt(0)) + typeName.substring(1));
		part.setModelPropertyAsMetaModelElement("type", type);
	}
}
