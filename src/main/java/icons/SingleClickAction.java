/*
 * Timer action that runs when a click on the overview canvas was not followed by a second click.
 * It clears the canvas's pending timer and shows the overview panel at the click point.
 */
package icons;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A single click on an overview canvas, run when no second click followed within the
 * multi-click interval: it shows the overview tool panel at the clicked point.
 */
public class SingleClickAction implements ActionListener {
	private final OverviewCanvas canvas;
	private final Point location;

	public SingleClickAction(OverviewCanvas canvas, Point location) {
		this.canvas = canvas;
		// The point is copied, so later changes to the caller's Point do not move where the panel
		// shows.
		this.location = new Point(location);
	}

	public void actionPerformed(ActionEvent e) {
		// Clearing the timer first means the next click is treated as a new first click.
		canvas.clickTimer = null;
		// A canvas without an overview panel just drops the click.
		if (canvas.overviewPanel != null) {
			canvas.overviewPanel.showAt(location);
		}
	}
}
