/*
 * A JButton that stays flat until the mouse is over it, with an optional highlighted state stored
 * in a ButtonModel2.
 */
package icons;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.ButtonModel;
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

	/** A button on the given model (e.g. a ButtonModel2, which can also be highlighted). */
	public ToolbarButton(ButtonModel model) {
		// The model is set before init because init attaches its change listener to the current
		// model; a model set later would not carry that listener.
		setModel(model);
		init();
	}

	public ToolbarButton(Action action) {
		super(action);
		init();
		// Text is hidden only when the action supplied an icon, and the action's name becomes the
		// tooltip when none was set.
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
			// The border shows only while the mouse is over an enabled button; the fill also stays
			// while the button is pressed or highlighted.
			boolean over = getModel().isRollover() && isEnabled();
			setBorderPainted(over);
			setContentAreaFilled(over || getModel().isPressed() || isHighlighted());
		});
	}

	/** Whether the button is highlighted (shown filled to draw attention); needs a ButtonModel2. */
	public boolean isHighlighted() {
		return getModel() instanceof ButtonModel2 && ((ButtonModel2) getModel()).isHighlighted();
	}

	public void setHighlighted(boolean highlighted) {
		// With any other model type the call does nothing.
		if (getModel() instanceof ButtonModel2) {
			((ButtonModel2) getModel()).setHighlighted(highlighted);
		}
	}
}
