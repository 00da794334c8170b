/*
 * Builds a modeless window with the file choice on top, a vertical split of the project tree and
 * the log in the middle, and a status line at the bottom. Code outside the dialog reads the
 * checkbox, field, tree model and log directly and tracks the current item. It switches the
 * running state only through the static setRunning, and isRunning reports that state back;
 * showStatus writes each message both to the status line and to the log.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/**
 * Anonymizes projects: the tree lists the projects (marked once their anonymized copy is written),
 * the log shows progress, and with the box checked the names given so far are kept in the file
 * entered beside it, so that every run names the same element the same way.
 */
public class AnonymizeDialog extends JDialog {
	final JCheckBox outputFolderCheckBox = new JCheckBox(Messages.getInstance().getString("Keep names in file"));
	final JTextField outputFolderField = new JTextField(30);
	final DefaultTreeModel treeModel;
	final AnonymizeLogPane logPane = new AnonymizeLogPane();
	/**
	 * Starts as a single space so the status line keeps its height before the first message.
	 */
	private final JLabel status = new JLabel(" ");
	/** The project being anonymized. */
	ProjectItem currentItem;
	/**
	 * Set only through setRunning, which keeps this flag and the enabled state of the file
	 * controls in step.
	 */
	private boolean running;

	public AnonymizeDialog(Window owner, ProjectItem projects) {
		super(owner, Messages.getInstance().getString("Anonymize Project"), ModalityType.MODELESS);
		// The tree and any code that marks finished projects share this model, so changes made
		// through it show in the tree.
		treeModel = new DefaultTreeModel(projects);
		JPanel file = new JPanel(new BorderLayout(4, 4));
		file.add(outputFolderCheckBox, BorderLayout.WEST);
		file.add(outputFolderField, BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(new JTree(treeModel)), new JScrollPane(logPane));
		add(file, BorderLayout.NORTH);
		add(split, BorderLayout.CENTER);
		add(status, BorderLayout.SOUTH);
		// Sizes the dialog to the preferred sizes of the file row, split pane and status line, so
		// it must come after they are added.
		pack();
	}

	/** Shows the text in the status line and adds it to the log. */
	void showStatus(String text) {
		status.setText(text);
		logPane.append(text + "\n");
	}

	boolean isRunning() {
		return running;
	}

	/** While running, the file choice cannot be changed and the dialog shows the wait cursor. */
	static void setRunning(AnonymizeDialog dialog, boolean running) {
		dialog.running = running;
		dialog.outputFolderCheckBox.setEnabled(!running);
		dialog.outputFolderField.setEnabled(!running);
		// A null cursor makes the dialog take its parent's cursor again.
		dialog.setCursor(running ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
	}
}
