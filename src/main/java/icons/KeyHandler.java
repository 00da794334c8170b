/*
 * Key listener that forwards only key presses, not typed or released events, to a single
 * DiagramWindowManager.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Passes the keys pressed in an editor view on to the window manager. */
class KeyHandler extends KeyAdapter {
	private final DiagramWindowManager manager;

	KeyHandler(DiagramWindowManager manager) {
		this.manager = manager;
	}

	public void keyPressed(KeyEvent e) {
		manager.handleKey(e);
	}
}
