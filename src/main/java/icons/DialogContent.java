/*
 * Holds the title, the left and right buttons and the result, and closes or resizes the
 * ModalDialog attached through setDialog. createOkCancelButtons and layOutForm build the usual OK
 * and Cancel row and wire it to setResult and close. Sizing flows through invalidateSize,
 * computePreferredSize and setDialogSize, which subclasses may override.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.function.BooleanSupplier;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The content of a ModalDialog: a panel with a title, an optional default (left) and cancel
 * (right) button, and the result the dialog returns. By convention 0 means confirmed and 2
 * cancelled, which is also the result when the dialog is closed otherwise.
 */
public abstract class DialogContent extends JPanel {
	public static final int RESULT_OK = 0;
	public static final int RESULT_CANCEL = 2;

	private String title;
	private JButton leftButton;
	private JButton rightButton;
	/**
	 * Starts as cancelled, so a dialog closed without a button setting the result returns 2.
	 */
	private int result = RESULT_CANCEL;
	private ModalDialog dialog;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		// Before a dialog is attached, the title is only stored.
		if (dialog != null) {
			dialog.setTitle(title);
		}
	}

	/** The button that Enter presses. */
	public JButton getLeftButton() {
		return leftButton;
	}

	public void setLeftButton(JButton button) {
		leftButton = button;
	}

	/** Same as setLeftButton. */
	public void setDefaultButton(JButton button) {
		setLeftButton(button);
	}

	/** The button that Escape presses. */
	public JButton getRightButton() {
		return rightButton;
	}

	public void setRightButton(JButton button) {
		rightButton = button;
	}

	/** Same as setRightButton. */
	public void setCancelButton(JButton button) {
		setRightButton(button);
	}

	/**
	 * Makes OK (the left button) and Cancel (the right button) in a row aligned right: OK closes
	 * the dialog as confirmed when onOk accepts, Cancel closes it as cancelled.
	 */
	protected JPanel createOkCancelButtons(final BooleanSupplier onOk) {
		Messages messages = Messages.getInstance();
		JButton ok = new JButton(messages.translate("OK"));
		ok.addActionListener(e -> {
			// When onOk returns false, the dialog stays open with its result unchanged, so a check
			// can keep the user in the dialog.
			if (onOk.getAsBoolean()) {
				setResult(RESULT_OK);
				close();
			}
		});
		JButton cancel = new JButton(messages.translate("Cancel"));
		cancel.addActionListener(e -> {
			setResult(RESULT_CANCEL);
			close();
		});
		setLeftButton(ok);
		setRightButton(cancel);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		return buttons;
	}

	/**
	 * Lays out a form dialog: the optional top part, the fields in the center and OK and Cancel
	 * below, inside a 10 pixel margin. OK runs apply and closes the dialog as confirmed.
	 */
	protected void layOutForm(Component top, Component fields, final Runnable apply) {
		// This supplier always returns true, so OK always confirms and closes once apply has run.
		JPanel buttons = createOkCancelButtons(() -> {
			apply.run();
			return true;
		});
		// An 8 pixel gap separates the top part, the fields and the button row.
		setLayout(new BorderLayout(0, 8));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		if (top != null) {
			add(top, BorderLayout.NORTH);
		}
		add(fields, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	void setDialog(ModalDialog dialog) {
		this.dialog = dialog;
	}

	/** Closes the dialog that shows this content; its result stays as set. */
	public void close() {
		if (dialog != null) {
			// The dialog is hidden before it is disposed; without an attached dialog, close does
			// nothing.
			dialog.setVisible(false);
			dialog.dispose();
		}
	}

	/** Same as close. */
	public void closeDialog() {
		close();
	}

	/** Gives the dialog its size; by default the preferred size of the content. */
	public void sizeDialog() {
		// Invalidating first makes getPreferredSize measure the current children instead of
		// returning a cached size.
		invalidateSize();
		setDialogSize(computePreferredSize());
	}

	/** Makes the next computePreferredSize measure the content anew. */
	protected void invalidateSize() {
		invalidate();
	}

	protected Dimension computePreferredSize() {
		return getPreferredSize();
	}

	/** Sizes the dialog so that the content gets the given size. */
	protected void setDialogSize(Dimension size) {
		// The size is set as the preferred size, then pack grows or shrinks the window to fit it;
		// with no dialog it is only stored.
		setPreferredSize(size);
		if (dialog != null) {
			dialog.pack();
		}
	}
}
