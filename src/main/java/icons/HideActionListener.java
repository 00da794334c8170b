package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener used to hide a dock container.
 */
class HideActionListener implements ActionListener {

	/** Panel owning the close button */
	final FloatablePanel panel;

	/** Container to hide */
	final DockContainer owner;

	/**
	 * Default constructor.
	 *
	 * @param panel panel owning the close button
	 * @param owner container to hide
	 */
	HideActionListener(final FloatablePanel panel, final DockContainer owner) {
		// The click fires ACTION_HIDE on the owner, with the clicked button as the new value.
		// Closing is handled by the owner's listeners.
		this.panel = panel;
		this.owner = owner;
	}

	/**
	 * Process action on selected source.
	 *
	 * @param event action event
	 */
	public void actionPerformed(final ActionEvent event) {

		// Do hide
		this.owner.fireAction("ACTION_HIDE", (Component) event.getSource());
	}
}
