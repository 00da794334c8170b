/*
 * Holds five toggle buttons: the no-argument constructor makes them, names them from Messages and
 * groups them so selecting one clears the rest, while the other constructor only keeps buttons
 * made elsewhere.
 */
package icons;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

/**
 * The buttons of the freehand tools of a palette (hand, rubber, sweeper, magnet and gesture pen):
 * one of them is selected at a time, the hand at first.
 */
class ToolButtonSet {

	/**
	 * Holds only the buttons this class creates; the second constructor never adds to it.
	 */
	private final ButtonGroup group = new ButtonGroup();

	private final AbstractButton handButton;

	private final AbstractButton rubberButton;

	private final AbstractButton sweeperButton;

	private final AbstractButton magnetButton;

	private final AbstractButton gesturePenButton;

	ToolButtonSet() {
		Messages messages = Messages.getInstance();
		// Each looked-up name serves as both tooltip and component name, so both follow the
		// translation.
		handButton = create(messages.get("Hand"));
		rubberButton = create(messages.get("Rubber"));
		sweeperButton = create(messages.get("Sweeper"));
		magnetButton = create(messages.get("Magnet"));
		gesturePenButton = create(messages.get("Gesture Pen"));
		// Selected after all five are grouped, so the hand starts as the one chosen tool.
		handButton.setSelected(true);
	}

	/**
	 * The given buttons (e.g. the fixed buttons of a diagram toolbar, which groups them itself);
	 * they are left in their own group.
	 */
	ToolButtonSet(AbstractButton handButton, AbstractButton rubberButton, AbstractButton sweeperButton, AbstractButton magnetButton,
			AbstractButton gesturePenButton) {
		// Stored as given: these buttons are neither grouped nor selected here.
		this.handButton = handButton;
		this.rubberButton = rubberButton;
		this.sweeperButton = sweeperButton;
		this.magnetButton = magnetButton;
		this.gesturePenButton = gesturePenButton;
	}

	private AbstractButton create(String name) {
		JToggleButton button = new JToggleButton();
		button.setToolTipText(name);
		button.setName(name);
		group.add(button);
		return button;
	}

	public AbstractButton getHandButton() {
		return handButton;
	}

	public AbstractButton getRubberButton() {
		return rubberButton;
	}

	public AbstractButton getSweeperButton() {
		return sweeperButton;
	}

	public AbstractButton getMagnetButton() {
		return magnetButton;
	}

	public AbstractButton getGesturePenButton() {
		return gesturePenButton;
	}

	/** All the buttons, hand first. */
	public AbstractButton[] getButtons() {
		// A new array on each call, so callers may change it without touching the fields.
		return new AbstractButton[] { handButton, rubberButton, sweeperButton, magnetButton, gesturePenButton };
	}
}
