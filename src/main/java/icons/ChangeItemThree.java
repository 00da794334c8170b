/*
 * A toolbar toggle whose border and fill follow its button model instead of always being painted.
 */
package icons;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A flat toolbar toggle button for an action: it shows only the given icon (not the action's
 * text), takes no focus, and shows its border while the mouse is over it or it is selected.
 */
public class ChangeItemThree extends JToggleButton {

	public ChangeItemThree(Icon icon, Action action) {
		super(action);
		setIcon(icon);
		setHideActionText(true);
		setFocusable(false);
		setRolloverEnabled(true);
		setMargin(new Insets(2, 2, 2, 2));
		setBorderPainted(false);
		setContentAreaFilled(false);
		getModel().addChangeListener(e -> {
			// The border shows on hover only while the button is enabled, or while it is selected;
			// the fill also shows while it is pressed, so a click gives feedback before it
			// selects.
			boolean shown = (getModel().isRollover() && isEnabled()) || isSelected();
			setBorderPainted(shown);
			setContentAreaFilled(shown || getModel().isPressed());
		});
	}
}
