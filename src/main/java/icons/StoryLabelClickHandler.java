package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * A click on a tag label of a story's details: opens the tag menu of the story under the label;
 * applying it writes the chosen tags to the story and shows them in the details.
 */
public class StoryLabelClickHandler extends MouseAdapter {
    final v.StoryDetailsPanel owner;
    final JLabel label;

    public StoryLabelClickHandler(v.StoryDetailsPanel owner, JLabel label) {
        this.owner = owner;
        this.label = label;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        UserStory story = owner.getElement();
        if (story == null || !label.isEnabled()) {
            return;
        }
        new TagEditMenu(StoryUtils.getInfoOwner(story), story, new Runnable() {
            public void run() {
                owner.onMetaModelChanged();
                owner.refresh();
            }
        }).show(label, 0, label.getHeight());
    }
}
