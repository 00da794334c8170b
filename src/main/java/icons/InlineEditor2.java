/*
 * Builds a label-and-field row for a DecisionTablePanel, and that panel drives it by calling
 * activate to focus the field and canClose to end it. Enter and Escape both only call the panel's
 * closeInlineEditor. The name is applied in canClose, so Escape differs from Enter only by setting
 * the cancelled flag.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * The name field shown above a decision table grid to rename the table: Enter renames the table
 * and its editor and closes the field, Escape closes it unchanged. A blank name is refused, and
 * the field stays open with its text.
 */
class InlineEditor2 extends JPanel {

	private final DecisionTablePanel panel;
	private final JTextField field = new JTextField();
	/**
	 * Set only by Escape, it makes canClose skip applying the name. Nothing clears it again, so
	 * after Escape this field never applies a name.
	 */
	private boolean cancelled;

	InlineEditor2(DecisionTablePanel panel) {
		super(new BorderLayout(4, 0));
		this.panel = panel;
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		add(BorderLayout.WEST, new JLabel(Messages.getInstance().getString("Name")));
		add(BorderLayout.CENTER, field);
		DecisionTable table = panel.editor.getDecisionTable();
		// Prefers the table's own name and falls back to the editor's name; when there is no name
		// at all, the field starts empty.
		String name = table != null && table.getName() != null ? table.getName() : panel.editor.getName();
		field.setText(name == null ? "" : name);
		field.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "commit");
		field.getActionMap().put("commit", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				InlineEditor2.this.panel.closeInlineEditor();
			}
		});
		field.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		field.getActionMap().put("cancel", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				cancelled = true;
				InlineEditor2.this.panel.closeInlineEditor();
			}
		});
	}

	/** Puts the focus into the field with its text selected. */
	void activate() {
		panel.editing = true;
		field.selectAll();
		field.requestFocusInWindow();
	}

	/**
	 * Applies the name (unless cancelled or the table may not change) and agrees to close; a
	 * blank name is refused with a beep.
	 */
	boolean canClose() {
		if (cancelled || !panel.isModifiable()) {
			return true;
		}
		// The text is trimmed, so a name made only of spaces counts as blank, and an accepted name
		// is stored without surrounding spaces.
		String name = field.getText().trim();
		if (name.length() == 0) {
			Toolkit.getDefaultToolkit().beep();
			field.requestFocusInWindow();
			return false;
		}
		DecisionTable table = panel.editor.getDecisionTable();
		// Each name is set only when it differs, so an unchanged name causes no setName call. When
		// the table is null, the editor is still renamed.
		if (table != null && !name.equals(table.getName())) {
			table.setName(name);
		}
		if (!name.equals(panel.editor.getName())) {
			panel.editor.setName(name);
		}
		return true;
	}
}
