/*
 * A panel that also owns the JDialog it is shown in, which layoutDialog builds lazily from the
 * settings stored beforehand. Owner, modality and style are read only when that window is built,
 * so they must be set before the first layoutDialog or display. The title and the default button
 * also update a live window. A BaseDialog passed to setContent becomes hosted: the outer dialog
 * copies its unset settings, forwards dialogShown to it, and a close on the hosted one reaches the
 * outer window.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The content of a dialog, with the dialog's title, size, location, modality, window decoration
 * style and default and cancel buttons. Subclasses lay out their own components; create gives an
 * empty one that holds another panel (setContent). layoutDialog builds the dialog window over the
 * owner and sizes it for the content (or to the dialog size); display shows it. Enter presses the
 * default button, Escape the cancel button (or closes). The result starts as the initial result
 * and is what the buttons set before they close the dialog.
 */
public class BaseDialog extends JPanel {
	private Component owner;
	private String title;
	private Dimension dialogSize;
	/**
	 * -1 means no location was given. Both coordinates must be non-negative for layoutDialog to
	 * use them.
	 */
	private int locationX = -1;
	private int locationY = -1;
	/**
	 * Modal unless changed; create sets the value explicitly.
	 */
	private boolean modal = true;
	private boolean resizable;
	private int style;
	/**
	 * Starts at 0 unless setInitialResult changes it. Showing the dialog never resets it.
	 */
	private int result;
	private JButton defaultButton;
	private JButton cancelButton;
	/**
	 * Null until the first layoutDialog; afterwards the same window is reused, even after close
	 * disposes it.
	 */
	private JDialog window;
	/** The dialog that shows this one as its content (see setContent). */
	private BaseDialog host;
	/**
	 * The dialog shown as this one's content, if any; dialogShown is forwarded to it.
	 */
	private BaseDialog hosted;

	public BaseDialog() {
		super(new BorderLayout());
	}

	/**
	 * An empty dialog over the parent's window that shows the panel given to setContent. The style
	 * is the root pane's window decoration style (JRootPane.PLAIN_DIALOG and the like).
	 */
	public static BaseDialog create(Component parent, boolean modal, int decorationStyle) {
		BaseDialog dialog = new BaseDialog();
		// Any component is accepted; its window is looked up only when the dialog window is built.
		dialog.owner = parent;
		dialog.modal = modal;
		dialog.style = decorationStyle;
		return dialog;
	}

	/** A modeless dialog (see create(Component, boolean, int)). */
	public static BaseDialog create(Component parent, int decorationStyle) {
		return create(parent, false, decorationStyle);
	}

	/**
	 * Shows the component. A BaseDialog shown this way lends the dialog its title, size, buttons
	 * and resizability where this one has none, and its close() closes this dialog.
	 */
	/** The component whose window owns the dialog. */
	protected void setOwnerComponent(Component owner) {
		// Has an effect only before the window is built, since layoutDialog builds it once.
		this.owner = owner;
	}

	public void setContent(JComponent content) {
		removeAll();
		add(content, BorderLayout.CENTER);
		if (content instanceof BaseDialog) {
			BaseDialog inner = (BaseDialog) content;
			inner.host = this;
			hosted = inner;
			// Only unset values are filled in, and they are copied now. Example: outer title null
			// and inner title "Options" gives the outer "Options"; a later change to the inner
			// title does not reach the outer dialog.
			if (title == null) {
				title = inner.title;
			}
			if (dialogSize == null) {
				dialogSize = inner.dialogSize;
			}
			if (defaultButton == null) {
				defaultButton = inner.defaultButton;
			}
			if (cancelButton == null) {
				cancelButton = inner.cancelButton;
			}
			// The window is resizable if either dialog asks for it.
			resizable = resizable || inner.isResizable();
		}
	}

	public void setDialogTitle(String title) {
		this.title = title;
		// A live window takes the new title at once; otherwise it is used when the window is
		// built.
		if (window != null) {
			window.setTitle(title);
		}
	}

	public void setTitle(String title) {
		setDialogTitle(title);
	}

	public String getDialogTitle() {
		return title;
	}

	/** The size of the dialog window; without one the window is sized for the content. */
	public void setDialogSize(int width, int height) {
		// Takes effect at the next layoutDialog; an already shown window keeps its size until
		// then.
		dialogSize = new Dimension(width, height);
	}

	public Dimension getDialogSize() {
		return dialogSize;
	}

	public void setDialogLocation(int x, int y) {
		// Example: (-1, 200) is treated as no location, so the window is centred on its owner.
		locationX = x;
		locationY = y;
	}

	public void setDialogModal(boolean modal) {
		// Read only when the window is built; changing it later does not change an existing
		// window.
		this.modal = modal;
	}

	public void setModal(boolean modal) {
		setDialogModal(modal);
	}

	public boolean isDialogModal() {
		return modal;
	}

	public void setDialogResizable(boolean resizable) {
		this.resizable = resizable;
	}

