/*
 * Ties one branch option to its playback panel. On a left click it first reveals the controls and
 * then moves the playback to the branch's next step.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left click on a branch option of the playback goes on with the step the branch leads to
 * (ignored while a step is running).
 */
class BranchClickListener extends MouseAdapter {
	final PlaybackPanel playback;
	final Action2 branch;

	BranchClickListener(PlaybackPanel playback, Action2 branch) {
		this.playback = playback;
		this.branch = branch;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Other mouse buttons, and any click while a step is running, do nothing.
		if (SwingUtilities.isLeftMouseButton(e) && !playback.isBusy()) {
			playback.showControls();
			playback.setState(branch.getNext());
		}
	}
}
