package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Action listener switching a container between embedded and floating.
 */
class FloatActionListener implements ActionListener {

	/** Panel owning the float button */
	final FloatablePanel panel;

	/** Container to float or embed */
	final DockContainer owner;

	/**
	 * Default constructor.
	 *
	 * @param panel panel owning the float button
	 * @param owner container to float or embed
	 */
	FloatActionListener(final FloatablePanel panel, final DockContainer owner) {
		this.panel = panel;
		this.owner = owner;
	}

	/**
	 * Process action on selected source.
	 *
	 * @param event action event
	 */
	public void actionPerformed(final ActionEvent event) {

		// Process float/unfloat
		if (DockState.EMBEDDED == panel.state) {

			// Compute window at right location
			Point location = new Point(0, 0);
			// The top-left corner is converted to screen coordinates, so the floating window opens
			// exactly over the embedded area.
			SwingUtilities.convertPointToScreen(location, this.owner);
			Dimension size = this.owner.getSize();
			// Bounds are stored before ACTION_FLOATING is fired, so FloatingWindow.show finds
			// them. The clicked button is passed as the new value; ViewPropertyListener casts it
			// to Component.
			this.owner.setStoredBounds(new Rectangle(location, size));

			// Tell the floating panel should be switched
			this.owner.fireAction("ACTION_FLOATING", (Component) event.getSource());
		} else if (DockState.FLOATING == panel.state) {

			// Tell the container should be embedded again
			this.owner.fireAction("ACTION_EMBEDDED", (Component) event.getSource());
		}
	}
}
