/*
 * A dialog with a Close button, owned by a window found from any component; its body is swapped in
 * later. Callers make it with create, add the list through setContentPanel, then call showDialog.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A dialog listing problems found in a diagram or model: its content panel (the list) above a
 * Close button.
 */
public class ProblemDialog extends ManagedDialog {
	/**
	 * Holds the content panel; setContentPanel replaces what is in it.
	 */
	private final JPanel contentHolder = new JPanel(new BorderLayout());

	protected ProblemDialog(Window owner, boolean modal) {
		// The modal flag chooses between application-modal and modeless.
		super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		setTitle(Messages.getInstance().translate("Problems"));
		// Closing by the window frame disposes the dialog, the same as the Close button.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JButton close = new JButton(Messages.getInstance().translate("Close"));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(close);
		// No bottom inset, because the button row below supplies the gap.
		contentHolder.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(contentHolder, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses Close.
		getRootPane().setDefaultButton(close);
	}

	/** A dialog owned by the window of the component (none for null). */
	public static ProblemDialog create(Component parent, boolean modal) {
		// A window is its own owner, any other component uses its window ancestor, and null gives
		// an unowned dialog.
		Window owner = parent instanceof Window ? (Window) parent
				: parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
		return new ProblemDialog(owner, modal);
	}

	/** Shows the panel as the dialog's content. */
	public void setContentPanel(JComponent panel) {
		// Only one content panel at a time; an earlier one is removed.
		contentHolder.removeAll();
		contentHolder.add(panel, BorderLayout.CENTER);
		// Revalidates so a panel swapped in while the dialog is showing is laid out.
		contentHolder.revalidate();
	}

	/** Sizes the dialog to its content, centres it on its owner and shows it. */
	public void showDialog() {
		// pack comes before placing the dialog, so centring uses the final size.
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}
}
