/*
 * Callback contract for AWT mouse press, release and drag events and for key press and release
 * events.
 */
package icons;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public interface InputHandler {

	void mousePressed(MouseEvent e);
	void mouseReleased(MouseEvent e);
	void mouseDragged(MouseEvent e);
	void keyPressed(KeyEvent e);
	void keyReleased(KeyEvent e);
	
}
