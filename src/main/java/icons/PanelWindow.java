/*
 * Shows one panel in a dialog that belongs to an owner window. create resolves the owner window,
 * setPanel replaces the content, and showWindow applies the chosen placement before making the
 * dialog visible. The placement must be set before showWindow is called; the default of -1 leaves
 * the location unchanged.
 */
package icons;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** A window that shows a panel attached to (owned by) another window. */
public class PanelWindow extends JDialog {
	/** Placement: centred over the owner. */
	public static final int CENTER_ON_OWNER = 4;

	private int placement = -1;

	private PanelWindow(Window owner, boolean modal) {
		super(owner, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		// Closing the dialog disposes it rather than hiding it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/** A window owned by the window of the component (none when it has no window). */
	public static PanelWindow create(Component owner, boolean modal) {
		// A Window is its own owner, and any other component resolves to its enclosing window,
		// which may be null; a null component gives an ownerless dialog.
		Window window = owner instanceof Window ? (Window) owner : owner == null ? null : SwingUtilities.getWindowAncestor(owner);
		return new PanelWindow(window, modal);
	}

	public void setPanel(JComponent panel) {
		// Removing the old content first leaves exactly one panel in the content pane after each
		// call.
		getContentPane().removeAll();
		getContentPane().add(panel);
	}

	/** Where showWindow places the window: CENTER_ON_OWNER, or -1 to keep its location. */
	public void setPlacement(int placement) {
		this.placement = placement;
	}

	public void showWindow() {
		if (placement == CENTER_ON_OWNER) {
			setLocationRelativeTo(getOwner());
		}
		setVisible(true);
	}
}
