/*
 * A JButton whose three constructors all end in setup, which hides the action text and turns off
 * focus, border and content fill while keeping rollover on.
 */
package app;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A flat toolbar button of a grid view, showing only its icon (the text goes to the tooltip).
 */
class ButtonIconHolder extends JButton {

	ButtonIconHolder() {
		setup();
	}

	ButtonIconHolder(Icon icon) {
		super(icon);
		setup();
	}

	ButtonIconHolder(Action action) {
		super(action);
		setup();
	}

	private void setup() {
		setHideActionText(true);
		setFocusable(false);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setRolloverEnabled(true);
	}
}
