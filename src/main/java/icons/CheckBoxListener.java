/*
 * Reacts to the colour selector's check box by switching the colour button between a specified
 * colour and the default, then firing the selector's value change.
 */
package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Check box of a {@link ColorSelector}: checking makes the displayed colour the value, unchecking
 * resets the button to the unspecified default colour; either way the new value is reported.
 */
class CheckBoxListener implements ActionListener {
	final ColorSelector selector;
	final ColorButton colorPanel;
	final JCheckBox checkBox;

	CheckBoxListener(ColorSelector selector, ColorButton colorPanel, JCheckBox checkBox) {
		this.selector = selector;
		this.colorPanel = colorPanel;
		this.checkBox = checkBox;
	}

	public void actionPerformed(ActionEvent e) {
		boolean checked = checkBox.isSelected();
		// The old value is read before the reset overwrites the displayed colour; when the box is
		// being checked, the old value is given as null.
		Color old = checked ? null : colorPanel.getDisplayColor();
		colorPanel.setSpecified(checked);
		if (!checked) {
			colorPanel.setDisplayColor(selector.defaultColor);
		}
		// The event is fired last, after the button has been updated.
		selector.firePropertyChange(ColorSelector.PROP_VALUE, old, selector.getColor());
	}
}
