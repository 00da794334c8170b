/*
 * Builds one JDialog per show call: it resolves the owner's window and puts the content in. When
 * the content is an OptionsDialogBase, it takes the content's title and OK and cancel buttons and
 * lets it lay the dialog out. The content reaches back through the package methods setResult,
 * close, pack, setSize and getSize, which act on the current dialog and do nothing before show.
 * setContent must come before show, because show adds the stored content.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Shows a panel in a dialog window over its owner. An OptionsDialogBase content sets the title,
 * size and OK and cancel buttons, and closes the dialog itself; show returns RESULT_OK when the
 * OK button closed it, else RESULT_CANCEL.
 */
public class DialogHost {
	public static final int RESULT_OK = 0;
	public static final int RESULT_CANCEL = 1;

	private final Component owner;
	private final boolean modal;
	private int type;
	private Component content;
	private JDialog dialog;
	private int result = RESULT_CANCEL;

	private DialogHost(Component owner, boolean modal) {
		this.owner = owner;
		this.modal = modal;
	}

	public static DialogHost create(Component owner, boolean modal) {
		return new DialogHost(owner, modal);
	}

	public static DialogHost forComponent(Component owner, boolean modal) {
		return create(owner, modal);
	}

	/**
	 * The kind of dialog by its buttons, as the contents' dialog modes number them; the kind used
	 * (4) is a content that brings its own buttons, so the host adds none.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void setContent(Component content) {
		this.content = content;
		// Registering the host with the content lets the content's buttons set the result and
		// close the dialog.
		if (content instanceof OptionsDialogBase) {
			((OptionsDialogBase) content).setHost(this);
		}
	}

	/**
	 * Shows the dialog; a modal one returns when it is closed.
	 */
	public int show() {
		// The owner itself if it is a window, else its window ancestor, else no owner.
		Window window = owner instanceof Window ? (Window) owner : owner != null ? SwingUtilities.getWindowAncestor(owner) : null;
		dialog = new JDialog(window, modal ? JDialog.DEFAULT_MODALITY_TYPE : java.awt.Dialog.ModalityType.MODELESS);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.getContentPane().add(content);
		// Reset before showing, so a result left from an earlier show is not returned.
		result = RESULT_CANCEL;
		if (content instanceof OptionsDialogBase) {
			OptionsDialogBase options = (OptionsDialogBase) content;
			dialog.setTitle(options.getDialogTitle());
			if (options.getOkButton() != null) {
				dialog.getRootPane().setDefaultButton(options.getOkButton());
			}
			if (options.getCancelButton() != null) {
				// Escape anywhere in the window clicks the cancel button, so it runs the same
				// listeners as pressing that button.
				dialog.getRootPane().registerKeyboardAction(e -> options.getCancelButton().doClick(),
						KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
			}
			// The content lays out and sizes the dialog, in place of pack.
			options.layoutDialog();
		} else {
			dialog.pack();
		}
		// With no owner, the dialog is centred on the screen.
		dialog.setLocationRelativeTo(owner);
		// A modal dialog blocks here until it is closed, and result then holds what the content
		// set; a modeless one returns at once, before any button can set it.
		dialog.setVisible(true);
		return result;
	}

	public int showDialog() {
		return show();
	}

	public int display() {
		return show();
	}

	void setResult(int result) {
		this.result = result;
	}

	void close() {
		if (dialog != null) {
			dialog.dispose();
		}
	}

	void pack() {
		if (dialog != null) {
			dialog.pack();
		}
	}

	void setSize(Dimension size) {
		if (dialog != null) {
			dialog.setSize(size);
		}
	}

	Dimension getSize() {
		// Null until show has made a dialog.
		return dialog != null ? dialog.getSize() : null;
	}
}
