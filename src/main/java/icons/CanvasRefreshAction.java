/*
 * On any action event, deletes the story of the card item that was handed to the superclass
 * constructor.
 */
package icons;

import java.awt.event.ActionEvent;

class CanvasRefreshAction extends ItemAction2 {
    final StoryBoard canvas;

    CanvasRefreshAction(StoryBoard canvas, UserStoryCard2 item) {
        super(item);
        this.canvas = canvas;
    }

    public void actionPerformed(ActionEvent e) {
        item.deleteStory();
    }
}
