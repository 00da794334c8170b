/*
 * Keeps one shared, modeless options dialog in step with a single compartment diagram. The static
 * show methods create the dialog lazily, pick its target through findDiagram, and open it only
 * when asked. setTarget moves the dialog's property listener from the old diagram to the new one,
 * so the dialog listens to at most one diagram at a time. Changes flow both ways through refresh:
 * diagram events refill the check boxes, and box clicks write back to the diagram. The filling
 * flag keeps the two directions from feeding each other.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The compartments dialog: one modeless window that shows, and lets the user change, whether the
 * diagram it follows shows the attribute and operation compartments of its classifiers. It follows
 * the active diagram (or the diagram of the selected shape). The static calls retarget it when it is
 * open; with open set they also open it (over the given component's window) and bring it to the
 * front. A target that has no compartments leaves the options disabled.
 */
public class CompartmentDialog extends JDialog implements PropertyChangeListener {
	/**
	 * The only dialog, created by the first show call that has open set; it is then reused, hidden
	 * or not, for every later call.
	 */
	private static CompartmentDialog instance;

	/**
	 * The diagram being edited and listened to; null when the target has no compartment diagram,
	 * and then both options are disabled.
	 */
	private CompartmentDiagram diagram;
	private final JLabel title = new JLabel();
	private final JCheckBox attributes = new JCheckBox(Messages.getInstance().translate("Show attributes"));
	private final JCheckBox operations = new JCheckBox(Messages.getInstance().translate("Show operations"));
	/** Set while the boxes are filled from the diagram, so their listeners don't write back. */
	private boolean filling;

	private CompartmentDialog(Window owner) {
		super(owner, Messages.getInstance().translate("Compartments"), ModalityType.MODELESS);
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		JPanel options = new JPanel(new GridLayout(0, 1));
		options.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		options.add(title);
		options.add(attributes);
		options.add(operations);
		getContentPane().add(options, BorderLayout.CENTER);
		// Each box writes only its own setting. Clicks that arrive while refresh is filling the
		// boxes, or while there is no diagram, are dropped.
		attributes.addActionListener(e -> {
			if (!filling && diagram != null) {
				diagram.setShowAttributes(attributes.isSelected());
			}
		});
		operations.addActionListener(e -> {
			if (!filling && diagram != null) {
				diagram.setShowOperations(operations.isSelected());
			}
		});
		pack();
		setLocationRelativeTo(owner);
	}

	/** Retargets the dialog; with open set, opens it first (see the class comment). */
	public static void show(Component parent, Object target, boolean open) {
		// Calls without open set do nothing until the dialog has been created once. After that,
		// they also retarget the dialog while it is hidden.
		if (instance == null) {
			if (!open) {
				return;
			}
			// The owner is the parent itself when the parent is a window, otherwise the window
			// that holds it, or none for a null parent. It is fixed at creation, so later calls
			// with other parents keep the first owner.
			Window owner = parent instanceof Window ? (Window) parent
					: parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
			instance = new CompartmentDialog(owner);
		}
		// The target is set before the dialog is shown, so it never appears with stale options.
		instance.setTarget(target);
		if (open) {
			instance.setVisible(true);
			instance.toFront();
		}
	}

	/** Same as {@link #show(Component, Object, boolean)}. */
	public static void showDialog(Component parent, Object target, boolean open) {
		show(parent, target, open);
	}

	/** Same as {@link #show(Component, Object, boolean)}; called when the active diagram changes. */
	public static void update(Component parent, Object target, boolean open) {
		show(parent, target, open);
	}

	/** Same as {@link #update(Component, Object, boolean)}. */
	public static void updateTarget(Component parent, Object target, boolean open) {
		show(parent, target, open);
	}

	/** The diagram whose compartments the target shows: the diagram itself or a shape's diagram. */
	static CompartmentDiagram findDiagram(Object target) {
		// A diagram given directly wins; a shape counts only when its own diagram is a compartment
		// diagram, and anything else yields null.
		if (target instanceof CompartmentDiagram) {
			return (CompartmentDiagram) target;
		}
		if (target instanceof ComponentState && ((ComponentState) target).getDiagram() instanceof CompartmentDiagram) {
			return (CompartmentDiagram) ((ComponentState) target).getDiagram();
		}
		return null;
	}

	private void setTarget(Object target) {
		CompartmentDiagram next = findDiagram(target);
		// The listener is swapped only on a real change of diagram, so passing the same diagram
		// again never registers it twice. refresh still runs every time.
		if (next != diagram) {
			if (diagram != null) {
				diagram.removePropertyListener(this);
			}
			diagram = next;
			if (diagram != null) {
				diagram.addPropertyListener(this);
			}
		}
		refresh();
	}

	/** Keeps the options in step when the diagram's settings change elsewhere (e.g. undo). */
	public void propertyChange(PropertyChangeEvent evt) {
		// Other property names are ignored; either of these two rereads both settings.
		if ("showAttributes".equals(evt.getPropertyName()) || "showOperations".equals(evt.getPropertyName())) {
			refresh();
		}
	}

	private void refresh() {
		// The flag is cleared in finally, so an exception from a diagram getter cannot leave the
		// boxes permanently unable to write back.
		filling = true;
		try {
			// With no diagram, the short-circuit in each line below keeps it from being
			// dereferenced: the title shows the translated "No diagram" and both boxes are
			// unchecked and disabled.
			boolean enabled = diagram != null;
			title.setText(enabled ? diagram.getName() : Messages.getInstance().translate("No diagram"));
			attributes.setEnabled(enabled);
			operations.setEnabled(enabled);
			attributes.setSelected(enabled && diagram.isShowAttributes());
			operations.setSelected(enabled && diagram.isShowOperations());
		}
		finally {
			filling = false;
		}
	}
}
