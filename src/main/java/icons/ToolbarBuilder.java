/*
 * Creates the find field, its labelled panel and a separator for a list panel's tool bar, and
 * hands each search to a ToolbarHandler. The caller places the east and south components and then
 * calls finish once to attach the listeners and key bindings; before finish the field searches
 * nothing.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Builds the common parts of a list panel's tool bar: a find field on the right (east) that selects
 * the first item whose name contains the typed text, and a separator line below (south).
 * {@link #finish()} binds the find keys once the parts are placed.
 */
class ToolbarBuilder {

	/**
	 * The background of a field whose text matched nothing.
	 */
	private static final Color NOT_FOUND = new Color(255, 200, 200);

	private final ToolbarHandler handler;
	private final JTextField findField = new JTextField(12);
	private final JPanel east = new JPanel(new BorderLayout(4, 0));
	private final JSeparator south = new JSeparator();

	ToolbarBuilder(ToolbarHandler handler) {
		this.handler = handler;
		east.setOpaque(false);
		east.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		east.add(new JLabel(Messages.getInstance().get("Find:")), BorderLayout.WEST);
		east.add(findField, BorderLayout.CENTER);
	}

	/** The find field with its label. */
	Component getEastComponent() {
		return east;
	}

	/** The line between the tool bar and the panel below it. */
	Component getSouthComponent() {
		return south;
	}

	/**
	 * Binds the find field: typing or Enter finds (a field tinted red found nothing), Escape
	 * clears it, and Ctrl+F (the platform's menu key) in the window moves the focus to it.
	 */
	void finish() {
		// The background at finish time is the one restored when a search succeeds, so any styling
		// of the field must happen before finish.
		final Color normal = findField.getBackground();
		findField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				find();
			}

			public void removeUpdate(DocumentEvent e) {
				find();
			}

			// Plain text documents fire this only for attribute changes, which leave the text
			// unchanged.
			public void changedUpdate(DocumentEvent e) {
			}

			private void find() {
				String text = findField.getText();
				// Blank text counts as found, so clearing the field restores its colour even
				// though the handler itself returns false for blank text.
				boolean found = text.trim().length() == 0 || handler.find(text);
				findField.setBackground(found ? normal : NOT_FOUND);
			}
		});
		// Enter repeats the search but leaves the colour as the last typing search set it.
		findField.addActionListener(e -> handler.find(findField.getText()));
		findField.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "clearFind");
		findField.getActionMap().put("clearFind", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Clearing fires removeUpdate, so the search runs on empty text and the red tint
				// goes away.
				findField.setText("");
			}
		});
		KeyStroke focusKey = KeyStroke.getKeyStroke(KeyEvent.VK_F, Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
		// Bound in the field's focused-window map, so the key works wherever the focus is in that
		// window; the menu shortcut mask makes it Command+F on macOS.
		findField.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(focusKey, "focusFind");
		findField.getActionMap().put("focusFind", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				findField.requestFocusInWindow();
				findField.selectAll();
			}
		});
	}
}
