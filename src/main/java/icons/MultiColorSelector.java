/*
 * Sets the colour picked on the panel as the selector's colour, then fires the value change with
 * the previous colour as the old value.
 */
package icons;

import java.awt.Color;

/**
 * Multiple-selection panel of a {@link ColorSelector}: the colour chosen there becomes the
 * selector's value.
 */
class MultiColorSelector extends MultiColorPanel {
	final ColorSelector selector;

	MultiColorSelector(ColorSelector selector) {
		this.selector = selector;
	}

	@Override
	protected void colorChosen(Color color) {
		// Read before setColor, so the event carries the colour being replaced.
		Color old = selector.getColor();
		selector.setColor(color, true);
		selector.firePropertyChange(ColorSelector.PROP_VALUE, old, color);
	}
}
