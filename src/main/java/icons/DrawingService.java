/*
 * Maps command names to SelectionHandler operations. createMenuItem writes the command and layout
 * into the item's action command and adds the source's menu listener. That listener decodes the
 * command and calls run, which sets the layout on the selection handler and then calls the
 * operation that matches the name.
 */
package icons;

import javax.swing.JMenuItem;

/**
 * The drawing commands of the workspace on the views selected in the diagram being edited:
 * aligning, distributing, matching sizes and spacing, and moving views forward or backward. Its
 * menu items run through the source's menu listener.
 */
public class DrawingService {
	private final DrawingSource source;

	public DrawingService(DrawingSource source) {
		this.source = source;
	}

	/** A menu item that runs the command (with the layout variant, or null) when chosen. */
	public JMenuItem createMenuItem(String text, String command, String layout) {
		JMenuItem item = new JMenuItem(text);
		// A null layout leaves the bare command, so the listener later passes null back as the
		// layout.
		item.setActionCommand(layout == null ? command : command + ":" + layout);
		item.addActionListener(source.getMenuListener());
		return item;
	}

	/**
	 * Runs the command ("align", "groupAlign", "distribute", "matchSize", "matchSpacing",
	 * "bringForward" or "sendBackward") with the layout variant (null lets the user choose).
	 */
	public void run(String command, String layout) {
		SelectionHandler handler = source.getSelectionHandler();
		// The layout is set before the name is matched, even when the name matches no command; an
		// unknown name then runs nothing.
		handler.setLayout(layout);
		if ("align".equals(command)) {
			handler.arrangeAlign();
		}
		else if ("groupAlign".equals(command)) {
			handler.groupAlign();
		}
		else if ("distribute".equals(command)) {
			handler.distribute();
		}
		else if ("matchSize".equals(command)) {
			handler.matchSize();
		}
		else if ("matchSpacing".equals(command)) {
			handler.matchSpacing();
		}
		else if ("bringForward".equals(command)) {
			handler.bringForward();
		}
		else if ("sendBackward".equals(command)) {
			handler.sendBackward();
		}
	}
}
