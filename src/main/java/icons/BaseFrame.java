/*
 * JDialog wrapper from which both main windows and child dialogs are made. createMain builds an
 * ownerless, modeless window placed by the platform, and create positions a dialog relative to its
 * owner. setMainPanel replaces everything in the content pane with a single panel, and close hides
 * the window and then disposes it.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A plain window of the stand-alone tools (the help installer and its dialogs): a main window
 * without owner, or a dialog over another window. The main panel fills its content pane.
 */
public class BaseFrame extends JDialog {

	protected BaseFrame(Window owner, boolean modal) {
		// A modal window blocks input to every window of the application, not only to its owner.
		super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	/** A main window, shown in the task bar, with nothing over it. */
	public static BaseFrame createMain() {
		BaseFrame frame = new BaseFrame(null, false);
		frame.setLocationByPlatform(true);
		return frame;
	}

	/** A dialog over the owner window (may be null), modal when asked. */
	public static BaseFrame create(Window owner, boolean modal) {
		BaseFrame dialog = new BaseFrame(owner, modal);
		// With a null owner the dialog is centred on the screen.
		dialog.setLocationRelativeTo(owner);
		return dialog;
	}

	/** Shows the panel as the whole content of the window. */
	public void setMainPanel(JComponent panel) {
		Container content = getContentPane();
		content.removeAll();
		content.setLayout(new BorderLayout());
		content.add(panel, BorderLayout.CENTER);
		content.validate();
	}

	/** Hides the window and frees its resources. */
	public void close() {
		setVisible(false);
		dispose();
	}
}
