/*
 * Counts the owner's EnumerationLiteral children and, only when there are some, asks the user in a
 * modal yes/no dialog with translated text before the stereotype is removed.
 */
package icons;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Checks before the enumeration stereotype is taken from a class: the class's enumeration literals
 * only mean something while it is an enumeration, so the user confirms taking it away from a class
 * that has literals.
 */
public final class EnumerationCheck {

	private EnumerationCheck() {
	}

	/**
	 * Whether the stereotype may be removed from the owner: true without asking when the owner has
	 * no enumeration literals, else the user's answer.
	 */
	public static boolean confirmRemoval(ModelElement2 owner, String stereotypeName, Component parent) {
		// Zero literals means nothing would lose its meaning, so no dialog is shown.
		int literals = owner.childrenCount("EnumerationLiteral");
		if (literals == 0) {
			return true;
		}
		Messages messages = Messages.getInstance();
		String text = messages.format("{0} has {1} enumeration literal(s). Remove the <<{2}>> stereotype anyway?",
			new Object[] { owner.getName(), Integer.valueOf(literals), stereotypeName });
		// Only an explicit Yes allows removal; No or closing the dialog returns false.
		return JOptionPane.showConfirmDialog(parent, text, messages.getString("Remove Stereotype"),
			JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
	}
}
