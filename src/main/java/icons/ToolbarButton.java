package icons;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A flat toolbar button: it takes no focus, shows its border only while the mouse is over it,
 * and shows only the icon of an action that has one.
 */
public class ToolbarButton extends JButton {

	public ToolbarButton() {
		init();
	}

	public ToolbarButton(Icon icon) {
		super(icon);
		init();
	}

	public ToolbarButton(Action action) {
		super(action);
		init();
		if (getIcon() != null) {
			setHideActionText(true);
			if (getToolTipText() == null) {
				setToolTipText((String) action.getValue(Action.NAME));
			}
		}
	}

	private void init() {
		setFocusable(false);
		setRolloverEnabled(true);
		setMargin(new Insets(2, 2, 2, 2));
		setBorderPainted(false);
		setContentAreaFilled(false);
		getModel().addChangeListener(e -> {
			boolean over = getModel().isRollover() && isEnabled();
			setBorderPainted(over);
			setContentAreaFilled(over || getModel().isPressed());
		});
	}
}
