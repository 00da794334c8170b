/*
 * Text item of an option panel that switches to the panel's selected font and colour while the
 * panel is selected.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

class ConditionalTextItem extends TextItem {
	final OptionPanel optionPanel;

	ConditionalTextItem(OptionPanel component, String text, int topSpacing, Font font,
			Color color, HighlightRange highlightRange) {
		super(component, text, topSpacing, font, color, highlightRange);
		optionPanel = component;
	}

	protected Font getFont() {
		if (optionPanel.isSelected()) {
			return OptionPanel.SELECTED_FONT;
		} else {
			return super.getFont();
		}
	}

	protected Color getColor() {
		if (optionPanel.isSelected()) {
			return OptionPanel.SELECTED_COLOR;
		} else {
			return super.getColor();
		}
	}
	
	public double getItemHeight() {
		double h = super.getItemHeight();
		if (optionPanel.isSelected()) {
			// Selected text keeps at least MIN_HEIGHT (24) pixels, so even a short one-line label
			// fills a fixed-height bar.
			h = Math.max(h, OptionPanel.MIN_HEIGHT);
		}
		return h;
	}
}
