/*
 * Acts only on a left click made while the playback is idle: it shows the controls first, then
 * moves the playback to the stored fallback step.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left click on the "else" option of a choice in the playback goes on with the choice's
 * fallback step (ignored while a step is running).
 */
class GroupClickListener extends MouseAdapter {
	final PlaybackPanel playback;
	final Step2 fallback;

	GroupClickListener(PlaybackPanel playback, Step2 fallback) {
		this.playback = playback;
		this.fallback = fallback;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Right and middle clicks, and any click while a step runs, do nothing.
		if (SwingUtilities.isLeftMouseButton(e) && !playback.isBusy()) {
			playback.showControls();
			playback.setState(fallback);
		}
	}
}
