/*
 * Builds a modal dialog with two titled lists side by side and a right-aligned button row, filled
 * from the manager through refresh. Each Undo or Redo click calls the manager and then refresh, so
 * lists and button states follow every step taken here. Close disposes the dialog, as the window
 * close box does.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The undo history of an undo manager: what its steps undo and redo, with buttons that undo or
 * redo one step and show the history again.
 */
public class UndoHistoryDialog extends JDialog {

	private final UndoManager manager;

	private final JList undoList = new JList();

	private final JList redoList = new JList();

	private final JButton undoButton;

	private final JButton redoButton;

	public UndoHistoryDialog(Window parent, UndoManager manager) {
		super(parent, Messages.getInstance().get("Undo History"), ModalityType.APPLICATION_MODAL);
		this.manager = manager;
		Messages messages = Messages.getInstance();

		// One row, two columns, 8 px between them: undo list left, redo list right.
		JPanel lists = new JPanel(new GridLayout(1, 2, 8, 0));
		JScrollPane undoPane = new JScrollPane(undoList);
		undoPane.setBorder(BorderFactory.createTitledBorder(messages.get("Undo")));
		JScrollPane redoPane = new JScrollPane(redoList);
		redoPane.setBorder(BorderFactory.createTitledBorder(messages.get("Redo")));
		lists.add(undoPane);
		lists.add(redoPane);

		undoButton = new JButton(messages.get("Undo"));
		undoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				UndoHistoryDialog.this.manager.undo();
				refresh();
			}
		});
		redoButton = new JButton(messages.get("Redo"));
		redoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				UndoHistoryDialog.this.manager.redo();
				refresh();
			}
		});
		JButton close = new JButton(messages.get("Close"));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(undoButton);
		buttons.add(redoButton);
		buttons.add(close);

		JPanel content = new JPanel(new BorderLayout(0, 8));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(lists, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Runs after both buttons exist, because refresh enables them; the lists are filled before
		// the dialog is sized and shown.
		refresh();
		setSize(480, 320);
		setLocationRelativeTo(parent);
	}

	/** Lists the descriptions of the steps again and enables the buttons that have a step to act on. */
	public void refresh() {
		// Items are shown as their String.valueOf text, sorted alphabetically, so a list's order
		// is not the history order.
		undoList.setListData(sorted(manager.collectUndoItems()).toArray());
		redoList.setListData(sorted(manager.collectRedoItems()).toArray());
		// Buttons follow hasUndo and hasRedo, so a button is disabled whenever the manager reports
		// no step.
		undoButton.setEnabled(manager.hasUndo());
		redoButton.setEnabled(manager.hasRedo());
	}

	private static List sorted(java.util.Collection items) {
		List result = new ArrayList();
		for (Object item : items) {
			// String.valueOf turns a null item into the text null rather than failing.
			result.add(String.valueOf(item));
		}
		Collections.sort(result);
		return result;
	}
}
