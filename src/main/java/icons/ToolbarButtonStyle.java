/*
 * Gives any existing button the flat rollover look.
 */
package icons;

import javax.swing.AbstractButton;

/** The look of a tool bar button: only its icon, no focus, its border shown on rollover. */
public class ToolbarButtonStyle {
	public void apply(AbstractButton button) {
		button.setFocusable(false);
		button.setRolloverEnabled(true);
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		// Each call adds another listener, so a button should be styled only once; unlike
		// ToolbarButton, this keeps no fill while the button is pressed.
		button.getModel().addChangeListener(e -> {
			boolean over = button.getModel().isRollover() && button.isEnabled();
			button.setBorderPainted(over);
			button.setContentAreaFilled(over);
		});
	}
}
