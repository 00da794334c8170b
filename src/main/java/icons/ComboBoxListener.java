/*
 * Action listener that turns a Yes/No choice into the state of the selector's check box and colour
 * panel, then fires the selector's value change.
 */
package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

/**
 * Yes/No combo box that a {@link ColorSelector} shows for a multiple selection: Yes (index 1) sets
 * the colour, No (index 2) clears it, '?' (index 0) leaves it as it is.
 */
class ComboBoxListener implements ActionListener {
	final ColorSelector selector;
	final JComboBox comboBox;
	final JCheckBox checkBox;
	final ColorButton colorPanel;

	ComboBoxListener(ColorSelector selector, JComboBox comboBox, JCheckBox checkBox, ColorButton colorPanel) {
		this.selector = selector;
		this.comboBox = comboBox;
		this.checkBox = checkBox;
		this.colorPanel = colorPanel;
	}

	public void actionPerformed(ActionEvent e) {
		int index = comboBox.getSelectedIndex();
		// Index 0, and -1 when nothing is chosen, leave everything as it is.
		if (index != 1 && index != 2) {
			return;
		}
		// The old colour is read before the check box and panel change, so the fired event carries
		// both the value before and the value after.
		Color old = selector.getColor();
		boolean used = index == 1;
		checkBox.setSelected(used);
		colorPanel.setSpecified(used);
		if (!used) {
			colorPanel.setDisplayColor(selector.defaultColor);
		}
		selector.firePropertyChange(ColorSelector.PROP_VALUE, old, selector.getColor());
	}
}
