package icons;

import java.awt.event.ItemListener;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A status bar toggle button showing only its icon. Toggling it, by a click or by
 * {@link #setToggled(boolean)}, notifies its toggle listeners.
 */
public class IconToggleButton extends JToggleButton {
	public IconToggleButton(Icon icon) {
		super(icon);
		setFocusable(false);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setRolloverEnabled(true);
		// the button's background shows while it is toggled on or under the mouse
		getModel().addChangeListener(e -> setContentAreaFilled(isSelected() || getModel().isRollover()));
	}

	public void addToggleListener(ItemListener listener) {
		addItemListener(listener);
	}

	public void removeToggleListener(ItemListener listener) {
		removeItemListener(listener);
	}

	public void setToggled(boolean toggled) {
		setSelected(toggled);
	}

	public boolean isToggled() {
		return isSelected();
	}
}
