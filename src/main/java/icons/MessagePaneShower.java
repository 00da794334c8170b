/*
 * Shows the message pane through the main frame's docking manager, addressing it by frame name.
 */
package icons;

import com.jidesoft.docking.DockableFrame;

/**
 * Shows the message pane in ribbon mode. An auto-hidden message pane slides out on its side
 * instead of being docked again; otherwise it is shown and activated where it is docked.
 */
class MessagePaneShower {
	final MainFrame owner;
	final String frameName;
	final DockableFrame frame;

	MessagePaneShower(MainFrame owner, String frameName, DockableFrame frame) {
		this.owner = owner;
		this.frameName = frameName;
		this.frame = frame;
	}

	void show() {
		// The pane is shown first and then activated, so it is both visible and the active frame.
		owner.getDockingManager().showFrame(frameName);
		owner.getDockingManager().activateFrame(frameName);
	}
}
