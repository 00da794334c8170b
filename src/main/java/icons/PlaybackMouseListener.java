/*
 * Background mouse listener for PlaybackPanel. Every press requests focus within the window, and
 * every click, of any button, calls dismissScreen.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse on the playback's background: a press takes the focus (so the playback keys work) and a
 * click dismisses a screen shown over the playback.
 */
class PlaybackMouseListener extends MouseAdapter {
	final PlaybackPanel playback;

	PlaybackMouseListener(PlaybackPanel playback) {
		this.playback = playback;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		playback.requestFocusInWindow();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		playback.dismissScreen();
	}
}
