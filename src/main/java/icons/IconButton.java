package icons;

import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A small flat button showing only an icon (close, float, add, move buttons of panels and
 * toolbars): no border or filled background until the mouse is over it. A subclass may handle
 * the click in onClick, which runs after the action listeners.
 */
public class IconButton extends JButton {

	public IconButton() {
		this((Icon) null);
	}

	public IconButton(Icon icon) {
		super(icon);
		setMargin(new Insets(1, 1, 1, 1));
		setFocusPainted(false);
		setContentAreaFilled(false);
		setBorderPainted(false);
		setRolloverEnabled(true);
		getModel().addChangeListener(e -> {
			boolean over = getModel().isRollover() && isEnabled();
			setBorderPainted(over);
			setContentAreaFilled(over);
		});
	}

	/** A button for the action, shown by the icon only (the action's name is not shown). */
	public IconButton(Icon icon, Action action) {
		this(icon);
		setAction(action);
		setHideActionText(true);
		setIcon(icon);
	}

	@Override
	protected void fireActionPerformed(ActionEvent event) {
		super.fireActionPerformed(event);
		onClick();
	}

	/** Runs on every click, after the action listeners; subclasses that act themselves override it. */
	protected void onClick() {
	}
}
