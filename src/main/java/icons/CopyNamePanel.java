/*
 * A dialog panel that asks for the name of a diagram copy. Each change to the text runs
 * validateName, which shows a message and enables OK only for a trimmed name that is not empty and
 * is not in takenNames. The result, OK or CANCEL, is stored in the enclosing BaseDialog. addNotify
 * first sets it to CANCEL, so closing without OK counts as cancelled, and finish then replaces it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Asks for the name of a copy of a diagram. The name must not be blank nor one of the names
 * taken; OK is enabled only for such a name. Shown in a dialog, it leaves the dialog's result 0
 * for OK and 1 otherwise.
 */
public class CopyNamePanel extends BaseDialog {
	public static final int OK = 0;
	public static final int CANCEL = 1;

	/**
	 * Checked with the collection's own contains against the trimmed name; null means no name is
	 * taken.
	 */
	private final Collection<?> takenNames;
	private final JTextField name;
	private final JButton ok;
	private final JLabel problem = new JLabel(" ");

	public CopyNamePanel(Component owner, Collection<?> takenNames, String suggestedName) {
		setOwnerComponent(owner);
		this.takenNames = takenNames;
		Messages messages = Messages.getInstance();
		setTitle(messages.getString("Duplicate"));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 6, 10));
		name = new JTextField(suggestedName, 24);
		// The suggested name starts fully selected, so typing replaces it instead of adding to it.
		name.selectAll();
		ok = new JButton(messages.getString("OK"));
		JButton cancel = new JButton(messages.getString("Cancel"));
		ok.addActionListener(e -> finish(OK));
		cancel.addActionListener(e -> finish(CANCEL));
		setDefaultButton(ok);
		setCancelButton(cancel);
		// All three document events run the same check, so typing, deleting and pasting each
		// update OK at once.
		name.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				validateName();
			}

			public void removeUpdate(DocumentEvent e) {
				validateName();
			}

			public void changedUpdate(DocumentEvent e) {
				validateName();
			}
		});
		JPanel field = new JPanel(new BorderLayout(6, 4));
		field.add(new JLabel(messages.getString("Name")), BorderLayout.WEST);
		field.add(name, BorderLayout.CENTER);
		field.add(problem, BorderLayout.SOUTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		add(field, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		// Checked once at the start, so OK starts disabled when the suggested name is blank or
		// already taken.
		validateName();
	}

	/** The name entered, trimmed. */
	public String getEnteredName() {
		return name.getText().trim();
	}

	/** A dialog closed without OK counts as cancelled. */
	@Override
	public void addNotify() {
		super.addNotify();
		// The result is set when the panel is added to its dialog, so any close other than OK or
		// Cancel leaves CANCEL.
		resultHolder().setResult(CANCEL);
	}

	@Override
	public void dialogShown() {
		name.requestFocusInWindow();
	}

	private void validateName() {
		String entered = getEnteredName();
		String message = null;
		// For example, "   " trims to empty and is refused. "Main " trims to "Main", which is
		// refused when "Main" is taken.
		if (entered.isEmpty()) {
			message = Messages.getInstance().getString("Please enter a name.");
		}
		else if (takenNames != null && takenNames.contains(entered)) {
			message = Messages.getInstance().get("\"{0}\" is already used.", entered);
		}
		// A single space is shown instead of an empty label, so the label keeps its height and the
		// layout does not jump.
		problem.setText(message == null ? " " : message);
		ok.setEnabled(message == null);
	}

	private void finish(int result) {
		resultHolder().setResult(result);
		close();
	}

	/** The dialog that shows this panel (this panel when it is shown as a dialog itself). */
	private BaseDialog resultHolder() {
		Container parent = getParent();
		// When the panel is shown inside another BaseDialog, the result goes to that dialog,
		// because that is where callers read it.
		return parent instanceof BaseDialog ? (BaseDialog) parent : this;
	}
}
