/*
 * Builds a non-editable text field inside a component, and a press on either the field or the
 * component opens a freshly built popup of the LEVELS. Each menu item applies its index to the
 * LevelBox, rewrites the field and fires a property change. The LevelBox is never added to the
 * component; it only holds the selected index, and the popup field tracks the menu that is
 * currently open.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Picks a transparency level (0 % to 90 % in steps of 10): the field shows the level, a press
 * opens a menu of the levels, and picking one applies it. Listeners hear "transparency" (the new
 * level's index) when it changes; picking the shown level again while the field shows "?"
 * (several values selected) announces "selectTransparency".
 */
public class TransparencyPicker extends JComponent {

	/** The transparency of each level, in percent. */
	public static final int[] LEVELS = { 0, 10, 20, 30, 40, 50, 60, 70, 80, 90 };

	/** The level chosen, by index. */
	final LevelBox levelBox = new LevelBox();

	/** What the picker shows: the level in percent, or "?" for several values. */
	final JTextField valueField = new JTextField(4);

	private JPopupMenu popup;

	public TransparencyPicker() {
		setLayout(new BorderLayout());
		valueField.setEditable(false);
		valueField.addMouseListener(new OwnerPressListener(this));
		add(valueField, BorderLayout.CENTER);
		addMouseListener(new OwnerPressListener(this));
		// Starts at index 0 to match the LevelBox's initial selection, so the field reads "0%".
		applyText(0);
	}

	/** The selected level's index. */
	public int getSelectedLevel() {
		return levelBox.getSelectedLevel();
	}

	/** Shows "?" for a selection whose elements have different transparencies. */
	public void setMultipleValues() {
		valueField.setText("?");
	}

	/** Opens the menu of levels below the picker. */
	static void handlePress(TransparencyPicker picker, MouseEvent e) {
		if (!picker.isEnabled()) {
			return;
		}
		// Any menu still open is closed before a new one replaces it.
		picker.hidePopup();
		JPopupMenu menu = new JPopupMenu();
		for (int i = 0; i < LEVELS.length; i++) {
			JMenuItem item = new JMenuItem(LEVELS[i] + "%");
			item.addActionListener(new TransparencyActionListener(picker, i));
			menu.add(item);
		}
		menu.addPopupMenuListener(new OwnerPopupListener(picker));
		picker.popup = menu;
		menu.show(picker, 0, picker.getHeight());
	}

	/** Makes the level at index the selected one and tells the listeners. */
	static void applyTransparency(TransparencyPicker picker, int index) {
		int old = picker.levelBox.getSelectedLevel();
		picker.levelBox.setSelectedIndex(index);
		picker.applyText(index);
		picker.hidePopup();
		// Component.firePropertyChange with ints sends nothing when the old and new values are
		// equal, so picking the selected level again notifies no one.
		picker.firePropertyChange("transparency", old, index);
	}

	/** Closes the menu of levels if it is open. */
	void hidePopup() {
		if (popup != null) {
			JPopupMenu open = popup;
			// Clearing the field before hiding means that a hidePopup call made while the menu
			// closes finds nothing to close.
			popup = null;
			open.setVisible(false);
		}
	}

	private void applyText(int index) {
		// For example, index 3 shows "30%"; an index outside 0 to 9 throws
		// ArrayIndexOutOfBoundsException.
		valueField.setText(LEVELS[index] + "%");
	}

	/** The levels, of which one is selected. */
	static final class LevelBox extends JComboBox<String> {
		private static final long serialVersionUID = 1L;

		LevelBox() {
			for (int level : LEVELS) {
				addItem(level + "%");
			}
			setSelectedIndex(0);
		}

		int getSelectedLevel() {
			return getSelectedIndex();
		}
	}
}
