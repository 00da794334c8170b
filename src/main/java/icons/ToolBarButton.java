/*
 * Wraps an action in a JButton whose own model changes drive its look, so nothing outside has to
 * switch the painting on and off.
 */
package icons;

import javax.swing.Action;
import javax.swing.JButton;

/** A flat button of a text toolbar: its border and background show only while the mouse is over it. */
public class ToolBarButton extends JButton {
	public ToolBarButton(Action action) {
		super(action);
		setRolloverEnabled(true);
		setContentAreaFilled(false);
		setBorderPainted(false);
		// Runs on every model change, so moving off the button after a press also clears the fill
		// and border.
		getModel().addChangeListener(e -> {
			boolean active = getModel().isRollover() || getModel().isPressed();
			setContentAreaFilled(active);
			setBorderPainted(active);
		});
	}
}
