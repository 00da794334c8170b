/*
 * Mouse listener shared by a board's notes that forwards each event to the story card it came
 * from. Enter and exit events are always forwarded. Presses and releases are forwarded only for
 * the left button, and clicks only for a left double click. Events from any component that is not
 * a UserStoryCard2 are dropped.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class NoteMouseHandler extends MouseAdapter {
    final StoryBoard canvas;

    NoteMouseHandler(StoryBoard canvas) {
        this.canvas = canvas;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        Component c = e.getComponent();

        if (c instanceof UserStoryCard2) {
            ((UserStoryCard2) c).onMouseEntered(e);
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        Component c = e.getComponent();

        if (c instanceof UserStoryCard2) {
            ((UserStoryCard2) c).onMouseExited(e);
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            // An exact count of 2 means a triple click is not forwarded as another double click.
            if (e.getClickCount() == 2) {
                Component c = e.getComponent();

                if (c instanceof UserStoryCard2) {
                    ((UserStoryCard2) c).handleClick(e);
                }
            }
        }
    }

    /**
     * Releases of the right and middle buttons never reach the card.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            Component c = e.getComponent();

            if (c instanceof UserStoryCard2) {
                ((UserStoryCard2) c).onMouseReleased(e);
            }
        }
    }

    /**
     * Presses of the right and middle buttons never reach the card.
     */
    @Override
    public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
            Component c = e.getComponent();

            if (c instanceof UserStoryCard2) {
                ((UserStoryCard2) c).onMousePressed(e);
            }
        }
    }
}