	/** The user may resize the dialog window. */
	protected boolean isResizable() {
		return resizable;
	}

	public void setStyle(int decorationStyle) {
		// Read once, when the window is built, like modality.
		style = decorationStyle;
	}

	public int getStyle() {
		return style;
	}

	public void setInitialResult(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		// Same effect as setInitialResult; buttons call this before closing so the caller can read
		// getResult afterwards.
		this.result = result;
	}

	/** Gives a button of the dialog's button bar the common minimum width, so the buttons line up. */
	protected void styleButton(JButton button) {
		Dimension size = button.getPreferredSize();
		// Example: a preferred width of 60 becomes 80; one of 120 stays 120. The height is
		// unchanged.
		button.setPreferredSize(new Dimension(Math.max(size.width, 80), size.height));
	}

	public void setDefaultButton(JButton button) {
		defaultButton = button;
		// A live window's root pane takes the new default button at once, so Enter presses it
		// immediately.
		if (window != null) {
			window.getRootPane().setDefaultButton(button);
		}
	}

	public JButton getDefaultButton() {
		return defaultButton;
	}

	public void setCancelButton(JButton button) {
		// The Escape action reads this field when the key is pressed, so a button set after layout
		// still works.
		cancelButton = button;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	/** Called once the dialog window has opened: puts the focus on the default button. */
	public void dialogShown() {
		if (hosted != null) {
			// The hosted dialog runs first, then this one. When both have a default button, this
			// dialog's focus request is made last.
			hosted.dialogShown();
		}
		if (defaultButton != null) {
			// requestFocusInWindow only asks for focus; it may not be granted.
			defaultButton.requestFocusInWindow();
		}
	}

	/** Builds the dialog window over the owner (if not yet built) and sizes and places it. */
	public void layoutDialog() {
		if (window == null) {
			// A Window owner is used directly, any other component gives its window ancestor, and
			// a null owner gives a dialog with no owner.
			Window ownerWindow = owner == null ? null
					: (owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner));
			// APPLICATION_MODAL blocks input to every other window of the application until this
			// one closes.
			window = new JDialog(ownerWindow, title, modal ? JDialog.ModalityType.APPLICATION_MODAL : JDialog.ModalityType.MODELESS);
			window.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			window.getRootPane().setWindowDecorationStyle(style);
			window.getRootPane().setDefaultButton(defaultButton);
			// Bound for WHEN_IN_FOCUSED_WINDOW, so Escape works whichever child has the focus.
			window.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
			window.getRootPane().getActionMap().put("cancel", new AbstractAction() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Without a cancel button, Escape closes the window directly; the result is
					// left as it was.
					if (cancelButton != null) {
						cancelButton.doClick();
					}
					else {
						close();
					}
				}
			});
			window.addWindowListener(new WindowAdapter() {
				@Override
				public void windowOpened(WindowEvent e) {
					// Called each time the window first opens after being made displayable, so the
					// focus lands on the default button.
					dialogShown();
				}
			});
			// The panel itself becomes the content pane, so its layout is the window's layout.
			window.setContentPane(this);
		}
		// Applied on every layoutDialog call, unlike modality and style.
		window.setResizable(isResizable());
		if (dialogSize != null) {
			window.setSize(dialogSize);
			// Revalidates the panel so its children are laid out for the fixed size.
			validate();
		}
		else {
			// Without a fixed size, pack sizes the window to the panel's preferred size.
			window.pack();
		}
		if (locationX >= 0 && locationY >= 0) {
			window.setLocation(locationX, locationY);
		}
		else {
			// With no owner, setLocationRelativeTo(null) centres the window on the screen.
			window.setLocationRelativeTo(window.getOwner());
		}
	}

	/**
	 * Shows the dialog window (laid out first if needed); a modal one returns when it closes. A
	 * size given to this panel after layoutDialog resizes the window to fit it.
	 */
	public void display() {
		if (window == null) {
			layoutDialog();
		}
		Container content = window.getContentPane();
		int dw = getWidth() - content.getWidth();
		int dh = getHeight() - content.getHeight();
		if (content == this && (dw != 0 || dh != 0) && getWidth() > 0 && getHeight() > 0) {
			window.setSize(window.getWidth() + dw, window.getHeight() + dh);
		}
		// For a modal window, setVisible blocks until the window is hidden, so the result can be
		// read right after display returns.
		window.setVisible(true);
	}

	/** Hides and disposes of the dialog window (of the hosting dialog for a hosted one). */
	public void close() {
		// A hosted dialog never builds its own window, so its close reaches the host's. A dialog
		// with its own window closes only that window.
		if (window != null) {
			window.setVisible(false);
			// Dispose releases the native resources, but the window field is kept, so a later
			// display shows the same window again.
			window.dispose();
		}
		else if (host != null) {
			host.close();
		}
	}

	/** Same as {@link #close()}. */
	public void closeDialog() {
		close();
	}
}
