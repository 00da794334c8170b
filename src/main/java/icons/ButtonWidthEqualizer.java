/*
 * Keeps a list of buttons and gives them all one preferred and minimum width.
 */
package icons;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Gives a row of buttons one width: the widest preferred width among them, and at least the
 * width asked for. Add the buttons (with their final texts) first, then set the width.
 */
public class ButtonWidthEqualizer {
	private final List buttons = new ArrayList();

	public void addButton(JComponent button) {
		// Null and already-listed buttons are skipped, so each button is sized once.
		if (button != null && !buttons.contains(button)) {
			buttons.add(button);
		}
	}

	public void add(JComponent button) {
		addButton(button);
	}

	public void addButtons(JComponent[] components) {
		for (int i = 0; i < components.length; i++) {
			addButton(components[i]);
		}
	}

	/**
	 * Sets the preferred and minimum width of every button to the common width.
	 */
	public void setMinimumWidth(int width) {
		int common = width;
		for (int i = 0; i < buttons.size(); i++) {
			JComponent button = (JComponent) buttons.get(i);
			// The preferred size is cleared first so that the button reports its natural width
			// rather than one fixed by an earlier call; without this the common width could never
			// shrink. For example, asking for 80 with natural widths of 60 and 95 gives both
			// buttons 95, and each keeps its own height.
			button.setPreferredSize(null);
			common = Math.max(common, button.getPreferredSize().width);
		}
		for (int i = 0; i < buttons.size(); i++) {
			JComponent button = (JComponent) buttons.get(i);
			Dimension size = new Dimension(common, button.getPreferredSize().height);
			button.setPreferredSize(size);
			button.setMinimumSize(size);
		}
	}

	public void setMinWidth(int width) {
		setMinimumWidth(width);
	}

	public void setWidth(int width) {
		setMinimumWidth(width);
	}
}
