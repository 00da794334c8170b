/*
 * Menu action that remembers where a right click happened and, when chosen, asks the controller
 * reached through the popup listener to add a story at that point.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStoryListener2 implements ActionListener {

    final int pointX;
    final int pointY;
    final StoryPopupListener parent;

    AddStoryListener2(final StoryPopupListener that, final int x, final int y) {
        this.parent = that;
        pointX = x;
        pointY = y;
    }

    public void actionPerformed(final ActionEvent e) {
        parent.owner.addStoryAt(pointX, pointY);
    }
}
