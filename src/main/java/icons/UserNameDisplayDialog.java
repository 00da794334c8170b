/*
 * Offers two radio buttons in an OK/Cancel option pane and maps the choice to a byte code. Callers
 * set the current value, call showDialog, and read getSelection when it returns true. The buttons
 * are fields, so their state lasts between shows and after a cancel.
 */
package icons;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Asks how user names are shown (see {@link DiagramOptions#getUserNameDisplay()}): 0 by their
 * names, 1 by their nicknames.
 */
public class UserNameDisplayDialog {

	private final AppContext4 owner;

	private final JRadioButton nameButton = new JRadioButton(Messages.getInstance().getString("Name"));

	private final JRadioButton nicknameButton = new JRadioButton(Messages.getInstance().getString("Nickname"));

	public UserNameDisplayDialog(AppContext4 owner) {
		this.owner = owner;
		// The group makes the two buttons exclusive; the name button stays selected until
		// setSelection picks the nickname.
		ButtonGroup group = new ButtonGroup();
		group.add(nameButton);
		group.add(nicknameButton);
		nameButton.setSelected(true);
	}

	public void setSelection(byte selection) {
		(selection == 1 ? nicknameButton : nameButton).setSelected(true);
	}

	public byte getSelection() {
		// Only the nickname button gives 1, so setSelection(5) followed by getSelection() gives 0.
		return nicknameButton.isSelected() ? (byte) 1 : (byte) 0;
	}

	/** Shows the choice modally over the owner's window; whether the user pressed OK. */
	public boolean showDialog() {
		JPanel panel = new JPanel(new GridLayout(0, 1));
		panel.add(nameButton);
		panel.add(nicknameButton);
		// With no owner the pane has no parent window.
		int answer = JOptionPane.showConfirmDialog(owner == null ? null : owner.getMainFrame(), panel,
				Messages.getInstance().getString("Show User Names by"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		return answer == JOptionPane.OK_OPTION;
	}
}
