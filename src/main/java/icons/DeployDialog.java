/*
 * Collects one server choice from an OK/Cancel option dialog that lists the target names.
 * showDialog runs its dialog at most once, guarded by shown; later calls, and isConfirmed, only
 * return the stored outcome. The constructor copies the array, so later changes to the caller's
 * array do not alter the list.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Asks which application server to deploy the EJB components to. The dialog is shown on the
 * first call of showDialog (or isConfirmed); it is confirmed when the user pressed OK with a
 * server selected.
 */
public class DeployDialog {

	private final DeploymentTarget[] targets;

	/**
	 * May stay null; it is passed to Dialogs as it is.
	 */
	private Component parent;

	private boolean shown;

	private boolean confirmed;

	private DeploymentTarget selection;

	public DeployDialog(DeploymentTarget[] targets) {
		this.targets = targets == null ? new DeploymentTarget[0] : targets.clone();
	}

	/** The component the dialog is shown over. */
	public void setParent(Component parent) {
		this.parent = parent;
	}

	/** Shows the dialog (once); whether it was confirmed. */
	public boolean showDialog() {
		if (!shown) {
			shown = true;
			// With no targets only a message is shown; shown is already set, so later calls also
			// return false without showing anything.
			if (targets.length == 0) {
				Dialogs.showMessage(parent, Messages.getInstance().get("No application server is configured."));
				return false;
			}
			JList<String> list = new JList<String>(names());
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The first server is preselected, so OK without touching the list picks it.
			list.setSelectedIndex(0);
			JPanel panel = new JPanel(new BorderLayout(0, 4));
			panel.add(new JLabel(Messages.getInstance().get("Deploy to:")), BorderLayout.NORTH);
			panel.add(new JScrollPane(list), BorderLayout.CENTER);
			int answer = Dialogs.showConfirmDialog(parent, panel, Messages.getInstance().get("Deploy"),
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
			int index = list.getSelectedIndex();
			// The list is single-selection and its indices match targets, e.g. index 2 selects
			// targets[2]; Cancel or closing leaves selection null.
			if (answer == JOptionPane.OK_OPTION && index >= 0) {
				selection = targets[index];
				confirmed = true;
			}
		}
		return confirmed;
	}

	/** Same as showDialog. */
	public boolean isConfirmed() {
		return showDialog();
	}

	/** The server chosen; null unless confirmed. */
	public DeploymentTarget getSelection() {
		return selection;
	}

	private String[] names() {
		String[] names = new String[targets.length];
		for (int i = 0; i < targets.length; i++) {
			names[i] = targets[i].getName();
		}
		return names;
	}
}
