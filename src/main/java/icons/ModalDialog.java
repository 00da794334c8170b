/*
 * Wraps one DialogContent in a dialog and runs it. create finds an owner window, setContent
 * installs the content and its default button, and showModal sizes the dialog on its first show,
 * displays it and reads back the content's result. Escape is bound once in the constructor and
 * acts on whichever content is set when it is pressed. The shown flag links sizing and result
 * reading, so a dialog is sized only before its first show.
 */
package icons;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * A dialog that shows one DialogContent, centred on its owner, and returns the content's result.
 * Enter presses the content's left button, Escape its right button (or closes the dialog with
 * the cancel result when there is none).
 */
public class ModalDialog extends ManagedDialog {
	/**
	 * Shared by every dialog created without a window; it is made on first need and then kept.
	 */
	private static Frame sharedOwner;

	private DialogContent content;
	private boolean shown;

	protected ModalDialog(Window owner, boolean modal, int decorationStyle) {
		// true gives application modality, which blocks the application's other windows until the
		// dialog closes; false gives a modeless dialog.
		super(owner, modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
		// Closing with the title-bar button disposes the dialog without setting any result.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		getRootPane().setWindowDecorationStyle(decorationStyle);
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has the
		// focus.
		getRootPane().registerKeyboardAction(new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if (content != null && content.getRightButton() != null) {
					content.getRightButton().doClick();
				}
				else {
					// With no right button, the content is marked cancelled before disposal, so
					// getResult reads the cancel result.
					if (content != null) {
						content.setResult(DialogContent.RESULT_CANCEL);
					}
					dispose();
				}
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * A modal dialog owned by the window of parent. The style is the root pane's window
	 * decoration style (JRootPane.PLAIN_DIALOG and the like), used where the look and feel
	 * decorates windows.
	 */
	public static ModalDialog create(Component parent, int decorationStyle) {
		return create(parent, true, decorationStyle);
	}

	public static ModalDialog create(Component parent, boolean modal) {
		return create(parent, modal, javax.swing.JRootPane.PLAIN_DIALOG);
	}

	public static ModalDialog create(Component parent, boolean modal, int decorationStyle) {
		// A Window parent owns the dialog itself, and any other component contributes its window
		// ancestor. A null parent, or a component that is in no window, falls through to the
		// shared frame.
		Window owner = parent instanceof Window ? (Window) parent : parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
		if (owner == null) {
			owner = getSharedOwner();
		}
		return new ModalDialog(owner, modal, decorationStyle);
	}

	/** The hidden frame that owns dialogs made without a parent. */
	private static synchronized Frame getSharedOwner() {
		if (sharedOwner == null) {
			sharedOwner = new Frame();
		}
		return sharedOwner;
	}

	/** Same as create. */
	public static ModalDialog createDialog(Component parent, boolean modal, int decorationStyle) {
		return create(parent, modal, decorationStyle);
	}

	public void setContent(DialogContent content) {
		this.content = content;
		// The content is linked back to this dialog before it becomes the whole content pane; a
		// null content fails at this call.
		content.setDialog(this);
		setContentPane(content);
		if (content.getTitle() != null) {
			setTitle(content.getTitle());
		}
		// The left button becomes the root pane's default button, which is how Enter presses it.
		getRootPane().setDefaultButton(content.getLeftButton());
	}

	/** Hides and disposes of the dialog. */
	public void close() {
		setVisible(false);
		dispose();
	}

	public void moveTo(Point location) {
		setLocation(location);
	}

	public Point currentLocation() {
		return getLocation();
	}

	/** Sizes the dialog for its content and centres it on its owner. */
	public void adjustSize() {
		if (content != null) {
			content.sizeDialog();
		}
		else {
			pack();
		}
		// Centring comes after sizing so that the final size is used.
		setLocationRelativeTo(getOwner());
	}

	/** Same as adjustSize: sizes the dialog for its content and centres it, before it is shown. */
	public void prepare() {
		adjustSize();
	}

	/** Same as showModal. */
	public int showDialog() {
		return showModal();
	}

	/** Shows the dialog, waits until it closes when modal, and returns the content's result. */
	public int showModal() {
		// Only the first show sizes and centres, so a dialog the user moved or resized keeps that
		// position and size on later shows.
		if (!shown) {
			adjustSize();
		}
		shown = true;
		// For a modal dialog, setVisible blocks until the dialog closes, so the result below is
		// the user's answer; a modeless dialog returns at once.
		setVisible(true);
		return getResult();
	}

	/**
	 * The content's result; a dialog that was never shown is shown first, so that the result is
	 * the user's answer.
	 */
	public int getResult() {
		if (!shown) {
			// showModal sets shown before it calls back into getResult, so this recursion stops
			// after one level.
			return showModal();
		}
		// A dialog without content reports cancel.
		return content != null ? content.getResult() : DialogContent.RESULT_CANCEL;
	}
}
