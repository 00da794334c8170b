/*
 * Groups two TriPartButtons in one transparent panel laid out left to right with zero gaps, so
 * they touch, and lets callers enable both or show or hide them together.
 */
package icons;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ButtonPair {
	public final JComponent panel;
	public final TriPartButton firstButton;
	public final TriPartButton secondButton;

	public ButtonPair(TriPartButton first, TriPartButton second) {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		buttonPanel.add(first);
		buttonPanel.add(second);
		buttonPanel.setOpaque(false);

	    this.panel = buttonPanel;
	    this.firstButton = first;
	    this.secondButton = second;
	}

	public void setButtonsEnabled(boolean enabled) {
		firstButton.setEnabled(enabled);
		secondButton.setEnabled(enabled);
	}

	public void setPanelVisible(boolean visible) {
		panel.setVisible(visible);
	}
}
