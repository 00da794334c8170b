/*
 * Splits a menu item's action command at its first colon and passes the two halves to the
 * controller's drawing service.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the items of the workspace's drawing menu: an item's action command is a drawing command,
 * optionally followed by ':' and the layout variant (e.g. "align:left"); see
 * {@link DrawingService#run(String, String)}.
 */
class DrawingMenuListener implements ActionListener {
	private final WorkspaceController controller;

	DrawingMenuListener(WorkspaceController controller) {
		this.controller = controller;
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command == null) {
			// Items without an action command do nothing.
			return;
		}
		int colon = command.indexOf(':');
		// Only the first colon splits, so "align:left:x" runs "align" with layout "left:x"; a
		// command without a colon passes a null layout.
		controller.getDrawingService().run(colon < 0 ? command : command.substring(0, colon), colon < 0 ? null : command.substring(colon + 1));
	}
}
