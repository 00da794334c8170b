/*
 * Thin static wrappers around JOptionPane and JColorChooser, many of them the same call under
 * another name, plus one helper that builds a closable JDialog by hand. Overloads without a title
 * parameter take it from ProductInfo through defaultTitle. Every method blocks the calling thread
 * until the user dismisses its dialog.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The program's message, confirm, input and option dialogs, shown with JOptionPane. A dialog
 * without a title of its own is titled with the product name. Confirm and option dialogs return
 * the JOptionPane result (YES_OPTION, NO_OPTION, CLOSED_OPTION or the chosen option's index).
 */
public class Dialogs {
	private Dialogs() {
	}

	private static String defaultTitle() {
		// Looked up on every call rather than cached.
		return ProductInfo.getProductName();
	}

	public static void showMessage(Component parent, Object message) {
		// Always an information-type icon; the four-argument overload lets the caller pick both
		// title and icon type.
		JOptionPane.showMessageDialog(parent, message, defaultTitle(), JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showMessage(Component parent, Object message, String title, int messageType) {
		// messageType is a JOptionPane constant such as WARNING_MESSAGE, and it alone picks the
		// icon; showMessageDialog makes the same call.
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}

	public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}

	public static void showNotice(Component parent, Object message) {
		// Another name for the one-argument showMessage, so a notice looks exactly like a message.
		showMessage(parent, message);
	}

	public static void showError(Component parent, Object message) {
		// Differs from showMessage only in its ERROR_MESSAGE icon under the product title.
		JOptionPane.showMessageDialog(parent, message, defaultTitle(), JOptionPane.ERROR_MESSAGE);
	}

	public static void showError(Component parent, Object message, String title, int messageType) {
		// As in showMessage, the messageType argument alone picks the icon; the method name does
		// not fix it.
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}

	public static void showWarning(Component parent, Object message, String title, int messageType) {
		JOptionPane.showMessageDialog(parent, message, title, messageType);
	}

	/** Shows a panel (or any message) with an icon of the caller's choice. */
	public static void showPanel(Component parent, Object panel, String title, int messageType, Icon icon) {
		JOptionPane.showMessageDialog(parent, panel, title, messageType, icon);
	}

	public static int confirm(Component parent, Object message, String title, int optionType) {
		// optionType is a JOptionPane constant such as YES_NO_OPTION; closing the window returns
		// CLOSED_OPTION, which callers must tell apart from NO_OPTION.
		return JOptionPane.showConfirmDialog(parent, message, title, optionType);
	}

	public static int confirm(Component parent, Object message, String title, int optionType, int messageType) {
		// Adds the icon choice; showConfirmDialog, askOption, showOptions and the titled
		// five-argument showOptionDialog make this same call.
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}

	public static int showConfirm(Component parent, Object message, String title, int optionType) {
		// Same call as the four-argument confirm.
		return JOptionPane.showConfirmDialog(parent, message, title, optionType);
	}

	public static int showConfirmDialog(Component parent, Object message, String title, int optionType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType);
	}

	public static int showConfirmDialog(Component parent, Object message, String title, int optionType, int messageType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}

	public static int askOption(Component parent, Object message, String title, int optionType, int messageType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}

	public static int showOptionDialog(Component parent, Object message, int optionType, int messageType) {
		// The only confirm-style overload without a title argument, so it is titled with the
		// product name; it shows JOptionPane's standard buttons for optionType.
		return JOptionPane.showConfirmDialog(parent, message, defaultTitle(), optionType, messageType);
	}

	public static int showOptionDialog(Component parent, Object message, String title, int optionType, int messageType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}

	public static int showOptionDialog(Component parent, Object message, String title, int optionType, int messageType,
			Icon icon, Object[] options, Object initialValue) {
		// Custom buttons: returns the index of the chosen entry in options, or CLOSED_OPTION (-1)
		// when the window is closed; with null options the buttons follow optionType.
		return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
	}

	public static int showOptions(Component parent, Object message, String title, int optionType, int messageType) {
		return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
	}

	public static int showOptions(Component parent, Object message, String title, int optionType, int messageType,
			Icon icon, Object[] options, Object initialValue) {
		return JOptionPane.showOptionDialog(parent, message, title, optionType, messageType, icon, options, initialValue);
	}

	/** Asks for a text; the title is also the question. Null when cancelled. */
	public static String askText(Component parent, String title, String initialText) {
		// Null selection values make JOptionPane show a text field prefilled with initialText; the
		// returned Object is then the typed String, and toString only gives it that type.
		Object value = JOptionPane.showInputDialog(parent, title, title, JOptionPane.QUESTION_MESSAGE, null, null, initialText);
		return value == null ? null : value.toString();
	}

	public static String showInput(Component parent, Object message, String initialText) {
		// Question dialog under JOptionPane's own default title; returns the text, possibly empty,
		// or null on Cancel.
		return JOptionPane.showInputDialog(parent, message, initialText);
	}

	/** With values: a choice among them; without: a text field. Null when cancelled. */
	public static Object showInput(Component parent, Object message, String title, int messageType, Icon icon,
			Object[] values, Object initialValue) {
		return JOptionPane.showInputDialog(parent, message, title, messageType, icon, values, initialValue);
	}

	public static String showInputDialog(Component parent, Object message, String initialText) {
		// Same call as the three-argument showInput.
		return JOptionPane.showInputDialog(parent, message, initialText);
	}

	public static String showInputDialog(Component parent, Object message, String title, int messageType) {
		// Empty text field with no initial value; returns null on Cancel.
		return JOptionPane.showInputDialog(parent, message, title, messageType);
	}

	public static Object chooseItem(Component parent, Object message, String title, int messageType, Icon icon,
			Object[] items, Object initialItem) {
		// Same call as the seven-argument showInput; with non-null items the user picks from a
		// combo box or list and the chosen item itself is returned.
		return JOptionPane.showInputDialog(parent, message, title, messageType, icon, items, initialItem);
	}

	public static Color chooseColor(Component parent, String title, Color initialColor) {
		// Returns null when the user cancels, so callers must keep their old color in that case.
		return JColorChooser.showDialog(parent, title, initialColor);
	}

	/**
	 * Shows the content in a modal dialog of the given size over the parent, with a Close button
	 * at the bottom right; returns when the dialog is closed.
	 */
	public static void showClosable(Window parent, String title, Component content, int width, int height) {
		// APPLICATION_MODAL blocks input to every other window of the application while the dialog
		// is up.
		final JDialog dialog = new JDialog(parent, title, JDialog.ModalityType.APPLICATION_MODAL);
		JPanel root = new JPanel(new BorderLayout());
		root.add(content, BorderLayout.CENTER);
		JButton close = new JButton(Messages.getInstance().get("Close"));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disposing ends the modal wait, so showClosable returns right after the button is
				// pressed.
				dialog.dispose();
			}
		});
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		south.add(close);
		root.add(south, BorderLayout.SOUTH);
		dialog.setContentPane(root);
		// The window's close box disposes the dialog too, so both ways of closing release it and
		// return.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Fixed size with no pack, so the content must fit in width by height minus the button
		// row.
		dialog.setSize(width, height);
		// Centred on the parent, or on the screen when the parent is null.
		dialog.setLocationRelativeTo(parent);
		// Must come last: it blocks here until dispose, so any setup placed after it would only
		// run once the dialog is gone.
		dialog.setVisible(true);
	}
}
