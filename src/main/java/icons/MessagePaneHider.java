/*
 * Hides the message pane through the main frame's docking manager, addressing the pane by its
 * frame name.
 */
package icons;

import com.jidesoft.docking.DockableFrame;

/**
 * Hides the message pane in ribbon mode. A message pane that slid out of its auto-hide strip
 * folds back into the strip; otherwise it is hidden.
 */
class MessagePaneHider {
	final MainFrame owner;
	final String frameName;
	final DockableFrame frame;

	MessagePaneHider(MainFrame owner, String frameName, DockableFrame frame) {
		this.owner = owner;
		this.frameName = frameName;
		this.frame = frame;
	}

	void hide() {
		// The frame object is only asked whether it is sliding out of auto-hide; every change goes
		// through the name.
		if (frame.isAutohideShowing()) {
			// Twice: out of auto-hide, then back into it, folded.
			owner.getDockingManager().toggleAutohideState(frameName);
			owner.getDockingManager().toggleAutohideState(frameName);
		}
		else {
			owner.getDockingManager().hideFrame(frameName);
		}
	}
}
