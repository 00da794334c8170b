/*
 * Builds the content of a question dialog from message text, option buttons and a remember box.
 * The constructor makes one button per option. Each button stores its option and closes the dialog
 * when pressed, and the buttons matching the default and cancel options are registered with
 * BaseDialog. initialize lays out those parts and can be called again because it clears the panel
 * first. After the dialog closes, callers read getSelectedOption and isRememberSelected.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A question with a row of option buttons and a "Remember my decision" box, shown as the content
 * of a dialog. The chosen option (the cancel option when the dialog is closed otherwise) and the
 * state of the box are read after the dialog closes.
 */
public class ConfirmOptionPane extends BaseDialog {
	private final String message;
	private final int messageType;
	private final JButton[] buttons;
	private final JCheckBox remember = new JCheckBox(Messages.getInstance().getString("Remember my decision"));
	private String selectedOption;

	/**
	 * @param messageType a JOptionPane message type (e.g. JOptionPane.QUESTION_MESSAGE), for the icon
	 * @param options the texts of the buttons, in order
	 * @param defaultOption the option of the default button
	 * @param cancelOption the option chosen by Escape or by closing the dialog
	 * @param mnemonics the mnemonic of each button
	 * @param keys the key code of each button's mnemonic (KeyEvent.VK_...)
	 */
	public ConfirmOptionPane(String title, String message, int messageType, String[] options, String defaultOption,
			String cancelOption, char[] mnemonics, int[] keys) {
		this.message = message;
		this.messageType = messageType;
		// Starting from the cancel option means a dialog closed without a button press reports
		// cancel.
		this.selectedOption = cancelOption;
		setTitle(title);
		buttons = new JButton[options.length];
		for (int i = 0; i < options.length; i++) {
			final String option = options[i];
			JButton button = new JButton(option);
			// A key code takes precedence. The mnemonic character is used only when keys is null,
			// too short, or holds VK_UNDEFINED for this button, and a button left without either
			// gets no mnemonic.
			if (keys != null && i < keys.length && keys[i] != KeyEvent.VK_UNDEFINED) {
				button.setMnemonic(keys[i]);
			}
			else if (mnemonics != null && i < mnemonics.length) {
				button.setMnemonic(mnemonics[i]);
			}
			button.addActionListener(e -> {
				// Captures this button's option, and only this button's option. close follows, so
				// the dialog ends with the choice already stored.
				selectedOption = option;
				close();
			});
			buttons[i] = button;
			// Matching is by text equality, so one option can be both the default and the cancel
			// button. An option matching neither gets no special role.
			if (option.equals(defaultOption)) {
				setDefaultButton(button);
			}
			if (option.equals(cancelOption)) {
				setCancelButton(button);
			}
		}
	}

	/** Lays out the icon, the message, the remember box and the buttons. */
	public void initialize() {
		removeAll();
		setBorder(BorderFactory.createEmptyBorder(12, 12, 8, 12));
		// Escapes "&" before "<" so the "&" inside "&lt;" is not escaped again. For example "a<b"
		// followed by a newline and "c" becomes "a&lt;b<br>c" inside html tags.
		JLabel text = new JLabel("<html>" + message.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</html>");
		text.setIcon(UIManager.getIcon(iconKey(messageType)));
		text.setIconTextGap(12);
		add(text, BorderLayout.NORTH);
		add(remember, BorderLayout.CENTER);
		JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		for (JButton button : buttons) {
			row.add(button);
		}
		add(row, BorderLayout.SOUTH);
		revalidate();
	}

	private static String iconKey(int messageType) {
		// QUESTION_MESSAGE, PLAIN_MESSAGE and any unknown type all fall to the question icon.
		switch (messageType) {
		case JOptionPane.ERROR_MESSAGE:
			return "OptionPane.errorIcon";
		case JOptionPane.INFORMATION_MESSAGE:
			return "OptionPane.informationIcon";
		case JOptionPane.WARNING_MESSAGE:
			return "OptionPane.warningIcon";
		default:
			return "OptionPane.questionIcon";
		}
	}

	/** The option chosen; the cancel option if none was. */
	public String getSelectedOption() {
		return selectedOption;
	}

	public boolean isRememberSelected() {
		return remember.isSelected();
	}
}
