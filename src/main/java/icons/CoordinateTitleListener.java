/*
 * Copies the pointer position into a frame's title while the mouse moves, for example "120 : 45";
 * drags leave the title unchanged.
 */
package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JFrame;

final class CoordinateTitleListener extends MouseMotionAdapter {

    final JFrame frame;

    CoordinateTitleListener(final JFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void mouseMoved(final MouseEvent e) {
        this.frame.setTitle(e.getX() + " : " + e.getY());
    }
}
