/*
 * Creates the OK and Cancel buttons with translated labels up front, so listeners can be attached
 * before build places them.
 */
package icons;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The OK and Cancel buttons of a dialog form, in a right-aligned row; {@link #build()} lays them
 * out once their listeners are set.
 */
public class DialogButtons extends JPanel {
	private final JButton okButton = new JButton(Messages.getInstance().get("OK"));
	private final JButton cancelButton = new JButton(Messages.getInstance().get("Cancel"));

	public void setOkListener(ActionListener listener) {
		okButton.addActionListener(listener);
	}

	public void setCancelListener(ActionListener listener) {
		cancelButton.addActionListener(listener);
	}

	public void build() {
		// Removing everything first lets build run again without adding the buttons twice.
		removeAll();
		setLayout(new FlowLayout(FlowLayout.RIGHT));
		add(okButton);
		add(cancelButton);
	}

	public JButton getOkButton() {
		return okButton;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}
}
